package http

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import app.binding.RecyclerListBinding
import app.binding.SwipeItemBaseBinding
import app.config.RecyclerViewModel
import app.diary.DetailParamsShadow
import app.diary.FoodDetailViewModel
import app.diary.FoodSearchVm
import app.listeners.FoodSearchItemActionLambda
import app.model.Product
import app.model.ScaledValue
import app.model.TaskListResponse
import app.observer.AsyncUtils
import app.observer.SingleTypeAdapter
import kotlinx.coroutines.runBlocking
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FoodSearchViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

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

    // two results on a page of the search pager, laid out by the page's list: a tap on the second row opens its detail.
    // The page and the rows bind below hidden tags: the mapper gives the page's binding for its layout and, for a row,
    // the type the row's class extends (that class stops at its icon's hidden include name) on the row's views
    @Test
    @Config(shadows = [DetailParamsShadow::class])
    fun aTapOnAResultRowOpensThatFoodsDetail() {
        DetailParamsShadow.last = null
        val activity = Robolectric.buildActivity(FoodSearchActivity::class.java).get()
        val search = FoodSearchVm()
        activity.viewModel = search
        val foods = arrayListOf(Product().apply { title = "Apple" }, Product().apply { title = "Pear" })
        AsyncUtils.setCurrentValue(search.recentRepo, foods)
        val page = RecyclerViewModel().apply { items = ArrayList(foods.mapIndexed { i, food -> search.createItemRow(food, i, 2, 0, 0, "") }) }
        val pager = FoodSearchViewPager(activity, null).apply { pagerFoodItemClick = FoodSearchItemActionLambda(activity, null); setViewData(arrayListOf(page)) }
        val mapper = ReflectionHelpers.getStaticField<DataBinderMapper>(DataBindingUtil::class.java, "sMapper")
        ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", object : DataBinderMapper() {
            override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int) = when (layoutId) {
                R.layout.food_search_list_page -> RecyclerListBinding(c, view)
                R.layout.food_search_list_item -> object : SwipeItemBaseBinding(c, view, view.findViewById(R.id.bottom_wrapper), null, null, null,
                    view.findViewWithTag("binding_1"), null, null, view.findViewWithTag("binding_5"), null, null,
                    view.findViewById(R.id.ss_search_item_swipe_layout), view.findViewWithTag("binding_9")) {
                    override fun setVariable(variableId: Int, value: Any?) = false
                    override fun executeBindings() {}
                    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
                    override fun invalidateAll() {}
                    override fun hasPendingBindings() = false
                }
                else -> null
            }
            override fun getDataBinder(c: DataBindingComponent?, views: Array<out View>?, layoutId: Int) = null
            override fun getLayoutId(tag: String?) = 0
            override fun convertBrIdToString(id: Int) = null
        })
        try {
            val container = FrameLayout(activity)
            val list = DataBindingUtil.getBinding<RecyclerListBinding>(pager.adapter!!.instantiateItem(container, 0) as View)!!
                .apply { executePendingBindings() }.recyclerView
            container.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            container.layout(0, 0, 1080, 1920)
            ((list.findViewHolderForAdapterPosition(1) as SingleTypeAdapter.Holder).binding as SwipeItemBaseBinding).contentLayout.performClick()
        } finally {
            ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", mapper)
        }
        assertEquals("Pear", DetailParamsShadow.last?.label)
    }
}
