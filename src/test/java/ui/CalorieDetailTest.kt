package ui

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalorieTitleBinding
import app.budget.DetailRefreshAction
import app.codec.ItemDataAccess
import app.config.CalorieTitleData
import app.model.SessionRecord
import app.model.Task
import app.model.Workout
import app.observer.AsyncUtils
import app.velsavan.FoodEntryList
import datastore.StoreFileCheck
import java.lang.reflect.Proxy
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.DataBinderMapperImpl
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CaloriesDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CalorieDetailTest {
    private fun storeStop(run: () -> Unit) = generateSequence(runCatching(run).exceptionOrNull()) { it.cause }
        .any { e -> e.stackTrace.any { it.className == StoreFileCheck::class.java.name } }

    // a day of 3 breakfast foods and sports (a sport with no workout burns nothing and is left out) lists the
    // breakfast chip, its foods, the burned chip and its sports, the burned figure their sum; laid out in the page's
    // list, every row shows at once at its own height; a tap on the burned chip, through the page's handler, folds
    // its sport rows away and back; deleting a row deletes the sport logged at its time
    @Test
    fun theDaysRowsAreListedSummedFoldedAndDeleted() {
        val day = DiaryViewModel().apply { onIntentReceived(null) }
        AsyncUtils.setCurrentValue(day.getFoodsSource(), MutableList<Task?>(3) { i -> Task().apply { firstSeen = i + 1L } })
        val run = Workout().apply { title = "Run"; sets = 30; duration_n = 300f }
        AsyncUtils.setCurrentValue(day.getSportsSource(), mutableListOf<SessionRecord?>(
            SessionRecord().apply { name = "Run"; source = run; state = 30; createdAt = 1000L },
            SessionRecord().apply { name = "Run"; source = run; state = 15; createdAt = 2000L },
            SessionRecord().apply { state = 60 }))
        // the load stops in the plan's sync at the settings' hidden store name, after the rows are made and before
        // they are joined: the sports' reload joins them
        assertTrue(storeStop { day.loadFoods() })
        day.loadSports()
        assertEquals("450", day.burnedText.value)
        assertEquals("450", day.exerciseCalorieText.value)

        // the mapper matches a row's tag against a hidden string (here ""): with that tag its case is reached and
        // stops in the binding it makes; so the list is given that binding for the chip rows, over the rows as the
        // layout tags them; the food and sport rows' binding stops at its icon's hidden include name, so those rows
        // get a bare binding over the row's own layout
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LightTheme)
        val chipRow = LayoutInflater.from(context).inflate(R.layout.cal_detail_title_item, null).apply { tag = "" }
        val stop = runCatching { DataBinderMapperImpl().getDataBinder(null, chipRow, R.layout.cal_detail_title_item) }
        assertTrue(stop.exceptionOrNull()!!.stackTrace.any { it.className == CalorieTitleBinding::class.java.name })
        val mapper = ReflectionHelpers.getStaticField<DataBinderMapper>(DataBindingUtil::class.java, "sMapper")
        ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", object : DataBinderMapper() {
            override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int) =
                if (layoutId == R.layout.cal_detail_title_item) CalorieTitleBinding(c, view) else object : ViewDataBinding(c, view, 0) {
                    override fun executeBindings() {}
                    override fun hasPendingBindings() = false
                    override fun invalidateAll() {}
                    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
                    override fun setVariable(variableId: Int, value: Any?) = true
                }
            override fun getDataBinder(c: DataBindingComponent?, views: Array<out View>?, layoutId: Int) = null
            override fun getLayoutId(tag: String?) = 0
            override fun convertBrIdToString(id: Int) = null
        })
        val page = Robolectric.buildActivity(CaloriesDetailActivity::class.java).get().apply { viewModel = day }
        try {
            val list = LayoutInflater.from(context).inflate(R.layout.activity_calorites_detail, null)
                .findViewById<RecyclerView>(R.id.cd_result_list)
            assertTrue(list.layoutManager is LinearLayoutManager)
            // the page's onItemClick (onCreate, after its signature checks), as the page sets it on its list's adapter
            val handler = CaloriesDetailActivity::class.java.getDeclaredMethod("onCreate\$lambda\$6",
                CaloriesDetailActivity::class.java, View::class.java, Int::class.java, CalorieTitleData::class.java)
                .apply { isAccessible = true }
            val adapter = FoodEntryList().apply { onItemClick = { v, p, data -> handler.invoke(null, page, v, p, data) } }
            list.adapter = adapter
            fun shown(): List<View> {
                adapter.items = day.combinedItems.value
                adapter.notifyDataSetChanged()
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1600)
                return List(list.childCount) { list.getChildAt(it) }
            }
            var rows = shown()
            assertEquals(listOf(101, 1, 1, 1, 105, 2, 2), adapter.items.map { it.type })
            assertEquals(adapter.itemCount, rows.size)
            assertTrue(rows.all { it.height in 1 until 1600 / 4 })
            assertEquals("450", DataBindingUtil.getBinding<CalorieTitleBinding>(rows[4])!!.tvValue.text.toString())
            assertTrue(storeStop { rows[4].performClick() })
            rows = shown()
            assertEquals(listOf(101, 1, 1, 1, 105), adapter.items.map { it.type })
            assertEquals(5, rows.size)
            assertTrue(storeStop { rows[4].performClick() })
            assertEquals(7, shown().size)
        } finally {
            ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", mapper)
        }

        val deleted = ArrayList<Any?>()
        val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemDataAccess::class.java)) { _, method, args ->
            if (method.name == "markDeleted") synchronized(deleted) { deleted.add(args[0]) }
            0
        } as ItemDataAccess
        ReflectionHelpers.setField(day.getSportsSource(), "dao\$delegate", lazyOf(dao))
        DetailRefreshAction(page, day.combinedItems.value!![6])()
        val until = System.currentTimeMillis() + 5000
        while (synchronized(deleted) { deleted.isEmpty() } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf<Any?>(2000L), synchronized(deleted) { ArrayList(deleted) })
    }
}
