/*
 * Builds a water history chart from an inflated layout: a horizontal RecyclerView of day bars
 * filled by a WaterHistoryAdapter, a WaterNumMarkView holding the amount scale, and a target line
 * view. The child views and adapter come from lazy holders and are cast on each read, so the
 * layout must be inflated, as init does first, before they are touched. setDayCals feeds the
 * adapter and scrolls to the last item, and setMarkers rebuilds the labels on the scale. onMeasure
 * moves the target line to the target's height on the scale after each measure pass.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.e_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

import app.callback.WaterHistoryAdapter

import java.util.ArrayList

import app.chart.ui.ChartLazyViewProvider
import app.chart.ui.ChartMarkerProvider
import app.chart.ui.ChartRecyclerProvider
import app.chart.ui.ChartTargetLineProvider

import app.water.WaterDayRecord

import strings.StringDecoder

import app.lazy.LazyUtils

class WaterChartView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    private var target = 0
    private val rvAdapterLazy = LazyUtils.create(ChartLazyViewProvider(this, 3))
    val rvAdapter: WaterHistoryAdapter
        get() = rvAdapterLazy.value as WaterHistoryAdapter

    private val waterRvLazy = LazyUtils.create(ChartTargetLineProvider(this, 1))
    private val waterRv: RecyclerView
        get() = waterRvLazy.value as RecyclerView

    private val waterMarkerLazy = LazyUtils.create(ChartMarkerProvider(this, 2))
    private val waterMarker: WaterNumMarkView
        get() = waterMarkerLazy.value as WaterNumMarkView

    private val targetLineLazy = LazyUtils.create(ChartRecyclerProvider(this, 2))
    val targetLineView: View
        get() = targetLineLazy.value as View

    init {
        LayoutInflater.from(context).inflate(R.layout.water_chart_view, this)
        waterRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        waterRv.adapter = rvAdapter
    }

    /**
     * Replaces all items and the maximum at once; the scroll is posted so that it runs after the
     * RecyclerView has processed the change.
     */
    fun setDayCals(items: ArrayList<WaterDayRecord>, target: Int) {
        this.target = target
        rvAdapter.maxValue = this.target
        rvAdapter.items = items
        rvAdapter.notifyDataSetChanged()
        waterRv.post { scrollToLast(this) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val layoutParams = targetLineView.layoutParams as ConstraintLayout.LayoutParams
        val targetNum = waterMarker.getTargetNum()

        val maxMarker = waterMarker.maxMarker
        val measuredHeight1 = waterMarker.getMeasuredHeight()
        val view = targetLineView
        val measuredHeight2 = view.getMeasuredHeight()

        // Places the line's center at the target's share of the scale height, measured from the
        // top: a target of 2000 against a max of 4000 on a 400 px scale with a 20 px line gives
        // 200 − 10 = 190.
        val topMargin = ((1 - 1.0f * targetNum / maxMarker) * measuredHeight1).toInt() - (measuredHeight2 / 2 + 0.5f).toInt()
        layoutParams.topMargin = topMargin
        targetLineView.layoutParams = layoutParams
        e_2.m(
            "", "",
            StringDecoder.decode("", "") + layoutParams.topMargin +
                StringDecoder.decode("", "") + targetNum + StringDecoder.decode("", "") +
                maxMarker + StringDecoder.decode("", "") + measuredHeight1,
            "", "", StringDecoder.decode("", "")
        )

    }

    /**
     * Rebuilds the scale from scratch: the labels are removed and re-added in list order, each
     * tagged with its number, and the target label is added last only when target is not negative.
     */
    fun setMarkers(v: ArrayList<Int>, target: Int) {
        val waterMarker = waterMarker
        waterMarker.target = target
        val markers = waterMarker.markers
        markers.clear()
        markers.addAll(v)
        waterMarker.removeAllViews()
        waterMarker.targetView = null
        val inflater = LayoutInflater.from(waterMarker.context)
        for (num in markers) {
            val markTv = inflater.inflate(R.layout.num_mark_tv, waterMarker, false) as TextView
            markTv.text = num.toString()
            markTv.tag = num
            waterMarker.addView(markTv)
        }
        if (target >= 0) {
            waterMarker.targetView = inflater.inflate(R.layout.water_num_marker_target, waterMarker, false)
            val targetTv = waterMarker.targetView?.findViewById<TextView>(R.id.water_nm_target_tv)
            targetTv?.text = target.toString()
            waterMarker.targetView?.tag = target
            waterMarker.addView(waterMarker.targetView)
            // The target label spans the full width of the scale; its layout params exist because
            // inflating with a parent assigns them.
            waterMarker.targetView?.layoutParams!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The new layout pass re-measures this view, and onMeasure then repositions the target
        // line.
        waterMarker.requestLayout()
    }

    /** The day bars of the history ([setDayCals]). */
    fun setEntries(records: ArrayList<WaterDayRecord>, max: Int) = setDayCals(records, max)

    /** The amount scale beside the bars and the goal mark ([setMarkers]). */
    fun setData(splitSizes: ArrayList<Int>, highlightIndex: Int) = setMarkers(splitSizes, highlightIndex)

    companion object {
        fun scrollToLast(view: WaterChartView) {
            scrollToLastItem(view)
        }

        private fun scrollToLastItem(view: WaterChartView) {
            try {
                // The last index is itemCount - 1, so an empty adapter asks for -1; any exception
                // is printed rather than thrown.
                view.waterRv.scrollToPosition(view.rvAdapter.itemCount - 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
