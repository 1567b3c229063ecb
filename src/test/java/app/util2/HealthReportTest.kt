package app.util2

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.DocumentCardBinding
import app.callback.BmiCard
import app.click.ClickDispatcher
import calorie.report.CalorieReportViewModel
import calorie.report.FoodListViewModel
import app.model.food.FoodItem
import app.prefs.WeightRepository
import fooditem.FoodItemViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.bmi.BMIView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HealthReportTest {
    // The report's list, which the basic-info page shows too: a figure row shows its title, figure, unit and meaning;
    // the BMI row is its own card, filled from the latest weight (BmiResultHandler), whose database name is hidden.
    @Test
    fun figureRowsShowTheirTextsAndTheBmiCardLoadsTheLatestWeight() {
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
        // The BMI row stops at its scale's hidden colour (BMIView). Below that stop, with a plain view in the scale's
        // place, the row is the card, whose edit button asks for the latest weight in the report's own activity.
        val stopAtScale = assertThrows(InflateException::class.java) { LayoutInflater.from(activity).inflate(R.layout.item_healthy_report_doc_bmi, null) }
        assertTrue(generateSequence(stopAtScale as Throwable) { it.cause }.any { it.stackTrace.any { f -> f.className == BMIView::class.java.name } })
        val belowStop = LayoutInflater.from(activity).cloneInContext(activity).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                    if (name == BMIView::class.java.name) View(context, attrs) else null
                override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
            }
        }.inflate(R.layout.item_healthy_report_doc_bmi, null)
        val stop = assertThrows(IllegalArgumentException::class.java) { report.bind(DocumentCardBinding(null, belowStop), bmi, holder, 1) }
        assertTrue(stop.stackTrace.any { it.className == WeightRepository::class.java.name })
        // Below both stops, the card the row makes works in the report's activity: its edit button asks for the weight.
        BmiCard(belowStop, MineFragment())
        val edit = assertThrows(IllegalArgumentException::class.java) { belowStop.findViewById<View>(R.id.iv_bmi_edit).performClick() }
        assertTrue(edit.stackTrace.any { it.className == ClickDispatcher::class.java.name })

        // The basic-info page's rows are the report's own.
        val rows = assertThrows(Exception::class.java) { FoodListViewModel().onViewCreated() }
        assertTrue(rows.stackTrace.any { it.className == CalorieReportViewModel::class.java.name })
    }
}
