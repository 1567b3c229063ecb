package app.model

import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.core.widget.NestedScrollView
import app.sport.ui.DurationPicker
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class SportsLoggingTest {
    // SportDetailActivity shows estimateValue(hours * 60 + minutes) of its pickers: a walk of 30 min = 150 kcal
    // turned to 1 h 30 min burns 450, then its minutes to 45 burn 525
    @Test
    fun bothPickersSetTheCaloriesBurned() {
        val app = RuntimeEnvironment.getApplication()
        val hours = NumberPickerView(app, null)
        val minutes = NumberPickerView(app, null)
        LinearLayout(app).apply { addView(hours); addView(minutes) }
        val picker = DurationPicker(hours, minutes, NestedScrollView(app))
        val walk = Workout().apply { sets = 30; duration_n = 150f }
        var burned = 0
        picker.onMinuteChanged = { hours, minutes -> burned = walk.estimateValue(hours * 60 + minutes) }
        picker.setTotalMinutes(30)
        turn(picker.hourPicker, 1)
        assertEquals(450, burned)
        turn(picker.minutePicker, 45)
        assertEquals(525, burned)
    }

    // as a finger turns the wheel: the value set and the listener told
    private fun turn(wheel: NumberPicker, to: Int) {
        ReflectionHelpers.callInstanceMethod<Any>(wheel, "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, to), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    }
}
