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

    /**
     * The local time (hours of the day of [calendar], in its time zone) at which the sun rises ([rising]) or sets at
     * [place] for the zenith [scale], by the sunrise equation of the Almanac for Computers; null when the sun does not
     * rise or set there that day.
     */
    @JvmStatic
    fun computeEvent(scale: app.location.NutrientScale, calendar: java.util.Calendar, rising: Boolean, place: app.location.JsonPayload): Double? {
        val lngHour = place.longitude / 15
        val t = calendar.get(java.util.Calendar.DAY_OF_YEAR) + ((if (rising) 6 else 18) - lngHour) / 24
        val m = 0.9856 * t - 3.289
        val l = normalize(m + 1.916 * sinDeg(m) + 0.020 * sinDeg(2 * m) + 282.634, 360.0)
        var ra = normalize(Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(l)))), 360.0)
        ra = (ra + (Math.floor(l / 90) * 90 - Math.floor(ra / 90) * 90)) / 15
        val sinDec = 0.39782 * sinDeg(l)
        val cosDec = Math.cos(Math.asin(sinDec))
        val cosH = (Math.cos(Math.toRadians(scale.value.toDouble())) - sinDec * sinDeg(place.latitude)) /
            (cosDec * Math.cos(Math.toRadians(place.latitude)))
        if (cosH < -1 || cosH > 1) return null
        val acosH = Math.toDegrees(Math.acos(cosH))
        val h = (if (rising) 360 - acosH else acosH) / 15
        val ut = normalize(h + ra - 0.06571 * t - 6.622 - lngHour, 24.0)
        val offset = calendar.timeZone.getOffset(calendar.timeInMillis) / 3_600_000.0
        return normalize(ut + offset, 24.0)
    }

    /** [calendar]'s day at [hours] (local, as [computeEvent] gives them); a null time throws. */
    @JvmStatic
    fun toCalendar(hours: Double?, calendar: java.util.Calendar): java.util.Calendar {
        val minutes = Math.round(hours!! * 60).toInt()
        val result = calendar.clone() as java.util.Calendar
        result.set(java.util.Calendar.HOUR_OF_DAY, minutes / 60 % 24)
        result.set(java.util.Calendar.MINUTE, minutes % 60)
        result.set(java.util.Calendar.SECOND, 0)
        result.set(java.util.Calendar.MILLISECOND, 0)
        return result
    }

    private fun sinDeg(degrees: Double) = Math.sin(Math.toRadians(degrees))

    private fun normalize(value: Double, range: Double) = ((value % range) + range) % range

    /** The pop a chosen article feedback button gives: up to 1.2x and back, 150 ms each way. */
    @JvmStatic
    fun animateView(view: android.view.View) {
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(150)
        }
    }
}
