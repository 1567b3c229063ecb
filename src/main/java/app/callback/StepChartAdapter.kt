/*
 * Draws one vertical bar per IndexedValue for a horizontal step chart. Each bar's height is scaled
 * against the largest index or step count in the list, and its fill is the share of index reached
 * by the steps. The date label is bold and accent-coloured for today. The selected bar shows an
 * arrow and its step count. Each row gets a BarClickListener that changes selectedPosition and
 * calls notifyDataSetChanged, so selection lives only in this adapter and is applied on rebind.
 */
package app.callback

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.model.IndexedValue
import strings.StringDecoder
import app.util2.CalendarUtils
import app.util2.DateTimeUtils
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.VerticalProgressView

class StepChartAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly and must notify the adapter themselves after changing it.
     */
    val values = ArrayList<IndexedValue>()

    /**
     * Resolved lazily on first bind. This is the pixel height reached by the largest value in the
     * list.
     */
    private val barMaxHeight by lazy {
        context.resources.getDimension(R.dimen.dp_150)
    }

    private val lineHeight by lazy {
        context.resources.getDimension(R.dimen.dp_14)
    }

    /**
     * A value of -1 means no bar is selected. BarClickListener sets this field.
     */
    var selectedPosition: Int = -1

    /**
     * Captured when the adapter is created. It stays fixed unless a caller reassigns it.
     */
    var today: Long = CalendarUtils.todayStart()

    override fun getItemCount(): Int = values.size

    @SuppressLint("")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        if (holder !is BarViewHolder)
            return

        // The height below is barMaxHeight * max(index, steps) / max(largest steps, largest
        // index). For example, with 450px, index 8000, steps 4000 and a largest step count of
        // 12000, the bar is 450*8000/12000 = 300px. The 8000 fallback applies only when the list
        // is empty.
        val entry = values[position]

        // bar height relative to the largest goal or step count in the list
        holder.progressView.layoutParams.height =
            (
                    (
                            barMaxHeight *
                                    maxOf(
                                        entry.index,
                                        entry.item?.steps ?: 0
                                    )
                            ) /
                            maxOf(
                                values.maxByOrNull { it.item?.steps ?: 0 }
                                    ?.item?.steps
                                    ?: 0,
                                values.maxByOrNull { it.index }
                                    ?.index
                                    ?: 8000
                            )
                    ).toInt()

        holder.selectedArrow.visibility = View.INVISIBLE

        // The fill ratio is steps divided by index. For example, 4000 steps against an index of
        // 8000 gives 0.5, and a missing item gives 0.
        holder.progressView.setProgress(
            ((entry.item?.steps ?: 0) * 1f) / entry.index
        )

        // An entry with no item falls back to 0L, which is then normalised by startOfDay.
        val day = entry.item?.let {
            TextViewUtils.getCalendarMillis(it)
        } ?: 0L

        val dateStr = DateTimeUtils.getDayOfMonth(
            CalendarUtils.startOfDay(day)
        )

        holder.dateText.text = dateStr

        // Today's bar is bold with the accent colour, and every other day is normal weight in
        // grey. Selection can restyle non-today bars further down.
        val textColor =
            if (CalendarUtils.startOfDay(day) == today) {

                holder.dateText.setTypeface(
                    Typeface.create(
                        context.getString(2131821874),
                        Typeface.BOLD
                    )
                )

                R.color.color_7487CB
            } else {

                holder.dateText.setTypeface(
                    Typeface.create(
                        context.getString(2131821874),
                        Typeface.NORMAL
                    )
                )

                R.color.black_alp06_222222
            }

        holder.dateText.setTextColor(
            context.getColor(textColor)
        )

        // The month label appears only where the day string equals the StringDecoder result. Other
        // rows use INVISIBLE, so they keep the label's space and stay aligned.
        if (TextUtils.equals(StringDecoder.decode("", ""), dateStr)) {

            holder.monthText.text =
                DateTimeUtils.formatDateSmart(
                    context,
                    CalendarUtils.startOfDay(day)
                )

            holder.monthText.visibility = View.VISIBLE

        } else {

            holder.monthText.visibility = View.INVISIBLE
        }

        holder.tipText.text =
            entry.item?.steps.toString()

        val isSelected = selectedPosition == position

        // These GONE values replace the INVISIBLE set earlier, so only the selected bar shows its
        // arrow and step count.
        holder.selectedArrow.visibility =
            if (isSelected) View.VISIBLE else View.GONE

        holder.numContainer.visibility =
            if (isSelected) View.VISIBLE else View.GONE

        // This recomputes whether the bar is today. Today keeps its accent style, and selection
        // restyles only the other days.
        val isCurrentSelected =
            CalendarUtils.startOfDay(
                values[position].item?.let {
                    TextViewUtils.getCalendarMillis(it)
                } ?: 0L
            ) == today

        if (!isCurrentSelected) {

            holder.dateText.setTypeface(
                Typeface.create(
                    context.getString(2131821874),
                    if (isSelected) Typeface.BOLD else Typeface.NORMAL
                )
            )

            holder.dateText.setTextColor(
                context.getColor(
                    if (isSelected)
                        R.color.black_222
                    else
                        R.color.black_alp06_222222
                )
            )
        }

        // A fresh listener captures this position. That stays correct because every selection
        // change rebinds all rows.
        holder.itemView.setOnClickListener(
            BarClickListener(
                this,
                position,
                entry
            )
        )
    }

    /**
     * All rows share one layout, so viewType is not used.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.item_rcv_step_chart_bar,
                    parent,
                    false
                )

        return BarViewHolder(view)
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse the references.
     */
    class BarViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        val progressView: VerticalProgressView =
            view.findViewById(R.id.cal_intake_progress_view)

        val dateText: AppCompatTextView =
            view.findViewById(R.id.tv_date)

        val selectedArrow: View =
            view.findViewById(R.id.iv_selected_arrow)

        val monthText: AppCompatTextView =
            view.findViewById(R.id.tv_month)

        val numContainer: RelativeLayout =
            view.findViewById(R.id.rl_num_container)

        val tipText: AppCompatTextView =
            view.findViewById(R.id.tv_num_tip)
    }
}
