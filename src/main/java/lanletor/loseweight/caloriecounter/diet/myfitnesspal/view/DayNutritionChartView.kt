/*
 * Shows a horizontal RecyclerView of ChartPoint entries beside a NumMarkView scale. The adapter,
 * the list and the marker view are fetched lazily from provider objects. init inflates the layout
 * before connecting the adapter through a horizontal layout manager. setDayNutrition replaces the
 * data and scrolls to the end, and setMarkers updates the scale.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.callback.DayNutritionAdapter
import java.util.ArrayList
import app.chart.ui.ChartDimenProvider
import app.chart.ui.ChartIntakeViewProvider
import app.chart.ui.ChartLazyViewProvider
import app.config.ChartPoint

class DayNutritionChartView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Each cast throws ClassCastException if its provider returns another type; the first reads
     * happen in init, after inflation.
     */
    private val rvAdapter: DayNutritionAdapter by lazy { ChartLazyViewProvider(this, 1)() as DayNutritionAdapter }
    private val nutritionRv: RecyclerView by lazy { ChartIntakeViewProvider(this, 0)() as RecyclerView }
    private val nutritionMarker: NumMarkView by lazy { ChartDimenProvider(this, 0)() as NumMarkView }

    init {
        LayoutInflater.from(context).inflate(R.layout.day_nutrition_chart_view, this)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        nutritionRv.layoutManager = linearLayoutManager
        nutritionRv.adapter = rvAdapter
    }

    fun setDayNutrition(dayNutritions: ArrayList<ChartPoint>,) {
        // The whole list is replaced and fully rebound.
        rvAdapter.items = dayNutritions
        rvAdapter.notifyDataSetChanged()
        try {
            // Targets the last position; any exception is printed rather than thrown, so the data
            // set above remains in place.
            nutritionRv.scrollToPosition(rvAdapter.itemCount - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setMarkers(markers: ArrayList<Int>) {
        // Always passes -1 as the selection index, whereas CalorieIntakeChartView forwards the
        // caller's index.
        nutritionMarker.updateMarkers(markers, -1)
    }

}
