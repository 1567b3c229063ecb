/*
 * Resumes a coroutine with the whole Retrofit Response for any status code, leaving status checks
 * to the caller. Only transport failures resume with an exception.
 */
package callback

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PassThroughCallback<T>(val continuation: CancellableContinuation<Response<T>>) : Callback<T> {

  override fun onFailure(call: Call<T>, t: Throwable) {
    continuation.resumeWithException(t)
  }

  override fun onResponse(call: Call<T>, response: Response<T>) {
    continuation.resume(response)
  }
}
