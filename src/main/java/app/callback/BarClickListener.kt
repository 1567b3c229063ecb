/*
 * Routes a click on a chart bar or a history row back to the adapter that drew it. Each public
 * constructor passes a fixed type tag to the private one, and onClick uses that tag to cast the
 * stored adapter and data back to their real types. For a step bar it toggles the adapter's
 * selectedPosition and redraws every row. For a history day it passes the row index to the
 * adapter's onDayClicked callback.
 */
package app.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.IndexedValue
import app.stepdata.DayEntry
import app.ui.stepdetail.HistoryDayAdapter

// type 0 handles a step chart bar, any other type a history day
class BarClickListener private constructor(
    private val type: Int,
    private val adapter: RecyclerView.Adapter<*>,
    private val index: Int,
    private val data: Any
) : View.OnClickListener {

    /**
     * Tags StepChartAdapter clicks with 0. Its arguments come in the order index, then data.
     */
    constructor(adapter: StepChartAdapter, index: Int, data: IndexedValue) :
            this(0, adapter, index, data)

    /**
     * Tags HistoryDayAdapter clicks with 1. Its arguments come in the order data, then index.
     */
    constructor(adapter: HistoryDayAdapter, data: DayEntry, index: Int) :
            this(1, adapter, index, data)

    override fun onClick(v: View) {

        when (type) {

            0 -> {

                // The casts hold because the private constructor is reached only through the two
                // public ones, which fix the tag to match the adapter type.
                val step = adapter as StepChartAdapter
                val diary = data as IndexedValue

                // A second click on the selected bar clears the selection. For example, with bar 3
                // selected, clicking 3 gives -1 and clicking 5 gives 5.
                step.selectedPosition =
                    if (step.selectedPosition == index) -1 else index

                // Elvis binds tighter than <=, so a bar with no item or with zero steps never
                // stays selected.
                if (diary.item?.steps ?: 0 <= 0)
                    step.selectedPosition = -1

                // Every row is redrawn, because the previously selected bar must also hide its
                // arrow.
                step.notifyDataSetChanged()
            }

            else -> {

                val history = adapter as HistoryDayAdapter
                val day = data as DayEntry

                // Days with no steps ignore the click. If onDayClicked is null, nothing is called.
                if (day.steps > 0)
                    history.onDayClicked?.invoke(index)
            }
        }
    }
}
