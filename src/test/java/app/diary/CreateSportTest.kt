/*
 * Checks through Robolectric that the sport form's view model refuses two saves: one without a
 * name, then one with a name but 30000 calories. Each refusal is read back as the latest toast, so
 * each assertion must follow its own save.
 */
package app.diary

import androidx.lifecycle.SavedStateHandle
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateSportTest {
    // CreateSportActivity's save: a sport needs a name and calories in 1..20000
    @Test
    fun sportWithoutNameOrWithTooManyCaloriesIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val form = CalorieSetViewModel(SavedStateHandle())
        // 300 is inside 1..20000, so the missing name is the only reason this save can be refused.
        form.amountText.value = "300"
        form.saveEntry()
        assertEquals(app.getString(R.string.add_food_error_message_food_title_empty), ShadowToast.getTextOfLatestToast())
        form.brandName.value = "Rowing"
        // The name is set now, and 30000 is above 20000, so the calorie check is what refuses this
        // save.
        form.amountText.value = "30000"
        form.saveEntry()
        assertEquals(app.getString(R.string.add_food_error_message_calorie, "", ""), ShadowToast.getTextOfLatestToast())
    }
}
