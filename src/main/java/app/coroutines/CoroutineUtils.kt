package app.coroutines

import app.observer.Callback
import app.observer.InnerExecuteErrorCoroutine
import app.observer.InnerExecuteStartCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Coroutine helpers called from the compiled suspend lambdas and their starters. */
@Suppress("UNCHECKED_CAST")
object CoroutineUtils {

    /** The change from [previous] to [current] (kg) in the card's unit (kg or lb), one decimal, without its sign. */
    @JvmStatic
    fun formatWeightDiff(unit: app.model.ui.UnitSystem2, current: Float, previous: Float): String {
        val diff = Math.abs(current - previous).toDouble()
        val value = if (unit == app.model.ui.UnitSystem2.IMPERIAL) app.util2.WeightUnits.kgToPounds(0, diff) else diff
        return String.format(java.util.Locale.ENGLISH, "%.1f", value)
    }


    /** The log and error hooks of the ads code. */
    @JvmField
    val adEvents = ads.AdLogHooks()

    /** Marks a lazy value that has not been computed yet. */
    @JvmField
    val UNINITIALIZED = Any()

    /** Rethrows the failure that a suspend lambda is resumed with. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun throwOnFailure(result: Any?) = Result<Any?>(result).throwOnFailure()

    @JvmStatic
    fun checkResult(result: Any?) = throwOnFailure(result)

    /** Starts [block] in [scope]; [defaults] is the mask of the defaulted arguments. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    @JvmOverloads
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** Runs [block] in [context] for the suspend lambda [continuation]; returns its result or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun withContext(continuation: Continuation<Any?>, context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? {
        val body: suspend () -> Any? = { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    @JvmStatic
    fun runBlocking(block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        kotlinx.coroutines.runBlocking(block = block as suspend CoroutineScope.() -> Any?)

    /** Runs [block] off the main thread and tells [task] on the main thread of its start, result or error. */
    @JvmStatic
    fun runTask(executor: CoroutineUtils, scope: CoroutineScope, task: Callback<Any?>?, block: Function1<Continuation<Any?>, Any?>, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = {
            kotlinx.coroutines.withContext(Dispatchers.Main, InnerExecuteStartCoroutine(task, null) as suspend CoroutineScope.() -> Any?)
            try {
                val result = (block as suspend () -> Any?).invoke()
                kotlinx.coroutines.withContext(Dispatchers.Main) { task?.onSuccess(result) }
            } catch (e: Throwable) {
                kotlinx.coroutines.withContext(Dispatchers.Main, InnerExecuteErrorCoroutine(task, e, null) as suspend CoroutineScope.() -> Any?)
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
