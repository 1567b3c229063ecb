package app.observer

import app.coroutines.CoroutineUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/**
 * Base of the models: keeps the last value loaded or stored, and runs database and network tasks
 * off the main thread, telling their [Callback] on the main thread.
 */
@Suppress("UNCHECKED_CAST")
abstract class AsyncUtils<T>(val viewModel: BaseViewModel?) {

    @Volatile
    var data: T? = null

    /** Snapshots kept by key beside [data]. */
    private val cache = java.util.concurrent.ConcurrentHashMap<String, Any>()

    fun getCached(key: String): Any? = cache[key]

    fun putCached(value: Any?, key: String) {
        if (value == null) cache.remove(key) else cache[key] = value
    }

    /** The snapshots by key (DispatchObserver 2 clears them to reset the model). */
    val observers: MutableMap<String, Any> get() = cache

    /** A forced update drops the snapshots, so that the next reads load again (RouteObserver 11). */
    fun updateFoodMap(forceUpdate: Boolean) {
        if (forceUpdate) cache.clear()
    }

    /** Runs [block] off the main thread and reports to [callback]. */
    fun <R> runAsync(callback: Callback<R>?, block: suspend () -> R): Job =
        CoroutineUtils.launch(
            backgroundScope, null,
            ExecuteWithScopeSecondCoroutine(callback as Callback<Any>?, block as Function1<Continuation<Any>, Any>, null), 3
        )

    fun <R> runTask(callback: Callback<R>?, block: suspend () -> R): Job = runAsync(callback, block)

    /** Runs the compiled suspend lambda [task] off the main thread and reports to [callback]. */
    fun execute(callback: Callback<*>?, task: Function1<Continuation<Any?>, Any?>): Job =
        CoroutineUtils.launch(backgroundScope, null, ExecuteWithScopeSecondCoroutine(callback as Callback<Any>?, task as Function1<Continuation<Any>, Any>, null), 3)

    fun load(callback: Callback<*>?, task: Function1<Continuation<Any?>, Any?>): Job = execute(callback, task)

    companion object {

        private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Runs [task] off the main thread and reports its start, result or error to [callback]. */
        fun execute(callback: Callback<*>?, task: Function1<Continuation<Any?>, Any?>): Job =
            CoroutineUtils.launch(backgroundScope, null, ExecuteWithScopeCoroutine(callback as Callback<Any>?, task as Function1<Continuation<Any>, Any>, null), 3)

        @JvmStatic
        fun run(callback: Callback<*>?, task: Function1<Continuation<Any?>, Any?>): Job = execute(callback, task)

        fun runAsync(callback: Callback<*>?, task: Function1<Continuation<Any?>, Any?>): Job = execute(callback, task)

        fun launch(callback: Callback<*>?, task: Function1<Continuation<Any?>, Any?>): Job = execute(callback, task)

        fun launchTask(callback: Callback<*>?, task: Function1<Continuation<Any?>, Any?>): Job = execute(callback, task)

        fun runWithCallback(callback: Callback<*>?, task: Function1<Continuation<Any?>, Any?>): Job = execute(callback, task)

        @JvmStatic
        fun <T> get(model: AsyncUtils<T>): T? = model.data

        @JvmStatic
        fun <T> set(model: AsyncUtils<T>, value: T?) {
            model.data = value
        }

        @JvmStatic
        fun <T> getValue(model: AsyncUtils<T>): T? = model.data

        @JvmStatic
        fun <T> setValue(model: AsyncUtils<T>, value: T?) = set(model, value)

        @JvmStatic
        fun <T> await(model: AsyncUtils<T>): T? = model.data

        @JvmStatic
        fun <T> save(model: AsyncUtils<T>, value: T?) = set(model, value)

        fun <T> load(model: AsyncUtils<T>): T? = model.data

        fun <T> store(model: AsyncUtils<T>, value: T?) = set(model, value)

        fun <T> storeValue(model: AsyncUtils<T>, value: T?) = set(model, value)

        fun <T> assign(model: AsyncUtils<T>, value: T?) = set(model, value)

        fun <T> setCurrent(model: AsyncUtils<T>, value: T?) = set(model, value)

        fun <T> setCurrentValue(model: AsyncUtils<T>, value: T?) = set(model, value)

        fun <T> updateItem(model: AsyncUtils<T>, value: T?) = set(model, value)

        fun <T> resultOf(model: AsyncUtils<T>): T? = model.data

        fun <T> currentValue(model: AsyncUtils<T>): T? = model.data

        fun <T> resolveValue(model: AsyncUtils<T>): T? = model.data

        fun <T> latestValue(model: AsyncUtils<T>): T? = model.data

        fun <T> blockingGet(model: AsyncUtils<T>): T? = model.data

        fun <T> valueOf(model: AsyncUtils<T>): T? = model.data

        fun <T> awaitValue(model: AsyncUtils<T>): T? = model.data

        fun <T> unwrap(model: AsyncUtils<T>): T? = model.data

        fun <T> peek(model: AsyncUtils<T>): T? = model.data

        fun <T> getCurrent(model: AsyncUtils<T>): T? = model.data

        fun <T> getProduct(model: AsyncUtils<T>): T? = model.data
    }
}
