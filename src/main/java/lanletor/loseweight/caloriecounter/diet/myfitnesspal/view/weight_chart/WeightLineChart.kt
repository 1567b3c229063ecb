package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.weight_chart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart

/** The weight chart: a line chart on which a tap selects a weight only while marker clicks are enabled. */
class WeightLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LineChart(context, attrs) {

    private var markerClickEnabled = true

    fun setMarkerClickEnable(enabled: Boolean) {
        markerClickEnabled = enabled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        if (markerClickEnabled || event.actionMasked != MotionEvent.ACTION_UP) super.onTouchEvent(event) else true
}
