/*
 * Turns each day-log result into the text and progress of the step summary card, but only when the
 * clock still falls on the same calendar day as the reference time. A matching result is kept in
 * the shared lastDay reference and written into the CalorieSummaryState. The observer then logs a
 * message and calls onChanged.
 */
package app.calorie.summary

import app.log.logCommon
import app.model.DayLog
import app.observer.Callback
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The lastDay reference is shared with the creator, so results written here are visible to it
 * after each call.
 */
class CalorieDayObserver(
    private val state: CalorieSummaryState,
    private val referenceTime: Long,
    private val clock: () -> Long,
    private val lastDay: Ref.ObjectRef<DayLog?>,
    private val onChanged: () -> Unit
) : Callback<Any?> {
    override fun onStart() = Unit

    override fun onSuccess(value: Any?) {
        val day = value as DayLog?
        val now = clock()
        // Both times go through Calendar.getInstance(), so the day comparison uses the default
        // time zone and locale.
        val nowCalendar = Calendar.getInstance()
        nowCalendar.timeInMillis = now
        val referenceCalendar = Calendar.getInstance()
        referenceCalendar.timeInMillis = referenceTime
        val sameDay = nowCalendar[Calendar.DAY_OF_YEAR] == referenceCalendar[Calendar.DAY_OF_YEAR] &&
            nowCalendar[Calendar.MONTH] == referenceCalendar[Calendar.MONTH] &&
            nowCalendar[Calendar.YEAR] == referenceCalendar[Calendar.YEAR]
        // A result that arrives after the day has changed is dropped entirely, so neither lastDay
        // nor the state is touched.
        if (!sameDay) {
            return
        }
        // The day is stored before the null check, so a null result still clears the previously
        // remembered day.
        lastDay.element = day
        val content = day?.entries?.get(0) ?: return
        val tracker = content.item
        // If there is no tracker or no step value, the card shows 0 steps.
        val steps = tracker?.steps ?: 0
        state.countText = steps.toString()
        val goal = content.index
        state.detailText = BaseViewModel.getFormattedString(R.string.steps_out_of, goal)
        StringDecoder.decode("", "")
        val stage =
            if (state.stage == 1) {
                2
            } else {
                3
            }
        state.stage = stage

        if (state.stage == 2) {
            state.stage = 3
        }

        // This is float division, so a goal of 0 gives Infinity or NaN instead of throwing. For
        // example, 3000 steps against a goal of 6000 gives 0.5.
        state.progress = steps.toFloat() / goal.toFloat()
        val hasGoal = state.stage == 1
        val message =
            StringDecoder.decode("", "") + hasGoal +
                StringDecoder.decode("", "") +
                state.stage +
                StringDecoder.decode("", "") +
                state.countText +
                StringDecoder.decode("", "") +
                goal
        StringDecoder.decode("", "")
        logCommon(message)
        onChanged()
    }

    override fun onError(throwable: Throwable) {
        Callback.ErrorLogger.log(throwable)
    }
}
