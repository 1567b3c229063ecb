package app.future.bridge

import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/**
 * Invoked with the outcome: null means success and the value comes from deferred,
 * CancellationException cancels the future, and any other throwable becomes its failure.
 */
class DeferredCompletionCallback(val completer: b0.b<Any?>, val deferred: Deferred<Any?>) :
	(Throwable?) -> Unit {
	override fun invoke(throwable: Throwable?) {

		var completed = false
		if (throwable != null) {
			if (throwable is CancellationException) {
				// Mark the completer as having attempted to resolve the future
				completer.d = true
				val future = completer.b
				// False when no future is held or cancel fails, so references stay.
				completed = future != null && future.i.cancel(true)
			} else {
				completer.d = true
				val future = completer.b
				if (future != null) {
					val delegate = future.i
					// Store the failure only if the future has no value yet
					if (b0.a_2.m.b(delegate, null, b0.a_2.c_2(throwable))) {
						b0.a_2.b(delegate)
						completed = true
					}
				}
			}
		} else {
			val value = deferred.k()
			completer.d = true
			val future = completer.b
			if (future != null) {
				val delegate = future.i
				// A null result is stored as the future's null sentinel
				if (b0.a_2.m.b(delegate, null, value ?: b0.a_2.n)) {
					b0.a_2.b(delegate)
					completed = true
				}
			}
		}
		// Once the future is resolved, the completer releases its references
		if (completed) {
			completer.a = null
			completer.b = null
			completer.c = null
		}
	}
}
