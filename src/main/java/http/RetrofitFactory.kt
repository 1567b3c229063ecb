/*
 * Builds the single ApiService instance that RequestHelper.api uses. Its OkHttp client logs each
 * request and response, bodies included, through logCommon.
 */
package http

import java.util.concurrent.TimeUnit
import app.log.logCommon
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import strings.StringDecoder

internal object RetrofitFactory : () -> ApiService {
  override fun invoke(): ApiService {
      val loggingInterceptor = HttpLoggingInterceptor { message -> logCommon(message) }
              .apply { level = HttpLoggingInterceptor.Level.BODY }
      val okhttpBuilder = OkHttpClient.Builder()
              .addInterceptor(loggingInterceptor)
      // Only the connect timeout is set to 30 seconds.
      okhttpBuilder.connectTimeout(30, TimeUnit.SECONDS)
      val okHttpClient = okhttpBuilder.build()
      return Retrofit.Builder()
                .baseUrl(StringDecoder.decode("", ""))
                .client(okHttpClient)
                .build()
                .create(ApiService::class.java)
  }
}
