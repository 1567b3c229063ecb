package app.util2

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DocumentCardBinding
import app.model.food.FoodItem
import app.prefs.WeightRepository
import fooditem.FoodItemViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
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
        val activity = Robolectric.buildActivity(Activity::class.java).get()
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
        val stop = assertThrows(IllegalArgumentException::class.java) { report.bind(card, bmi, holder, 1) }
        assertTrue(stop.stackTrace.any { it.className == WeightRepository::class.java.name })
    }
}
