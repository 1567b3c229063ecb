package app.diary

import androidx.lifecycle.SavedStateHandle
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
    // a new food needs its name, serving, unit and calories; nutrient amounts stay within 0..20000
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
    }
}
