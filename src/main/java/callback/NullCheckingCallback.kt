/*
 * Resumes a coroutine whose result type is non-null from a Retrofit callback. A 2xx response with
 * a body resumes with that body. A 2xx response with a null body fails with a
 * KotlinNullPointerException naming the declaring interface and method. Other statuses fail with
 * HttpException, and transport failures pass through unchanged.
 */
package callback

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.HttpException
import retrofit2.Invocation

class NullCheckingCallback<T>(val continuation: CancellableContinuation<T>) : Callback<T> {
  override fun onResponse(call: Call<T>, response: Response<T>) {
    val code = response.code()
    if (code >= 200 && code < 300) {
      val body = response.body()
      if (body == null) {
        // The Invocation tag carries the reflected interface method, used only to build the
        // message.
        val invocation = call.request().tag(Invocation::class.java)!!
        val method = invocation.method()
        val e = KotlinNullPointerException("Response from " +
          method.declaringClass.name +
          '.' +
          method.name +
          " was null but response body type was declared as non-null")
        continuation.resumeWithException(e)
      } else {
        continuation.resume(body)
      }
    } else {
      continuation.resumeWithException(HttpException(response))
    }
  }

  override fun onFailure(call: Call<T>, t: Throwable) {
    continuation.resumeWithException(t)
  }
}
