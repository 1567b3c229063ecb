package app.diary

import androidx.lifecycle.SavedStateHandle
import app.model.Product
import app.model.ScaledValue
import app.observer.AsyncUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodDetailTest {
    // the amount typed for a serving unit scales that unit's figure; an unknown unit falls back to the first
    @Test
    fun portionAmountScalesTheChosenServing() {
        val detail = FoodDetailViewModel(SavedStateHandle())
        val food = Product().apply {
            units = arrayListOf(ScaledValue(1f, "cup", 240f, 1, 120f, "", 0), ScaledValue(100f, "g", 100f, 0, 52f, "", 1))
        }
        AsyncUtils.setCurrentValue(detail.foodHolder(), food)
        detail.updateAmount(1, 150f)
        assertEquals("150", detail.calorieText.value)
        assertEquals("g", detail.servingLabel.value)
        detail.updateAmount(5, 2f)
        assertEquals("480", detail.calorieText.value)
        assertEquals("cup", detail.servingLabel.value)
    }
}
