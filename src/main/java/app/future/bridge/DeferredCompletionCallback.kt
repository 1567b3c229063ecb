package app.future.bridge

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/**
 * Invoked with the outcome: null means success and the value comes from deferred,
 * CancellationException cancels the future, and any other throwable becomes its failure.
 */
class DeferredCompletionCallback(val completer: CallbackToFutureAdapter.Completer<Any?>, val deferred: Deferred<Any?>) :
	(Throwable?) -> Unit {
	@OptIn(ExperimentalCoroutinesApi::class)
	override fun invoke(throwable: Throwable?) {
		// Once the future is resolved, the completer releases its references
		if (throwable != null) {
			if (throwable is CancellationException) {
				completer.setCancelled()
			} else {
				// Stored only if the future has no value yet
				completer.setException(throwable)
			}
		} else {
			completer.set(deferred.getCompleted())
		}
	}
}
