package app.model

import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.core.widget.NestedScrollView
import app.binding.FoodPickerFormBinding
import app.observer.AsyncUtils
import app.sport.ui.DurationPicker
import app.tracker.meal.MealDetailViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class SportsLoggingTest {
    // SportDetailActivity's pickers show estimateValue(hours * 60 + minutes): a walk of 30 min = 150 kcal turned
    // to 1 h 30 min burns 450, then its minutes to 45 burn 525. The page's binding stops at its hidden include
    // names, so its pickers are handed in as the mapper would, and onBound wires them.
    @Test
    fun bothPickersSetTheCaloriesBurned() {
        val app = RuntimeEnvironment.getApplication()
        val hours = NumberPickerView(app, null)
        val minutes = NumberPickerView(app, null)
        LinearLayout(app).apply { addView(hours); addView(minutes) }
        val page = Robolectric.buildActivity(SportDetailActivity::class.java).get()
        page.binding = object : FoodPickerFormBinding(null, View(app), hours, minutes, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, NestedScrollView(app), null, null, null, null, null) {
            override fun executeBindings() {}
            override fun hasPendingBindings() = false
            override fun invalidateAll() {}
            override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
            override fun setVariable(variableId: Int, value: Any?) = true
        }
        val walk = MealDetailViewModel()
        AsyncUtils.setCurrentValue(walk.getEntryRepo(), Workout().apply { sets = 30; duration_n = 150f })
        page.viewModel = walk
        page.onBound()
        ReflectionHelpers.getField<DurationPicker>(page, "pickerBinder").setTotalMinutes(30)
        turn(hours, 1)
        assertEquals("450", walk.servingsText.value)
        turn(minutes, 45)
        assertEquals("525", walk.servingsText.value)
    }

    // as a finger turns the wheel: the value set and the listener told
    private fun turn(wheel: NumberPicker, to: Int) {
        ReflectionHelpers.callInstanceMethod<Any>(wheel, "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, to), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    }
}
