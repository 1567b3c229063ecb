/*
 * Binds one row per ChartPoint, showing the day's fat, protein and carbs as a three-part bar and
 * its day of month. The selected day also shows the three numbers with an arrow. Selection is held
 * as selectedDate millis and compared by calendar day, with -1 meaning none. The date text is
 * styled in two passes: first by whether the day is today, then every day other than today is
 * restyled by selection. Each row's click goes to a DispatchClickListener2 built with this adapter
 * and the row's point.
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
import app.config.ChartPoint
import app.velsavan.DispatchClickListener2
import app.lazy.LazyUtils
import strings.StringDecoder
import app.util2.CalendarUtils
import app.util2.DateTimeUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.VerticalThreePartView
import java.util.Calendar

class DayNutritionAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row positions map directly to indices in this list.
     */
    var items = arrayListOf<ChartPoint>()

    /**
     * getDimension returns pixels; the value is read once on first use.
     */
    private val radius by LazyUtils.lazy {
        context.resources.getDimension(R.dimen.dp_150)
    }

    private val several by LazyUtils.lazy {
        context.resources.getDimension(R.dimen.dp_5)
    }

    /**
     * Start-of-day or any millis within the selected day; -1 means no day is selected.
     */
    var selectedDate:Long = -1


    override fun getItemCount(): Int {
        return items.size
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only DayViewHolder rows are bound; any other holder is left unchanged.
        if (holder !is DayViewHolder) {
            return
        }
        val target = items[position]
        holder.selectedArrow.visibility = View.INVISIBLE
        // Values map in this order to blue, yellow and red, and all ratios are reset to 0 before
        // the redraw.
        val values = intArrayOf(target.fat, target.protein, target.carbs).map {
            it * 1F
        }
        holder.progressView.let {
            it.blueValue = values[0]
            it.yellowValue = values[1]
            it.redValue = values[2]
            it.blueRatio = 0F
            it.yellowRatio = 0F
            it.redRatio = 0F
            it.invalidate()
        }

        // Today's date gets bold green text; other days start normal and grey and may be restyled
        // below.
        val day = DateTimeUtils.getDayOfMonth(target.date)
        holder.dateView.let {
            it.text = day
            val isBold: Boolean = DateTimeUtils.isToday(target.date)
            val style = if (isBold) Typeface.BOLD else Typeface.NORMAL

            val base = context.getString(R.string.font_path_roboto_medium)
            val mColor = R.color.black_alp06_222222
            val customColor = if (isBold) {
                R.color.color_1D864E
            } else {
                mColor
            }
            it.typeface = Typeface.create(base, style)
            val color: Int = context.getColor(customColor)
            it.setTextColor(color)
        }

        // The month label appears only when the day text matches the decoded constant; otherwise
        // it is INVISIBLE and keeps its space.
        if (TextUtils.equals(StringDecoder.decode("", ""), day)) {
            holder.monthView.text = DateTimeUtils.formatDateSmart(context,target.date)
            holder.monthView.visibility = View.VISIBLE
        } else {
            holder.monthView.visibility = View.INVISIBLE
        }


        // Each macro is shown as its toString form, formatted through the under_float string.
        holder.carbsView.text = context.getString(R.string.under_float, target.carbs.toString())
        holder.proteinView.text = context.getString(R.string.under_float, target.protein.toString())
        holder.fatView.text = context.getString(R.string.under_float, target.fat.toString())



        // A selected day whose three totals add to zero or less loses the selection. For example,
        // fat 0, carbs 0 and protein 0 reset selectedDate to -1, so this row and rows bound later
        // show nothing selected.
        if (CalendarUtils.isSameDay(selectedDate,target.date) && target.fat+target.carbs+target.protein <= 0){
            selectedDate=-1
        }


        val selected = CalendarUtils.isSameDay(selectedDate,target.date)


        // GONE rather than INVISIBLE, so an unselected row takes no room for the number box or the
        // arrow.
        holder.numContainer.visibility = if (selected) View.VISIBLE else View.GONE
        holder.selectedArrow.visibility = if (selected) View.VISIBLE else View.GONE

        // Both times are cut to the start of the day, so only the calendar day is compared;
        // today's row skips the block below and keeps its bold green style.
        val toDay = Calendar.getInstance()
        toDay.timeInMillis = CalendarUtils.getStartOfDayMillis(System.currentTimeMillis())
        val actualDay = Calendar.getInstance()
        actualDay.timeInMillis = CalendarUtils.getStartOfDayMillis(items[position].date)

        if (toDay.timeInMillis != actualDay.timeInMillis) {
            // 选中的时候，号数是黑色正常加粗, 未选中的是灰色并且常规
            val color = context.getColor(if (selected) R.color.black_222 else R.color.black_alp06_222222)
            val style = if (selected) Typeface.BOLD else Typeface.NORMAL

            val base = context.getString(R.string.font_path_roboto_medium)
            holder.dateView.typeface = Typeface.create(base, style)
            holder.dateView.setTextColor(color)
        }



        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        val listener = DispatchClickListener2(2, this, target)
        holder.itemView.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, as RecyclerView attaches item views itself.
        return DayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rcv_day_nutrition, parent, false))

    }

    /**
     * Looks up each child view once when the holder is created, so later binds reuse them.
     */
    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressView = itemView.findViewById<VerticalThreePartView>(R.id.cal_intake_progress_view)
        val dateView = itemView.findViewById<AppCompatTextView>(R.id.tv_date)
        val selectedArrow = itemView.findViewById<View>(R.id.iv_selected_arrow) // 金额下面三角
        val monthView = itemView.findViewById<AppCompatTextView>(R.id.tv_month)

        val numContainer = itemView.findViewById<RelativeLayout>(R.id.rl_num_container)
        val carbsView = itemView.findViewById<AppCompatTextView>(R.id.dn_carbs_v)
        val proteinView = itemView.findViewById<AppCompatTextView>(R.id.dn_protein_v)
        val fatView = itemView.findViewById<AppCompatTextView>(R.id.dn_fat_v)

    }
}
