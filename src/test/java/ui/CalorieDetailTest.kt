package ui

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalorieTitleBinding
import app.budget.DetailRefreshAction
import app.codec.ItemDataAccess
import app.model.SessionRecord
import app.model.Workout
import app.observer.AsyncUtils
import app.observer.SingleTypeAdapter
import app.velsavan.FoodEntryList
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
    // the day's list holds the burned chip and a row a sport (a sport with no workout burns nothing and is left
    // out), the burned figure is their sum; the chip's tap (its type checked, the day reloaded) folds the sport
    // rows away and back; the chip's row, made by the mapper's case, shows its total; deleting a row deletes the
    // sport logged at its time
    @Test
    fun theDaysSportsAreListedSummedAndDeleted() {
        val day = DiaryViewModel()
        val run = Workout().apply { title = "Run"; sets = 30; duration_n = 300f }
        AsyncUtils.setCurrentValue(day.getSportsSource(), mutableListOf<SessionRecord?>(
            SessionRecord().apply { name = "Run"; source = run; state = 30; createdAt = 1000L },
            SessionRecord().apply { name = "Run"; source = run; state = 15; createdAt = 2000L },
            SessionRecord().apply { state = 60 }))
        day.loadSports()
        assertEquals("450", day.burnedText.value)
        assertEquals("450", day.exerciseCalorieText.value)
        day.selectedMealTypes.add(105)
        day.loadFoods()
        assertEquals(listOf(105), day.combinedItems.value!!.map { it!!.type })
        day.selectedMealTypes.remove(105)
        day.loadFoods()
        val rows = day.combinedItems.value!!
        assertEquals(listOf(105, 2, 2), rows.map { it!!.type })

        // the mapper matches the row's tag against a hidden string (here ""): with that tag its case is reached and
        // stops in the binding it makes, which finds its root by the layout's own tag; so that binding is then made
        // over the row as the layout tags it
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LightTheme)
        fun chipRow() = LayoutInflater.from(context).inflate(R.layout.cal_detail_title_item, null)
        val stop = runCatching { DataBinderMapperImpl().getDataBinder(null, chipRow().apply { tag = "" }, R.layout.cal_detail_title_item) }
        assertTrue(stop.exceptionOrNull()!!.stackTrace.any { it.className == CalorieTitleBinding::class.java.name })
        val list = LayoutInflater.from(context).inflate(R.layout.activity_calorites_detail, null).findViewById<RecyclerView>(R.id.cd_result_list)
        assertTrue(list.layoutManager is LinearLayoutManager)
        val adapter = FoodEntryList().apply { items = rows }
        val chip = CalorieTitleBinding(null, chipRow())
        adapter.onBindViewHolder(SingleTypeAdapter.Holder(chip), 0)
        assertEquals("450", chip.tvValue.text.toString())

        val deleted = ArrayList<Any?>()
        val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemDataAccess::class.java)) { _, method, args ->
            if (method.name == "markDeleted") synchronized(deleted) { deleted.add(args[0]) }
            0
        } as ItemDataAccess
        ReflectionHelpers.setField(day.getSportsSource(), "dao\$delegate", lazyOf(dao))
        val activity = Robolectric.buildActivity(CaloriesDetailActivity::class.java).get()
        activity.viewModel = day
        DetailRefreshAction(activity, rows[2])()
        val until = System.currentTimeMillis() + 5000
        while (synchronized(deleted) { deleted.isEmpty() } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf<Any?>(2000L), synchronized(deleted) { ArrayList(deleted) })
    }
}
