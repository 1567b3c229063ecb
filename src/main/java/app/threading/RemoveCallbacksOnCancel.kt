package app.threading

import kotlin.jvm.internal.Lambda

// Removes the posted callback from the owner's handler when invoked
class RemoveCallbacksOnCancel(
    val owner: HandlerScheduler,
    val callback: Runnable
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        owner.handler.removeCallbacks(callback)
    }
}
