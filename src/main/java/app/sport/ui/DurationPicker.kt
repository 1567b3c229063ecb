/*
 * Combines an hour picker (0 to 24) and a minute picker (0 to 59) into one duration input inside a
 * NestedScrollView. Touching either picker scrolls the scroll view so that the picker's bottom
 * edge is visible. Changing the hour runs syncMinuteRange before the callbacks fire. That call
 * locks minutes to 0 at 24 hours and shifts the minute display when the hour is 0. setTotalMinutes
 * drives the same path from code, and DurationFormatter turns a minute count into a string.
 */
package app.sport.ui

import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView

class DurationPicker(
    val hourPicker: NumberPickerView,
    val minutePicker: NumberPickerView,
    val scrollView: NestedScrollView
) {

    /**
     * The hour listener always passes 0 as the first argument and the new hour as the second.
     */
    var onHourChanged: ((oldVal: Int, newVal: Int) -> Unit)? = null
    /**
     * Both call sites pass the current hour first and the minute counted from minValue second,
     * whatever the parameter names say.
     */
    var onMinuteChanged: ((oldVal: Int, newVal: Int) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    /**
     * Pixels taken off the visible bottom edge in scrollToView, so a larger value scrolls the
     * picker into view earlier.
     */
    var scrollOffset = 0
    /**
     * When true, scrollToView measures the picker's parent instead of the picker itself.
     */
    var scrollWithParent: Boolean = false

    private val minutesLabel by lazy { minutePicker.context.getString(2131821439) }
    private val minuteLabel by lazy { minutePicker.context.getString(2131821435) }
    private val hoursLabel by lazy { hourPicker.context.getString(2131821200) }
    private val hourLabel by lazy { hourPicker.context.getString(2131821197) }

    init {
        val activity = hourPicker.context
        hourPicker.apply {
            // Returning false lets the picker still receive the touch after the scroll is started.
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    scrollToView(v, scrollView)
                }
                false
            }
            setOnValueChangedListener { _, _, newVal ->
                onHourChanged?.invoke(0, newVal)
                // Passing -1 makes syncMinuteRange work from the minute picker's current value. It
                // runs before onMinuteChanged so that the minute reported reflects the adjusted
                // range.
                syncMinuteRange(newVal, -1)
                onMinuteChanged?.invoke(newVal, minutePicker.value - minutePicker.minValue)
            }
            setOnScrollListener { _, _ -> }
            val hourLabels = mutableListOf<String>().apply {
                // 25 labels cover 0 through 24 hours, and index 1 takes a different string
                // resource from the rest.
                repeat(25) { index ->
                    val label = if (index == 1) {
                        activity.getString(2131821197)
                    } else {
                        activity.getString(2131821200)
                    }
                    add("$index $label")
                }
            }
            oneRecycleSize
            val hourValues = hourLabels.toTypedArray()
            displayedValues = hourValues
            minValue = 0
            maxValue = hourValues.size - 1
        }

        minutePicker.apply {
            setOnTouchListener(PickerTouchListener(this@DurationPicker))
            setOnValueChangedListener { _, _, newVal -> onMinuteChanged?.invoke(hourPicker.value, newVal - minValue) }

            setOnScrollListener { _, _ -> }
            displayedValues = mutableListOf<String>().apply {
                // 60 labels cover 0 through 59, and minute 1 takes its own resource as the hours
                // do.
                repeat(60) {
                    val label = if (it == 1) {
                        activity.getString(2131821435)
                    } else {
                        activity.getString(2131821439)
                    }
                    add("$it $label")
                }
            }.toTypedArray()
            minValue = 0
            maxValue = 59
        }
    }

    // Scrolls the scroll view down when the picker's bottom is hidden below the visible area.
    fun scrollToView(view: View, view1: NestedScrollView) {
        var rectangle: View = view

        if (scrollWithParent) {
            rectangle = view.parent as View
        }


        val scrollViewTop = view1.scrollY
        val rectBottom = rectangle.bottom
        // Visible bottom in scroll coordinates, less scrollOffset. Example: with scrollY 100,
        // height 800 and scrollOffset 50 the limit is 850, so a bottom of 1000 scrolls by 150 and
        // a bottom of 850 or less does nothing.
        val scrollViewHeight = view1.height + scrollViewTop - scrollOffset

        if (rectBottom > scrollViewHeight) {
            val scrollY = rectBottom - scrollViewHeight
            view1.smoothScrollBy(0, scrollY)
        }


    }

    // A minute value of -1 keeps the picker's current minute.
    fun syncMinuteRange(newHour: Int, oldHour: Int) {
        minutePicker.apply {
            when {
                // At 24 hours the minute picker is held at a single value 0 with wrapping off, so
                // the duration cannot go past 24:00.
                newHour >= 24 -> {
                    stopScrolling()
                    recyclable = false
                    minValueShow = 0
                    maxValue = 0
                    value = 0
                }

                else -> {
                    // Any lower hour turns wrapping back on and restores the 0 to 59 range if the
                    // 24-hour branch shrank it.
                    recyclable = true
                    if (maxValue != 59) {
                        maxValue = 59
                    }
                    when {
                        // With zero hours the display start moves to 1 and the value is set one
                        // above the given minute, or one above the current value when -1 is
                        // passed. Example: setTotalMinutes(30) reaches here with 30 and calls
                        // setValueNotFromZero(31).
                        newHour == 0 -> {
                                stopScrolling()
                                val display = value
                                minValueShow = 1
                                val index = if (oldHour != -1) oldHour + 1 else display + 1
                                val str = StringDecoder.decode("", "") + oldHour +
                                        StringDecoder.decode("", "") + display

                                setValueNotFromZero(index)
                            }


                        // After leaving zero hours the display start returns to 0. The value steps
                        // down by one to undo the shift above, unless an explicit minute was
                        // given.
                        minValue != 0 -> {
                            stopScrolling()
                            val index1 = value
                            minValueShow = 0
                            value = if (oldHour == -1) index1 - 1 else oldHour
                        }
                    }
                }
            }
        }
    }

    fun setTotalMinutes(minutes: Int) {
        try {
            // Each step has its own try block, so an exception from one picker does not skip the
            // others.
            minutePicker.value = minutes % 60
        } catch (err: Exception) {
            err.printStackTrace()
        }
        try {
            // Hours are capped at 24. Example: 1500 minutes gives 25, which is set as 24, and
            // syncMinuteRange then forces the minute to 0.
            var value = minutes.div(60)
            if (value > 24) {
                value = 24
            }
            hourPicker.value = value
        } catch (err: Exception) {
            err.printStackTrace()
        }
        try {
            val setValueMun = minutes.div(60)
            syncMinuteRange(if (setValueMun > 24) 24 else setValueMun, minutes % 60)
        } catch (err: Exception) {
            err.printStackTrace()

        }

    }



    object DurationFormatter {
        @JvmStatic
        fun formatDuration(app: FastingApp, duration: Int): String {
            // Example: 125 gives 2 hours and 5 minutes and uses the two-argument resource for
            // minutes above 1. 120 uses the hours-only resource. 45 and 0 fall to the minutes-only
            // branch, where 0 and 1 share one resource.
            val hours = duration / 60
            val minutes = duration % 60
            return if (hours > 0) {
                if (minutes > 0) {
                    val minuteRes = if (minutes > 1) 2131822280 else 2131822279
                    app.getString(minuteRes, hours.toString(), minutes.toString())
                } else {
                    app.getString(2131822290, hours.toString())
                }
            } else {
                val minuteRes = if (minutes > 1) 2131822183 else 2131822181
                app.getString(minuteRes, minutes.toString())
            }
        }
    }
}
