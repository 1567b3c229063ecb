/*
 * Invoking this cancels the stored Retrofit call, whatever throwable is passed.
 */
package callback

import retrofit2.Call

class CallCancelAction3(val call: Call<*>) : Function1<Throwable?, Unit> {
  override fun invoke(t: Throwable?) {
    call.cancel()
  }
}
