package http

import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.config.RecyclerViewModel
import app.diary.DetailParamsShadow
import app.diary.FoodDetailViewModel
import app.diary.FoodSearchVm
import app.listeners.FoodSearchItemActionLambda
import app.model.Product
import app.model.ScaledValue
import app.model.TaskListResponse
import app.observer.AsyncUtils
import kotlinx.coroutines.runBlocking
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FoodSearchTest {
    // the food server's address is hidden: a search answers with an error and no foods instead of failing
    @Test
    fun serverSearchWithoutTheServerAnswersAnError() {
        val response = runBlocking {
            RequestHelper.doRequest(TaskListResponse::class.java, FoundFoodListCoroutine("apple", 0, "en", null))
        }
        assertNotNull(response.error)
        assertNull(response.items)
    }

    // a food row picked on the dinner tab (2) whose default unit (9) none of its units has opens its detail, for
    // dinner, at the unit whose amount it takes (medium, id 7, second in the list): 1 medium = 182 g
    @Test
    @Config(shadows = [DetailParamsShadow::class])
    fun aSearchRowOpensTheDetailAtTheFoodsServingForTheMeal() {
        DetailParamsShadow.last = null
        val activity = Robolectric.buildActivity(FoodSearchActivity::class.java).get()
        val search = FoodSearchVm().apply { selectedTab = 2 }
        activity.viewModel = search
        val apple = Product().apply {
            title = "Apple"
            mode = 9
            units = arrayListOf(ScaledValue(100f, "g", 100f, 0, 52f, "", 4), ScaledValue(1f, "medium", 182f, 1, 95f, "", 7))
        }
        AsyncUtils.setCurrentValue(search.recentRepo, arrayListOf(apple))
        val page = RecyclerViewModel().apply { items = arrayListOf(search.createItemRow(apple, 0, 1, 0, 2, "")) }
        FoodSearchItemActionLambda(activity, null).invoke(View(activity), 0, 0, page)
        val detail = FoodDetailViewModel(SavedStateHandle())
        detail.detailParams = DetailParamsShadow.last
        detail.onViewCreated()
        AsyncUtils.setCurrentValue(detail.foodHolder(), apple)
        detail.updateUnits()
        assertEquals(listOf("1", "medium", "182"), listOf(detail.inputText.value, detail.servingLabel.value, detail.calorieText.value))
        assertEquals(listOf(7, 2), listOf(detail.getSelectedUnitId(), detail.selectedItemIndex))
    }
}
