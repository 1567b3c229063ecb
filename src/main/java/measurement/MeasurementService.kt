/*
 * Defines suspend wrappers around the platform's Android measurement API. Each wrapper in
 * PlatformMeasurementService suspends the coroutine and calls the matching MeasurementManager
 * method. It then resumes through the OutcomeReceiver with the result, or throws its error. No
 * cancellation handler is registered, so cancelling the coroutine only ends the wait.
 */
package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementService {

    /**
     * @return the Measurement API status reported by the platform
     */
    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(attributionSource: Uri, inputParams: InputEvent?)

    abstract suspend fun registerTrigger(uri: Uri)

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementService(context: Context) : MeasurementService() {

        // The !! makes construction throw when getSystemService returns null, as on devices
        // without this service. The NewApi suppression leaves the API-level check to callers.
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!

        // Executor { it.run() } runs the result callback directly on whatever thread the platform
        // delivers it on, with no thread switch.
        override suspend fun getMeasurementApiStatus() =
            suspendCancellableCoroutine<Int> { cancellableContinuation ->
                manager.getMeasurementApiStatus(
                    Executor { it.run() },
                    cancellableContinuation.asOutcomeReceiver()
                )
            }

        override suspend fun registerSource(
            attributionSource: Uri,
            inputParams: InputEvent?
        ) {
            // Typed as Any because the receiver's result value is discarded; only success or
            // failure matters to the caller.
            suspendCancellableCoroutine<Any> { cancellableContinuation ->
                manager.registerSource(
                    attributionSource, inputParams, Executor { it.run() },
                    cancellableContinuation.asOutcomeReceiver()
                )
            }
        }


        override suspend fun registerTrigger(uri: Uri) {
            suspendCancellableCoroutine<Any> { cancellableContinuation ->
                manager.registerTrigger(
                    uri, Executor { it.run() },
                    cancellableContinuation.asOutcomeReceiver()
                )
            }
        }

        // Always fails with a NullPointerException.
        suspend fun registerWebSource(sourceParams: WebSourceRequest): Unit =
            suspendCancellableCoroutine<Unit> {
                throw NullPointerException()
            }

        // Always fails with a NullPointerException.
        suspend fun registerWebTrigger(triggerParams: WebTriggerRequest): Unit =
            suspendCancellableCoroutine<Unit> {
                throw NullPointerException()
            }

        // Always fails with a NullPointerException.
        suspend fun deleteRegistrations(request: DeletionParams): Unit =
            suspendCancellableCoroutine<Unit> {
                DeletionRequest.Builder()
                throw NullPointerException()
            }
    }
}
