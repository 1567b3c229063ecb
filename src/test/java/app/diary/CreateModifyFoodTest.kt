package app.diary

import android.text.SpannableString
import androidx.lifecycle.SavedStateHandle
import app.model.Product
import app.observer.AsyncUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateModifyFoodTest {
    // a new food needs its name, serving, unit and calories; nutrient amounts stay within 0..20000; a food given
    // per one of each serving-size unit stores that unit's grams, and a field that is no number saves as its default
    @Test
    fun incompleteFoodIsRefusedAndAmountsAreBounded() {
        val form = FoodEntryViewModel(SavedStateHandle())
        form.foodName.value = "Soup"
        form.saveEntry()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.label_fill_in_all_fields),
            ShadowToast.getTextOfLatestToast())
        assertFalse(FoodEntryViewModel.validateAmount(0f, true))
        assertTrue(FoodEntryViewModel.validateAmount(0f, false))
        assertFalse(FoodEntryViewModel.validateAmount(20001f, false))

        val food = Product()
        AsyncUtils.setCurrentValue(form.entryRepository, food)
        form.servingOptions[0].visible = true
        form.servingsSpan.value = SpannableString(form.servingOptions[0].label)
        form.caloriesText.value = "1"
        form.nutrient1.value = "100"
        val grams = form.unitOptions.map { unit ->
            form.unitOptions.forEach { it.visible = it === unit }
            form.unitSpan.value = SpannableString(unit.label)
            form.saveEntry()
            food.units!![0].value
        }
        assertEquals(listOf(1f, 1f, 28f, 30f), grams)
        // a lone separator in the servings or calories field is read as their default, as the sums read it
        form.servingsText.value = "."
        form.caloriesText.value = "."
        form.saveEntry()
        assertEquals(listOf(1f, 0f), food.units!![0].let { listOf(it.baseValue, it.offset) })
    }
}
