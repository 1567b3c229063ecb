/*
 * Resumes a suspended coroutine from a Retrofit callback. A 2xx status resumes it with the body,
 * which may be null. Any other status resumes it with an HttpException, and a transport failure
 * rethrows its throwable.
 */
package callback

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.HttpException

class ContinuationCallback<T>(val continuation: CancellableContinuation<T?>) : Callback<T> {
  override fun onResponse(call: Call<T>, response: Response<T>) {
    val code = response.code()
    // The range is half-open, so 299 succeeds and 300 fails.
    if (code >= 200 && code < 300) {
      continuation.resume(response.body())
    } else {
      continuation.resumeWithException(HttpException(response))
    }
  }

  override fun onFailure(call: Call<T>, t: Throwable) {
    continuation.resumeWithException(t)
  }
}
