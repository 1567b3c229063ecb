/*
 * Turns request parameters into an encrypted string and turns a server reply into a parsed
 * response object. EncryptedParams collects key/value pairs in a JSONObject, serialises it and
 * encrypts it with AES-CBC, then Base64-encodes the result for sending. The api property builds
 * its service from RetrofitFactory on first use. doRequest runs a suspend call that returns the
 * raw reply, decrypts it through SoftCrypto and parses it into a new ResponseBase instance,
 * recording any failure on that instance instead of throwing.
 */
package http

import android.util.Base64
import app.observer.ResponseBase
import config.BtnClickConfig
import crypto.SoftCrypto
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import java.io.InterruptedIOException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import model.ErrorResponse
import org.json.JSONObject
import strings.StringDecoder
import text.StringOps2
import app.collections.CollectionUtils

/**
 * 请求助手，提供请求配置，参数加密，解析等方法
 */
internal object RequestHelper {

    class EncryptedParams {

        val params = JSONObject()

        fun put(key: String, value: String) {
            params.put(key, value)
        }

        /**
         * The derived string must be at least 16 characters long, because both substring calls run
         * outside the try block.
         */
        fun encrypt(): String {
            val context = FastingApp.instance
            val data = params.toString()
            // 派生串的前 16 位作为 AES 密钥，其余作为 IV
            val keyIv = BtnClickConfig.deriveKeyIv(SoftCrypto.getKeySource(context))

            val forwardKey = keyIv.substring(0, 16)
            val reverseIv = keyIv.substring(16)

            // Any cipher failure is logged, and an empty string is returned in place of the
            // ciphertext.
            return try {

                val c = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                    val keySpec = SecretKeySpec(forwardKey.toByteArray(StandardCharsets.UTF_8), "AES")
                    val ivSpec = IvParameterSpec(reverseIv.toByteArray(StandardCharsets.UTF_8))
                    init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
                }
                val encrypt = c.doFinal(data.toByteArray(StandardCharsets.UTF_8))
                // NO_WRAP keeps the output on one line, with no line breaks inside it.
                Base64.encodeToString(encrypt, Base64.NO_WRAP)
            } catch (e: Exception) {
                CollectionUtils.getInstance().logError(e)
                ""
            }
        }
    }

    /**
     * RetrofitFactory is itself a () -> ApiService, so it serves as the lazy initializer and runs
     * only once.
     */
    val api: ApiService by lazy(RetrofitFactory)

    /**
     * 处理网络请求
     * @param responseBase 响应数据的载体
     * @param request 请求体
     */
    suspend fun <T : ResponseBase> doRequest(
            responseBase: Class<T>, request: suspend () -> String
    ): T {
        // This needs a no-argument constructor, and it sits outside the try, so reflection errors
        // reach the caller.
        val t = responseBase.newInstance()
        return try {
            val s = request()
            val result = SoftCrypto.decrypt(FastingApp.instance, s)
            t.parse(result)
            t
        } catch (e: Throwable) {
            // Every Throwable ends here, including errors from decrypt or parse, so callers read
            // t.error instead of catching.
            t.error =
                    when (e) {
                        is UnknownHostException -> ErrorResponse()
                        is InterruptedIOException -> if (StringOps2.matches(StringDecoder.decode("", ""), e.message))
                            ErrorResponse()
                        else
                            ErrorResponse()
                        else -> ErrorResponse()
                    }
            e.printStackTrace()
            t
        }

    }
}
