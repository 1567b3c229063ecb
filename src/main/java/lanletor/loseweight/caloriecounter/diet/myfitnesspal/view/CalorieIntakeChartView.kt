/*
 * Shows a horizontal RecyclerView of measurements beside a NumMarkView scale, and places a target
 * line over the chart. The adapter and the three child views are fetched lazily through provider
 * objects, and init first inflates the layout, then connects the adapter through a horizontal
 * layout manager. Callers push rows with setMeasurements or setEntries and scale values with
 * setMarkers or setSplitSizes. onMeasure then reads the marker view's target, maximum and height
 * to set the line's top margin.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.model.Measurement
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.e_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.callback.CalorieIntakeAdapter
import java.util.ArrayList
import app.chart.ui.ChartLazyViewProvider
import app.chart.ui.ChartMarkerProvider
import app.chart.ui.ChartRecyclerProvider
import app.chart.ui.ChartTargetLineProvider
import strings.StringDecoder

class CalorieIntakeChartView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Each lazy member invokes a provider with this view and casts the result, so a provider that
     * yields another type throws ClassCastException the first time that member is read.
     */
    private val calIntakeRv: RecyclerView by lazy { ChartRecyclerProvider(this, 0)() as RecyclerView }
    private val rvAdapter: CalorieIntakeAdapter by lazy { ChartMarkerProvider(this, 0)() as CalorieIntakeAdapter }
    private val calIntakeMarker: NumMarkView by lazy { ChartLazyViewProvider(this, 0)() as NumMarkView }

    /**
     * Public so callers can reach the line, whose top margin onMeasure rewrites on every measure
     * pass.
     */
    val targetLineView: View by lazy { ChartTargetLineProvider(this, 0)() as View }


    init {
        // Inflation runs before the first read of calIntakeRv and rvAdapter below, so the lazy
        // providers run only after the layout's children exist.
        LayoutInflater.from(context).inflate(R.layout.calorie_intake_chart_view, this)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        calIntakeRv.layoutManager = linearLayoutManager
        calIntakeRv.adapter = rvAdapter
    }


    fun setMeasurements(measurements: ArrayList<Measurement>, curSelectIndex: Int) {
        // The adapter's list is replaced outright and then fully rebound, rather than updated item
        // by item.
        rvAdapter.items = measurements
        rvAdapter.notifyDataSetChanged()
        rvAdapter.curIndex = curSelectIndex
        try {
            // Scrolls to the last row so the end of the series is visible; any exception is
            // printed and swallowed, so the data set above remains in place.
            calIntakeRv.scrollToPosition(rvAdapter.itemCount - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val lp = targetLineView.layoutParams as LayoutParams
        val targetNum = calIntakeMarker.targetNum
        val maxMarker = calIntakeMarker.maxMarker
        val markersHeight = calIntakeMarker.measuredHeight
        // diff is the share of the scale's height above the target. For example, target 2000 with
        // max 2500 gives 0.2, so a 300 px scale and a 10 px line give 60 - 5 = 55, which centres
        // the line on the target.
        val diff = 1 - targetNum * 1f / maxMarker
        lp.topMargin = (diff * markersHeight).toInt() - (targetLineView.measuredHeight / 2 + 0.5f).toInt()

        // Reassigning the params requests a new layout, which applies the new margin.
        targetLineView.layoutParams = lp
        e_2.m(
            "", "",
            StringDecoder.decode("", "") + lp.topMargin + StringDecoder.decode("", "") + targetNum +
                StringDecoder.decode("", "") + maxMarker + StringDecoder.decode("", "") + markersHeight,
            "", "", StringDecoder.decode("", "")
        )
    }

    fun setMarkers(markers: ArrayList<Int>, selectIndex: Int) {
        calIntakeMarker.updateMarkers(markers, selectIndex)
    }

    /**
     * Alias of setMarkers; target is passed on as the selection index.
     */
    fun setSplitSizes(splitSizes: ArrayList<Int>, target: Int) = setMarkers(splitSizes, target)

    /**
     * Alias of setMeasurements with the same arguments.
     */
    fun setEntries(entries: ArrayList<Measurement>, index: Int) = setMeasurements(entries, index)

}
