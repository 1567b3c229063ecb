/*
 * Bridges an OutcomeReceiver callback into a suspended coroutine. The first call to onResult or
 * onError resumes the continuation with the value or the exception. The receiver is itself an
 * AtomicBoolean, and compareAndSet turns every later callback into a no-op, so the continuation is
 * resumed at most once.
 */
package app.bundle

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationOutcomeReceiver<R, E : Throwable> (
  private val continuation: Continuation<R>,
) : AtomicBoolean(false),
    OutcomeReceiver<R, E> {
  override fun onError(error: E) {
    if (compareAndSet(false, true)) {
      continuation.resumeWithException(error)
    }
  }

  override fun onResult(result: R) {
    if (compareAndSet(false, true)) {
      continuation.resume(result)
    }
  }

  override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
