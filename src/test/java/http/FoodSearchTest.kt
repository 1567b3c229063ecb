package http

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FoodSportItemBinding
import app.binding.ImageTextBinding2
import app.binding.ItemGroupBinding
import app.binding.IncludedHeaderBinding
import app.binding.RecyclerBinding4
import app.binding.RecyclerListBinding
import app.binding.SwipeFoodItemBinding
import app.binding.TextItemBinding
import app.config.CalorieSummary
import app.config.RecyclerViewModel
import app.diary.DetailParamsShadow
import app.diary.FoodDetailViewModel
import app.diary.FoodSearchVm
import app.diary.SnackListLoader
import app.listeners.FoodItemCheckedAction
import app.listeners.FoodSearchItemActionLambda
import app.model.DayResult
import app.model.ListResult
import app.model.Product
import app.model.ScaledValue
import app.model.Task
import app.model.TaskListResponse
import app.model.Workout
import app.observer.AsyncUtils
import app.observer.SingleTypeAdapter
import app.res.belowHiddenTags
import app.sport.ui.SportItemToggleListener
import app.tracker.meal.CalorieSearchActivity
import app.tracker.meal.RecentMealsCallback
import app.tracker.meal.SearchCallback
import app.velsavan.SelectPopupAdapter
import kotlinx.coroutines.runBlocking
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FoodSearchViewPager
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SportsSearchViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.PrintStream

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

    // an eaten food ticked in the eaten section is known by the time it was logged, so it stays ticked once the
    // section is loaded again
    @Test
    fun aTickedEatenFoodStaysTickedWhenItsSectionReloads() {
        val activity = Robolectric.buildActivity(FoodSearchActivity::class.java).get()
        val search = FoodSearchVm()
        activity.viewModel = search
        fun eaten() = DayResult().apply {
            tasks = arrayListOf(Task().apply { title = "Apple"; firstSeen = 1000L; owner = Product().apply { title = "Apple"; code = "1" } },
                Task().apply { title = "Pear"; firstSeen = 2000L; owner = Product().apply { title = "Pear"; code = "2" } })
        }
        val rows = arrayListOf(RecyclerViewModel(), RecyclerViewModel(), RecyclerViewModel())
        SnackListLoader(0, search, rows).onSuccess(eaten())
        FoodItemCheckedAction(activity).invoke(View(activity), 0, search.tabRecent, rows[search.tabRecent])
        SnackListLoader(0, search, rows).onSuccess(eaten())
        assertEquals(listOf(true, false), rows[search.tabRecent].items!!.take(2).map { it.checked })
    }

    // two results on a page of the search pager, laid out by the page's list, show their names and subtitles (a food
    // without a subtitle shows none), and a tap on the second row opens its detail; each food has an image, as an
    // icon with none stops in tests at loadImage's hidden prefix (BindingAdaptersKt.kt:84)
    @Test
    @Config(shadows = [DetailParamsShadow::class])
    fun resultRowsShowTheirFoodsAndATapOpensItsDetail() {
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

    // the meal pop-up lists the picked foods by name, each row as the pop-up's adapter binds it; shown in a window, each
    // row binds its included icon in its own pass and the main looper runs dry (at most 40 tasks are run, so a row that
    // asks for a rebind on every frame fails here rather than hanging)
    @Test
    fun theMealPopupShowsThePickedFoodsNames() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val search = FoodSearchVm()
        AsyncUtils.setCurrentValue(search.recentRepo, arrayListOf(Product().apply { title = "Apple"; code = "1"; imageUrl = "apple" }, Product().apply { title = "Pear"; code = "2"; imageUrl = "pear" }))
        search.addResult("1", 0, "Apple", true)
        search.addResult("2", 0, "Pear", true)
        val list = BindableRecyclerView(activity, null).apply { layoutManager = LinearLayoutManager(activity); adapter = SelectPopupAdapter() }
        belowHiddenTags {
            list.setViewData(search.toSummaryList())
            activity.setContentView(list)
            val main = shadowOf(Looper.getMainLooper())
            var tasks = 0
            while (tasks < 40 && !main.isIdle) { main.runOneTask(); tasks++ }
            assertTrue("still busy after $tasks tasks", main.isIdle)
            val rows = List(2) { (list.findViewHolderForAdapterPosition(it) as SingleTypeAdapter.Holder).binding as FoodSportItemBinding }
            assertEquals(listOf("Apple", "Pear"), rows.map { it.titleText.text.toString() })
            assertFalse(rows.any { it.hasPendingBindings() })
            val icon = (rows[0].content as IncludedHeaderBinding).divider
            assertEquals(activity.resources.getDimension(R.dimen.dp_48).toInt(), icon.layoutParams.width)
            assertNotNull(icon.background)
        }
    }

    // a sports search for "walk" that finds two of its five sports shows them on the search's page with their names,
    // summaries (kcal and time, run together as the hidden separators are "") and notes, the last one its "more"
    // count (3), and a footer; a tap on that count asks for the next page, whose query stops at the database's hidden name
    // (the error names SearchSportsListCoroutine); "swim", with none, shows the empty row's icon and text
    @Test
    fun aSportsSearchShowsItsSportsAndTheEmptyRow() {
        val activity = Robolectric.buildActivity(SportsSearchActivity::class.java).get()
        val search = CalorieSearchActivity().apply { searchQuery.value = "walk" }
        activity.viewModel = search
        val sports = arrayListOf(Workout().apply { title = "Walking"; note = "brisk walk"; tag = "walking"; sets = 30; duration_n = 150f }, Workout().apply { title = "Rowing"; note = "walk to row"; tag = "rowing"; duration_n = 250f })
        fun page(query: String, found: ListResult): List<ViewDataBinding> {
            search.searchQuery.value = query
            SearchCallback(search, query, 0).onSuccess(found)
            shadowOf(Looper.getMainLooper()).idle()
            val pager = SportsSearchViewPager(activity, null).apply { viewMoreClick = SportItemToggleListener(activity); setViewData(search.results.value) }
            val container = FrameLayout(activity)
            val list = DataBindingUtil.getBinding<RecyclerBinding4>(pager.adapter!!.instantiateItem(container, 0) as View)!!
            return shown(container, list.apply { executePendingBindings() }.recyclerView)
        }
        val err = ByteArrayOutputStream()
        val stderr = System.err
        belowHiddenTags {
            val rows = page("walk", ListResult().apply { count = 5; items = sports })
            val found = rows.take(2).map { it as SwipeFoodItemBinding }
            assertEquals(listOf("Walking", "15030 minutes", "brisk walk", "Rowing", "250", "walk to row"),
                found.flatMap { listOf(it.fsItemTitle, it.fsItemSubtitle, it.fsItemTime).map { v -> v.text.toString() } })
            assertEquals(listOf(View.GONE, View.VISIBLE), found.map { it.actionsLayout.visibility })
            assertEquals(activity.getString(2131822189, 3), found[1].fsItemTvFoodSub.text.toString())
            assertEquals("only the last row shows its count", listOf(false, true), found.map { it.fsItemTvFoodSub.width > 0 })
            assertEquals(3, rows.size)
            System.setErr(PrintStream(err, true))
            try {
                (found[1].fsItemTvFoodSub.parent as View).performClick()
                for (i in 0 until 100) { if ("SearchSportsListCoroutine" in err.toString()) break; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
            } finally { System.setErr(stderr) }
            val empty = page("swim", ListResult()).single() as ImageTextBinding2
            assertEquals(activity.getString(2131822125), empty.titleView.text.toString())
            assertEquals(R.drawable.vector_ic_calorie_results_empty, shadowOf((empty.container as AppCompatImageView).drawable).createdFromResId)
        }
        assertTrue("the next page was not asked for", "SearchSportsListCoroutine" in err.toString())
    }

    // the all page lists the recent sports, then their footer (RecentMealsCallback), not a third sport row
    @Test
    fun theAllPageEndsItsRecentSportsWithTheirFooter() {
        val activity = Robolectric.buildActivity(SportsSearchActivity::class.java).get()
        val search = CalorieSearchActivity()
        activity.viewModel = search
        val sections = arrayListOf(CalorieSummary(), CalorieSummary(), CalorieSummary())
        val recents = arrayListOf(Workout().apply { title = "Walking"; tag = "walking" }, Workout().apply { title = "Rowing"; tag = "rowing" })
        belowHiddenTags {
            RecentMealsCallback(2, search, sections).onSuccess(ListResult().apply { count = 2; items = recents })
            shadowOf(Looper.getMainLooper()).idle()
            val pager = SportsSearchViewPager(activity, null).apply { setViewData(search.results.value) }
            val container = FrameLayout(activity)
            val page = DataBindingUtil.getBinding<ItemGroupBinding>(pager.adapter!!.instantiateItem(container, 0) as View)!!
            val rows = shown(container, page.apply { executePendingBindings() }.listView)
            assertEquals(listOf(SwipeFoodItemBinding::class, SwipeFoodItemBinding::class, TextItemBinding::class), rows.map { it::class })
        }
    }

    // the rows' bindings, once the list is laid out at 1080x1920
    private fun shown(container: View, list: RecyclerView): List<ViewDataBinding> {
        container.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 1080, 1920)
        return List(list.adapter!!.itemCount) { (list.findViewHolderForAdapterPosition(it) as SingleTypeAdapter.Holder).binding }
    }
}
