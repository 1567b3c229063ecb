package app.diary

import androidx.lifecycle.SavedStateHandle
import app.model.Product
import app.model.ScaledValue
import app.model.SearchResult
import app.model2.FoodPresetHolder
import app.observer.AsyncUtils
import handler.FoodResultHandler
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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

    // a code scanned for dinner (2) opens the detail at the food's default serving (id 7, second in the list):
    // 1 medium = 182 g, for dinner
    @Test
    @Config(shadows = [DetailParamsShadow::class])
    fun aScannedFoodOpensAtItsDefaultServingForTheMeal() {
        DetailParamsShadow.last = null
        val search = Robolectric.buildActivity(FoodSearchActivity::class.java).get()
        val apple = Product().apply {
            title = "Apple"
            barcode = "0123456789012"
            mode = 9
            units = arrayListOf(ScaledValue(100f, "g", 100f, 0, 52f, "", 4), ScaledValue(1f, "medium", 182f, 1, 95f, "", 7))
        }
        FoodResultHandler(search, FoodPresetHolder(FoodSearchVm()), 2, 0L).onSuccess(SearchResult().apply { product = apple })
        val detail = FoodDetailViewModel(SavedStateHandle())
        detail.detailParams = DetailParamsShadow.last
        detail.onViewCreated()
        AsyncUtils.setCurrentValue(detail.foodHolder(), apple)
        detail.updateUnits()
        assertEquals("1", detail.inputText.value)
        assertEquals("medium", detail.servingLabel.value)
        assertEquals("182", detail.calorieText.value)
        assertEquals(listOf(7, 2), listOf(detail.getSelectedUnitId(), detail.selectedItemIndex))
    }
}
