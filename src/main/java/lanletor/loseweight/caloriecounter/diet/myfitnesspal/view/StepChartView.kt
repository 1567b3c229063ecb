/*
 * A horizontal chart of daily step bars shown in a RecyclerView, overlaid with a NumMarkView scale
 * and a target line. setSteps swaps the adapter's values and can jump to the newest end, and
 * setMarkerValues feeds the scale. onMeasure places the target line at the marker's target height
 * after each measure pass. The child views are looked up lazily, so the inflated layout must
 * contain rv, cal_intake_marker and target_line, or the first access throws.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.DebugLog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.StepChartAdapter
import app.chart.ui.VisibleRangeScrollListener
import app.model.IndexedValue
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import strings.StringDecoder

class StepChartView : ConstraintLayout {
    private val rvAdapter by lazy {
        StepChartAdapter(context)
    }
    private val stepsRv by lazy {
        val rv = findViewById<RecyclerView>(R.id.rv)!!
        rv
    }
    private val calIntakeMarker by lazy {
        val marker = findViewById<NumMarkView>(R.id.cal_intake_marker)!!
        marker
    }
    val targetLineView: View by lazy {
        findViewById<View>(R.id.target_line)!!
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        LayoutInflater.from(context).inflate(R.layout.step_chart_view, this)

        // With reverse layout, position 0 sits at the right-hand edge and higher positions extend
        // to the left.
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true).apply {
            reverseLayout = true
        }
        stepsRv.layoutManager = manager
        stepsRv.adapter = rvAdapter

        stepsRv.addOnScrollListener(VisibleRangeScrollListener(manager, this))
    }

    var visiRangeChangeListener: ((first:Int, last:Int) -> Unit)? = null

    fun setSteps(indexedValues: ArrayList<IndexedValue>, moveToEnd: Boolean) {
        try {
            rvAdapter.today = CalendarUtils.today()
            val values = rvAdapter.values
            // The list is emptied and notified before it is refilled. An exception from any of
            // these steps is printed, and the scroll below still runs.
            values.clear()
            rvAdapter.notifyDataSetChanged()
            values.addAll(indexedValues)
            rvAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!moveToEnd) return
        // Because the layout is reversed, position 0 is the right-hand end, so this scroll reveals
        // that end of the list.
        stepsRv.scrollToPosition(0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: targetNum 2000, maxMarker 4000, markerHeight 400 and a 4 px line give (1 - 0.5)
        // * 400 = 200, minus 2, so topMargin is 198. When maxMarker is 0 the ratio is non-finite
        // before toInt.
        val params = targetLineView.layoutParams as ConstraintLayout.LayoutParams
        val targetNum = calIntakeMarker.targetNum
        val maxMarker = calIntakeMarker.maxMarker
        val markerHeight = calIntakeMarker.measuredHeight
        // Center the target line on the marker position of the target value
        params.topMargin = ((1 - targetNum * 1f / maxMarker) * markerHeight).toInt() - ((targetLineView.measuredHeight / 2 + 0.5f).toInt())
        // Assigning the params back requests another layout, so the new margin takes effect on
        // that pass.
        targetLineView.layoutParams = params
        // Logs the computed margin together with targetNum, maxMarker and markerHeight.
        DebugLog.log(
            "", "",
            StringDecoder.decode("", "") + params.topMargin + StringDecoder.decode("", "") + targetNum +
                StringDecoder.decode("", "") + maxMarker + StringDecoder.decode("", "") + markerHeight,
            "", "", StringDecoder.decode("", "")
        )
    }

    /**
     * The target line is repositioned from the marker's targetNum and maxMarker only inside
     * onMeasure.
     */
    fun setMarkerValues(valueList: ArrayList<Int>, maxNum: Int) {
        calIntakeMarker.updateMarkers(valueList, maxNum)
    }
}
