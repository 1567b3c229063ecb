package http

import android.view.View
import app.config.RecyclerViewModel
import app.diary.DetailParamsShadow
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

    // a food row picked on the dinner tab (2) opens its detail at its default unit (medium) and that unit's
    // amount (1), for dinner
    @Test
    @Config(shadows = [DetailParamsShadow::class])
    fun aSearchRowOpensTheDetailAtTheFoodsServingForTheMeal() {
        DetailParamsShadow.last = null
        val activity = Robolectric.buildActivity(FoodSearchActivity::class.java).get()
        val search = FoodSearchVm().apply { selectedTab = 2 }
        activity.viewModel = search
        val apple = Product().apply {
            title = "Apple"
            mode = 1
            units = arrayListOf(ScaledValue(100f, "g", 100f, 0, 52f, "", 0), ScaledValue(1f, "medium", 182f, 1, 95f, "", 1))
        }
        AsyncUtils.setCurrentValue(search.recentRepo, arrayListOf(apple))
        val page = RecyclerViewModel().apply { items = arrayListOf(search.createItemRow(apple, 0, 1, 0, 2, "")) }
        FoodSearchItemActionLambda(activity, null).invoke(View(activity), 0, 0, page)
        val params = DetailParamsShadow.last!!
        assertEquals(listOf(1, 2), listOf(params.index, params.endPosition))
        assertEquals(1f, params.ratio, 0f)
    }
}
