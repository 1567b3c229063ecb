package app.util2

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsApp
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.codec.WeightDao
import app.oldstore.SettingsStore
import datastore.StoreContext
import app.binding.DocumentCardBinding
import app.dialogs.CalorieInputDialogFragment
import app.prefs.AppSettings
import calorie.report.CalorieReportViewModel
import calorie.report.FoodListViewModel
import app.model.food.FoodItem
import app.prefs.WeightRepository
import fooditem.FoodItemViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class HealthReportTest {
    // The report's list, which the basic-info page shows too: a figure row shows its title, figure, unit and meaning;
    // the BMI row is its own card, which stops at its scale.
    @Test
    fun figureRowsShowTheirTextsAndTheBmiRowStopsAtItsScale() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        val report = FoodItemViewModel(activity)
        val bmr = FoodItem().apply { type = 3; title = "BMR"; value = "1520"; detail = "kcal"; subtitle = "a day at rest" }
        val card = DocumentCardBinding(null, LayoutInflater.from(activity).inflate(report.getLayoutId(bmr.type), null))
        val holder = object : RecyclerView.ViewHolder(card.root) {}
        report.bind(card, bmr, holder, 0)
        val texts = listOf(R.id.tv_title_text, R.id.tv_common_value, R.id.tv_common_value_small, R.id.tv_doc_content)
            .map { card.root.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("BMR", "1520", "kcal", "a day at rest"), texts)

        val bmi = FoodItem().apply { type = 2 }
        assertEquals(R.layout.item_healthy_report_doc_bmi, report.getLayoutId(bmi.type))
        // The BMI row stops at its scale's hidden colour (BMIView).
        val stopAtScale = assertThrows(InflateException::class.java) { LayoutInflater.from(activity).inflate(R.layout.item_healthy_report_doc_bmi, null) }
        assertTrue(generateSequence(stopAtScale as Throwable) { it.cause }.any { it.stackTrace.any { f -> f.className == BMIView::class.java.name } })

        // The basic-info page's rows are the report's own.
        val rows = assertThrows(Exception::class.java) { FoodListViewModel().onViewCreated() }
        assertTrue(rows.stackTrace.any { it.className == CalorieReportViewModel::class.java.name })
    }

    // Below the BMI row's stops (a plain view in the scale's place; the database's hidden name and schema, the settings
    // stores' hidden names: an unopened in-memory database and a weight table that finds none, files of the test's own), the
    // card's edit and input buttons on the report screen open the BMI dialog over the report (its page's fragment manager is
    // the report's); the dialog's own view then stops at the mapper's hidden tag, before any figure goes in.
    @Test
    fun bmiCardButtonsOpenTheBmiDialogOverTheReport() = belowReportStores {
        val row = reportsBmiRow()
        for (button in listOf(R.id.iv_bmi_edit, R.id.tv_bt_input_bmi)) {
            row.findViewById<View>(button).performClick()
            val stop = assertThrows(IllegalArgumentException::class.java) {
                repeat(300) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            }
            assertTrue(stop.message!!.startsWith("layout/layout_dialog_calorie_input_height_weight"))
            assertTrue(stop.stackTrace.any { it.className == CalorieInputDialogFragment::class.java.name && it.methodName == "onCreateView" })
        }
    }
}

/** Runs [run] below the stores' hidden names: an unopened in-memory database, a weight table that finds none, settings files of the test's own. */
fun belowReportStores(run: () -> Unit) {
    val app = RuntimeEnvironment.getApplication()
    AppDatabase.instance = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    ReflectionHelpers.setField(WeightRepository.getInstance(app), "weightDao",
        Proxy.newProxyInstance(WeightDao::class.java.classLoader, arrayOf(WeightDao::class.java)) { _, _, _ -> null })
    listOf(SettingsStore.getInstance(app), AppSettings.get(app)).forEachIndexed { i, store ->
        ReflectionHelpers.setField(StoreContext::class.java, store, "dataStore\$delegate",
            lazyOf(PreferenceDataStoreFactory.create { File(app.filesDir, "store$i.preferences_pb") }))
    }
    try {
        run()
    } finally {
        AppDatabase.instance = null
        WeightRepository.instance = null
        AppSettings.instance = null
        for (type in listOf(SettingsStore::class.java, AnalyticsApp::class.java)) ReflectionHelpers.setStaticField(type, "instance", null)
    }
}

/**
 * The report screen, started (its own binding stops at the mapper's hidden tag; its activity stands below that stop),
 * with its BMI row bound by the report's adapter; a plain view stands in the scale's place (its hidden colour).
 */
fun reportsBmiRow(): View {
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
    return row
}
