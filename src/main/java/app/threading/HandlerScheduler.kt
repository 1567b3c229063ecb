package app.threading

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** A dispatcher that runs its blocks on a handler's thread. */
abstract class BaseHandlerScheduler : CoroutineDispatcher()

class HandlerScheduler(val handler: Handler) : BaseHandlerScheduler() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
