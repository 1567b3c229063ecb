/*
 * Picks one chart value by the kind code, looking it up again on every call. Kind 0 gives a
 * NumMarkView child, and kind 1 or any other kind gives a dimension in pixels as a Float.
 */
package app.chart.ui

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.DayNutritionChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.NumMarkView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.fasts.RecordFastingBgView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaterNumMarkView

class ChartDimenProvider(
    private val view: View,
    private val kind: Int,
) : () -> Any? {
    /**
     * The kind must match the view's concrete class, because a mismatched cast throws
     * ClassCastException. For example, kind 1 with a WaterNumMarkView fails.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (view as DayNutritionChartView).markView
        // getDimension converts the sp or dp resource to pixels for the current display, so the
        // result depends on density and font scale.
        1 -> (view as RecordFastingBgView).resinfo
        else -> (view as WaterNumMarkView).resinfo
    }

    private val DayNutritionChartView.markView
        get() = findViewById<NumMarkView>(R.id.day_nutrition_marker)

    private val RecordFastingBgView.resinfo
        get() = resources.getDimension(R.dimen.sp_12)

    private val WaterNumMarkView.resinfo
        get() = resources.getDimension(R.dimen.dp_49)
}
