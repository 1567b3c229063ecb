/*
 * Wraps the service's suspending topics call in a ListenableFuture by starting it as a coroutine
 * and completing a future adapter when the coroutine finishes.
 */
package app.topics

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.future.bridge.DeferredCompletionCallback
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topics.TopicsRequest
import topics.TopicsResult
import topics.TopicsService

/**
 * Exposes the topics manager's suspending call as a future.
 */
abstract class TopicsManagerFutures internal constructor() {

    class Api33Ext4JavaImpl(
        manager: TopicsService
    ) : TopicsManagerFutures() {
        val manager: TopicsService = manager

        @Suppress("UNCHECKED_CAST")
        fun getTopicsAsync(request: TopicsRequest): ListenableFuture<TopicsResult> {
            // The call starts at once on the main dispatcher in a new scope, before any caller
            // waits on the future.
            val deferred = CoroutineScope(Dispatchers.Main).async { manager.getTopics(request) }
            return CallbackToFutureAdapter.getFuture<Any?> { completer ->
                deferred.invokeOnCompletion(DeferredCompletionCallback(completer, deferred))
                deferred
            } as ListenableFuture<TopicsResult>
        }
    }
}
