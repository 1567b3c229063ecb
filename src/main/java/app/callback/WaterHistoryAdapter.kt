/*
 * Draws one vertical bar per WaterDayRecord, with a day label and a count bubble for the tapped
 * day. The caller fills items and maxValue, and the adapter scales each bar against that maxValue.
 * selectedDate holds the time of the tapped record. A tap stores it and rebinds every row, and
 * binding clears it again when that day has no consumption.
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
import app.util2.DateTimeUtils
import app.util2.CalendarUtils
import app.water.WaterDayRecord
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.VerticalProgressView
import java.util.Calendar
import kotlin.math.max

class WaterHistoryAdapter(val context: Context) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<WaterDayRecord>()

    /**
     * Must be set above 0 before binding, because each bar height is divided by it.
     */
    var maxValue = 0

    /**
     * Pixel height of a bar whose amount equals maxValue.
     */
    val maxBarHeight by lazy { context.resources.getDimension(R.dimen.dp_150) }

    val smallPadding = context.resources.getDimension(R.dimen.dp_8).toInt()

    val largePadding = context.resources.getDimension(R.dimen.dp_5).toInt()

    /**
     * -1 means no day is selected.
     */
    var selectedDate = -1L

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WaterViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_rcv_water, parent, false)
        )
    }

    @SuppressLint("")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is WaterViewHolder) return
        val record = items[position]
        val progressView = holder.progressView
        val maxAmount = max(record.goal, record.consumed)
        // The height uses the larger of goal and consumed, so a day over its goal is drawn taller.
        // The product is a Float before the division: with 300px, a goal of 2000, 1500 consumed
        // and maxValue 2500, the bar is 300*2000/2500 = 240px.
        progressView.layoutParams.height = (maxBarHeight * maxAmount / maxValue).toInt()
        val selectedArrow = holder.selectedArrow
        selectedArrow.visibility = View.INVISIBLE
        // Float division: 1500 consumed against a 2000 goal gives 0.75, and values go above 1 when
        // the goal is exceeded.
        progressView.setProgress(record.consumed / record.goal.toFloat())

        val day = DateTimeUtils.getDayOfMonth(record.time)
        val dateText = holder.dateText
        dateText.text = day
        val today = DateTimeUtils.isToday(record.time)
        // Today's date is always drawn blue and bold here; the override below skips today's row.
        val colorId = if (today) R.color.color_378FFF else R.color.black_alp06_222222
        val context = this.context
        dateText.typeface = Typeface.create(context.getString(R.string.font_list), if (today) Typeface.BOLD else Typeface.NORMAL)
        dateText.setTextColor(context.getColor(colorId))

        // The month label is only shown on the day that matches the marker text
        val monthText = holder.monthText
        val sameMonth = TextUtils.equals(StringDecoder.decode("", ""), day)
        if (sameMonth) {
            monthText.text = DateTimeUtils.formatDateSmart(context, record.time)
            monthText.visibility = View.VISIBLE
        } else {
            monthText.visibility = View.INVISIBLE
        }

        val numberText = record.consumed.toString()
        val tvNumTip = holder.numberTipText
        // A one-digit count gets dp_8 side padding and longer counts get dp_5, so the bubble stays
        // wide enough around a single digit.
        val textSize = if (numberText.length == 1) smallPadding else largePadding
        tvNumTip.setPadding(textSize, 0, textSize, 0)
        tvNumTip.text = numberText
        // A selected day with 0 or less consumed loses its selection during binding, so it never
        // shows an empty bubble.
        if (selectedDate == record.time && record.consumed <= 0)
            selectedDate = -1L
        val selected = selectedDate == record.time
        selectedArrow.visibility = if (selected) View.VISIBLE else View.GONE
        holder.numberContainer.visibility = if (selected) View.VISIBLE else View.GONE

        val date = items[position].time
        // Both times are cut to the start of the day again, so only rows other than today get the
        // selection colour and weight.
        val today2 = Calendar.getInstance().apply { timeInMillis = CalendarUtils.startOfDay(System.currentTimeMillis()) }
        val calendar2 = Calendar.getInstance().apply { timeInMillis = CalendarUtils.startOfDay(date) }
        if (today2.timeInMillis != calendar2.timeInMillis) {
            val newColorId =
                if (selected && today2.timeInMillis != calendar2.timeInMillis) R.color.black_222 else R.color.black_alp06_222222
            dateText.typeface = Typeface.create(context.getString(R.string.font_list), when {
                selected -> Typeface.BOLD
                else -> Typeface.NORMAL
            })
            dateText.setTextColor(context.getColor(newColorId))
        }

        // The record is captured at bind time. notifyDataSetChanged rebinds every row, which hides
        // the previous row's bubble and arrow.
        holder.itemView.setOnClickListener {
            selectedDate = record.time
            notifyDataSetChanged()
        }
    }

    class WaterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressView: VerticalProgressView = itemView.findViewById(R.id.water_progress_view)
        val dateText: AppCompatTextView = itemView.findViewById(R.id.tv_date)
        val selectedArrow: View = itemView.findViewById(R.id.iv_selected_arrow)
        val monthText: AppCompatTextView = itemView.findViewById(R.id.tv_month)
        val numberContainer: RelativeLayout = itemView.findViewById(R.id.rl_num_container)
        val numberTipText: AppCompatTextView = itemView.findViewById(R.id.tv_num_tip)
    }

}
