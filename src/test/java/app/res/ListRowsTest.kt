package app.res

import analytics.AnalyticsApp
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.callback.ChartCardHolder
import app.model.IndexedValue
import app.model.food.FoodItem
import app.oldstore.SettingsStore
import app.prefs.AppSettings
import app.prefs.WeightRepository
import datastore.StoreContext
import fooditem.FoodItemViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.DataBinderMapperImpl
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterRecordRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.bmi.BMIView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ListRowsTest {
    // Lays the screen out at 1080x1920 and gives the list's rows that show, each as its width and height.
    private fun shown(screen: View, list: RecyclerView): List<Pair<Int, Int>> {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 1920)
        return List(list.childCount) { list.getChildAt(it) }.filter { it.width > 0 && it.height > 0 }.map { it.width to it.height }
    }

    // The Mine tab's list as the tab itself binds it, with its adapter and the 9 cards of its view model, the report's list with
    // its figure rows, and the Mine steps card's chart with a week of bars: every row shows, each at its own height (each
    // bar at its own width). The mapper matches a layout's tag against a hidden string (here ""): with that tag its case
    // for the layout is reached and stops in the binding it makes; so each layout is bound by that binding class, over
    // the layout as it tags its views.
    @Test
    fun everyRowShowsAtItsOwnSize() {
        val mapper = ReflectionHelpers.getStaticField<DataBinderMapper>(DataBindingUtil::class.java, "sMapper")
        ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", object : DataBinderMapper() {
            override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding {
                if (layoutId == R.layout.item_mine_bmi) return object : ViewDataBinding(c, view, 0) {
                    override fun executeBindings() {}
                    override fun hasPendingBindings() = false
                    override fun invalidateAll() {}
                    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
                    override fun setVariable(variableId: Int, value: Any?) = true
                }
                val tag = view.tag
                val stop = runCatching { DataBinderMapperImpl().getDataBinder(c, view.apply { this.tag = "" }, layoutId) }.exceptionOrNull()!!
                view.tag = tag
                val made = stop.stackTrace[stop.stackTrace.indexOfFirst { it.className == DataBinderMapperImpl::class.java.name } - 1]
                return Class.forName(made.className).constructors.single { it.parameterCount == 2 }.newInstance(c, view) as ViewDataBinding
            }
            override fun getDataBinder(c: DataBindingComponent?, views: Array<out View>?, layoutId: Int) = null
            override fun getLayoutId(tag: String?) = 0
            override fun convertBrIdToString(id: Int) = null
        })
        // the tab's tracking and the login card's premium check read the settings stores, the water and weight cards their
        // databases, whose names are hidden: files of the test's own and in-memory databases. The tab stays started: its
        // resume posts to a hidden bus key that all its cards observe
        val app = RuntimeEnvironment.getApplication()
        listOf(SettingsStore.getInstance(app), AppSettings.get(app)).forEachIndexed { i, store ->
            ReflectionHelpers.setField(StoreContext::class.java, store, "dataStore\$delegate",
                lazyOf(PreferenceDataStoreFactory.create { File(app.filesDir, "store$i.preferences_pb") }))
        }
        WaterRecordRepository.instance = Room.inMemoryDatabaseBuilder(app, WaterRecordRepository::class.java).build()
        AppDatabase.instance = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().get()
            // the BMI card's scale stops at its hidden colour: a plain view stands in its place, and the card, which its
            // binding reads as the scale, gets a bare binding over its own layout
            val inflater = LayoutInflater.from(activity).apply {
                factory2 = object : LayoutInflater.Factory2 {
                    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                        if (name == BMIView::class.java.name) View(context, attrs) else null
                    override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
                }
            }
            val mine = MineFragment().also { activity.supportFragmentManager.beginTransaction().add(it, "mine").commitNow() }.binding!!
            mine.executePendingBindings()
            val cards = shown(mine.root, mine.recyclerView)
            assertEquals(9, cards.size)
            assertTrue(cards.toString(), cards.all { it.second < 1920 / 4 })

            // the report's figure rows (its BMI row stops at its scale's hidden colour) in its list, given the layout
            // manager and adapter as the report's onBound and onCreate give them (its screen's binding stops at its top bar)
            val reportScreen = inflater.inflate(R.layout.activity_health_report, null)
            val report = reportScreen.findViewWithTag<BindableRecyclerView>("binding_2").apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = FoodItemViewModel(activity)
                setViewData(List(4) { FoodItem().apply { type = 3; title = "figure $it" } })
            }
            val rows = shown(reportScreen, report)
            assertEquals(4, rows.size)
            assertTrue(rows.toString(), rows.all { it.second < 1920 / 4 })

            val steps = (0 until mine.recyclerView.childCount).map { mine.recyclerView.getChildAt(it).tag }.filterIsInstance<ChartCardHolder>().single().chartView
            steps.setSteps(ArrayList(List(7) { IndexedValue(8000, null) }), true)
            val chart = steps.findViewById<RecyclerView>(R.id.rv)
            val bars = shown(mine.root, chart)
            assertEquals(7, bars.size)
            assertTrue(bars.toString(), bars.all { it.first < 1080 / 4 })
        } finally {
            ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", mapper)
            AppSettings.instance = null
            AppDatabase.instance = null
            WeightRepository.instance = null
            for (type in listOf(SettingsStore::class.java, AnalyticsApp::class.java)) ReflectionHelpers.setStaticField(type, "instance", null)
            WaterRecordRepository.instance = null
            WaterHistoryRepository.INSTANCE = null
        }
    }
}
