package http

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.allViews
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FoodSportItemBinding
import app.binding.RecyclerListBinding
import app.binding.SwipeFoodItemBinding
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
import app.velsavan.SelectPopupAdapter
import kotlinx.coroutines.runBlocking
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.DataBinderMapperImpl
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView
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

    // two results on a page of the search pager, laid out by the page's list, show their names and subtitles (a food
    // without a subtitle shows none), and a tap on the second row opens its detail
    @Test
    @Config(shadows = [DetailParamsShadow::class])
    fun aTapOnAResultRowOpensThatFoodsDetail() {
        DetailParamsShadow.last = null
        val activity = Robolectric.buildActivity(FoodSearchActivity::class.java).get()
        val search = FoodSearchVm()
        activity.viewModel = search
        val foods = arrayListOf(Product().apply { title = "Apple"; subtitle = "1 medium"; imageUrl = "apple" }, Product().apply { title = "Pear"; subtitle = null; imageUrl = "pear" })
        AsyncUtils.setCurrentValue(search.recentRepo, foods)
        val page = RecyclerViewModel().apply { items = ArrayList(foods.mapIndexed { i, food -> search.createItemRow(food, i, 2, 0, 0, "") }) }
        val pager = FoodSearchViewPager(activity, null).apply { pagerFoodItemClick = FoodSearchItemActionLambda(activity, null); setViewData(arrayListOf(page)) }
        belowHiddenTags {
            val container = FrameLayout(activity)
            val list = DataBindingUtil.getBinding<RecyclerListBinding>(pager.adapter!!.instantiateItem(container, 0) as View)!!
                .apply { executePendingBindings() }.recyclerView
            val rows = shown(container, list).map { it as SwipeFoodItemBinding }
            assertEquals(listOf("Apple", "1 medium", "Pear", ""), rows.flatMap { listOf(it.fsItemTitle.text.toString(), it.fsItemSubtitle.text.toString()) })
            rows[1].contentLayout.performClick()
        }
        assertEquals("Pear", DetailParamsShadow.last?.label)
    }

    // the meal pop-up lists the picked foods by name, each row as the pop-up's adapter binds it
    @Test
    fun theMealPopupShowsThePickedFoodsNames() {
        val activity = Robolectric.buildActivity(FoodSearchActivity::class.java).get()
        val search = FoodSearchVm()
        AsyncUtils.setCurrentValue(search.recentRepo, arrayListOf(Product().apply { title = "Apple"; code = "1"; imageUrl = "apple" }, Product().apply { title = "Pear"; code = "2"; imageUrl = "pear" }))
        search.addResult("1", 0, "Apple", true)
        search.addResult("2", 0, "Pear", true)
        val list = BindableRecyclerView(activity, null).apply { layoutManager = LinearLayoutManager(activity); adapter = SelectPopupAdapter() }
        belowHiddenTags {
            list.setViewData(search.toSummaryList())
            assertEquals(listOf("Apple", "Pear"), shown(FrameLayout(activity).apply { addView(list) }, list).map { (it as FoodSportItemBinding).titleText.text.toString() })
        }
    }

    // the rows' bindings, once the list is laid out at 1080x1920
    private fun shown(container: View, list: RecyclerView): List<ViewDataBinding> {
        container.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 1080, 1920)
        return List(list.adapter!!.itemCount) { (list.findViewHolderForAdapterPosition(it) as SingleTypeAdapter.Holder).binding }
    }

    // The mapper matches a layout's tag, and a binding the name of each layout it includes, against hidden strings (here
    // ""): with those its case for a layout is reached and stops in the binding it makes; so each layout is bound by that
    // binding class, over the layout as it tags its views and with its includes under their hidden name
    private fun belowHiddenTags(run: () -> Unit) {
        val mapper = ReflectionHelpers.getStaticField<DataBinderMapper>(DataBindingUtil::class.java, "sMapper")
        ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", object : DataBinderMapper() {
            override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding {
                val tags = view.allViews.associateWith { it.tag }
                val stop = runCatching { DataBinderMapperImpl().getDataBinder(c, view.apply { tag = "" }, layoutId) }.exceptionOrNull()!!
                tags.forEach { (v, tag) -> v.tag = if (v !== view && (tag as? String)?.startsWith("layout/") == true) "layout/_0" else tag }
                val made = stop.stackTrace[stop.stackTrace.indexOfFirst { it.className == DataBinderMapperImpl::class.java.name } - 1]
                return Class.forName(made.className).constructors.single { it.parameterCount == 2 }.newInstance(c, view) as ViewDataBinding
            }
            override fun getDataBinder(c: DataBindingComponent?, views: Array<out View>?, layoutId: Int) = null
            override fun getLayoutId(tag: String?) = 0
            override fun convertBrIdToString(id: Int) = null
        })
        try {
            run()
        } finally {
            ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", mapper)
        }
    }
}
