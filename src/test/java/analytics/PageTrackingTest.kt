package analytics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.binding.DocumentCardBinding
import app.codec.WeightDao
import app.listeners.HomeDailyFragment
import app.model.food.FoodItem
import app.oldstore.SettingsStore
import app.prefs.AppSettings
import app.prefs.WeightRepository
import datastore.StoreContext
import fooditem.FoodItemViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.report.HealthReportActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.bmi.BMIView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.lang.reflect.Proxy

/** A main-screen tab as the tracker sees it (the real tabs' views stop at the mapper's hidden tag). */
class Tab(private val name: String) : TrackedFragment() {
    override fun getTrackingName() = name
}

@RunWith(RobolectricTestRunner::class)
class PageTrackingTest {
    // Page tracking holds its reports until the main screen has opened once (flagV0): it reads that setting when it
    // is made, and stops there at the settings' hidden store name.
    @Test
    fun trackingStartsByReadingWhetherTheMainScreenOpened() {
        val stop = assertThrows(IllegalStateException::class.java) { AnalyticsApp.getInstance() }
        assertTrue(stop.stackTrace.any { it.className == PageTracker::class.java.name && it.methodName == "<init>" })
        assertTrue(stop.stackTrace.any { it.methodName == "getFlagV0" })
    }

    // Home → Mine → the report with its BMI card → back (then the main screen's tabs resume): the report's held Mine
    // page records no visit, so the hidden Home tab's resume sends none and the Mine tab stays the tracked page, so a
    // later switch to Home can send its leave (its time on screen). Below the settings stores', the
    // database's and the BMI scale's hidden names, as in HealthReportTest; the report stays started (its resume ends the
    // process at the integrity check).
    @Test
    fun theReportsBmiCardRecordsNoVisit() {
        val app = RuntimeEnvironment.getApplication()
        AppDatabase.instance = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        ReflectionHelpers.setField(WeightRepository.getInstance(app), "weightDao",
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WeightDao::class.java)) { _, _, _ -> null })
        listOf(SettingsStore.getInstance(app), AppSettings.get(app)).forEachIndexed { i, store ->
            ReflectionHelpers.setField(StoreContext::class.java, store, "dataStore\$delegate",
                lazyOf(PreferenceDataStoreFactory.create { File(app.filesDir, "store$i.preferences_pb") }))
        }
        try {
            val tracker = AnalyticsApp.getInstance()
            val home = Tab(HomeDailyFragment::class.java.simpleName)
            val mine = Tab(MineFragment::class.java.simpleName)
            val main = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val tabs = main.get().supportFragmentManager
            tabs.beginTransaction().add(home, "0").commitNow()
            tabs.beginTransaction().hide(home).add(mine, "1").commitNow()
            main.pause().stop()
            val screen = Robolectric.buildActivity(HealthReportActivity::class.java)
            runCatching { screen.create() }
            val report = screen.start().get()
            val row = LayoutInflater.from(report).cloneInContext(report).apply {
                factory2 = object : LayoutInflater.Factory2 {
                    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                        if (name == BMIView::class.java.name) View(context, attrs) else null
                    override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
                }
            }.inflate(R.layout.item_healthy_report_doc_bmi, null)
            FoodItemViewModel(report).bind(DocumentCardBinding(null, row), FoodItem().apply { type = 2 }, object : RecyclerView.ViewHolder(row) {}, 0)
            main.restart().resume()
            assertEquals(mine.getTrackingName(), tracker.currentEntry.category)
        } finally {
            AppDatabase.instance = null
            WeightRepository.instance = null
            AppSettings.instance = null
            for (type in listOf(SettingsStore::class.java, AnalyticsApp::class.java)) ReflectionHelpers.setStaticField(type, "instance", null)
        }
    }
}
