/*
 * Binds KeyedRecord items to rows of a weight history list. Each row shows the record's date and,
 * for DateStamp data, its weight in kg or in pounds according to unitMode. The record's key
 * appears as a change label, colored with a down or up arrow depending on whether it contains a
 * decoded marker string. reversedArrows moves that arrow from before the text to after it. Row
 * clicks go to a DualClickListener built with the record and this adapter.
 */
package app.weightchart

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callback.DualClickListener
import app.model.DateStamp
import app.model.KeyedRecord
import app.model.ui.UnitSystem2
import strings.StringDecoder
import app.util2.LocaleUtils
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.util.Calendar

class WeightHistoryAdapter(
    val onItemClick: (DateStamp) -> Unit
) : RecyclerView.Adapter<WeightHistoryAdapter.WeightHistoryViewHolder>() {

    /**
     * Read by position in onBindViewHolder and sized by getItemCount; because it is a public
     * mutable list, changes made elsewhere need a matching notify call to appear.
     */
    val items: ArrayList<KeyedRecord> = ArrayList()

    /**
     * When true, arrows are drawn in the right compound slot, after the change text, instead of
     * the left one.
     */
    var reversedArrows: Boolean = false

    /**
     * KG shows weights as stored; any other value converts them to pounds.
     */
    var unitMode: UnitSystem2 = UnitSystem2.KG

    override fun onBindViewHolder(holder: WeightHistoryViewHolder, position: Int) {
        val bindingManager = items[position]
        val context = holder.dateText.value.context
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = bindingManager.timestamp
        val dateString: String
        val dateTextView = holder.dateText.value
        val startTime = Calendar.getInstance()
        // Dates of the current year and of other years use different patterns
        if (startTime[1] == calendar[1]) {
            val locale = LocaleUtils.getLocale(context)
            dateString = LocaleUtils.createDateFormat(StringDecoder.decode("", ""), locale).format(calendar.time)
        } else {
            val locale = LocaleUtils.getLocale(context)
            dateString = LocaleUtils.createDateFormat(StringDecoder.decode("", ""), locale).format(calendar.time)
        }
        dateTextView.text = dateString
        // Rows whose data is null or not a DateStamp keep the weight texts of whatever item the
        // recycled view showed before; only the date and click listener are refreshed.
        val userData = bindingManager.data
        if (userData != null) {
            if (userData is DateStamp) {
                val weight = userData.weight
                // This plain value is overwritten below by the unit-formatted string.
                holder.getStartWeightText().text = userData.weight.toString()
                // The first row hides its line with 4, View.INVISIBLE, which keeps the line's
                // space in the layout.
                holder.lineView.value.visibility = if (position == 0) 4 else View.VISIBLE
                val extra1 = bindingManager.key
                // An empty key hides the change text entirely and skips the color and arrow setup.
                if (TextUtils.isEmpty(extra1)) {
                    holder.getWeightChangeText().visibility = View.GONE
                } else {
                    holder.getWeightChangeText().visibility = View.VISIBLE
                    holder.getWeightChangeText().text = extra1
                    val colorResId: Int
                    // Keys containing the decoded marker get color -8799928 and the down arrow;
                    // all other keys get -38327 and the up arrow.
                    if (extra1.contains(StringDecoder.decode("", ""))) {
                        holder.getWeightChangeText().setTextColor(-8799928)
                        if (!reversedArrows) {
                            colorResId = R.drawable.ic_green_down_arrow
                            // Drawable in the left slot, before the text; the reversed branch puts
                            // the same drawable in the right slot.
                            holder.getWeightChangeText().setCompoundDrawablesWithIntrinsicBounds(colorResId, 0, 0, 0)
                        } else {
                            colorResId = R.drawable.ic_green_down_arrow
                            holder.getWeightChangeText().setCompoundDrawablesWithIntrinsicBounds(0, 0, colorResId, 0)
                        }
                    } else {
                        holder.getWeightChangeText().setTextColor(-38327)
                        if (!reversedArrows) {
                            colorResId = R.drawable.vector_ic_arrow_up
                            holder.getWeightChangeText().setCompoundDrawablesWithIntrinsicBounds(colorResId, 0, 0, 0)
                        } else {
                            colorResId = R.drawable.vector_ic_arrow_up
                            holder.getWeightChangeText().setCompoundDrawablesWithIntrinsicBounds(0, 0, colorResId, 0)
                        }
                    }
                }
                if (unitMode == UnitSystem2.KG) {
                    holder.getStartWeightText().text = holder.getStartWeightText().context
                        .getString(
                            2131822284,
                            TextViewUtils.formatOneDecimal(weight)
                        )
                    // The change text is reformatted with the same string resource as the weight,
                    // so both values read in the selected unit's format.
                    holder.getWeightChangeText().text = holder.getStartWeightText().context.getString(
                        2131822284,
                        holder.getWeightChangeText().text.toString()
                    )
                } else {
                    holder.getStartWeightText().text = holder.getStartWeightText().context
                        .getString(
                            2131822286,
                            TextViewUtils.formatOneDecimal(
                                if (weight >= 250.0f) 551.1f
                                else WeightUnits.kgToPounds(0, weight.toDouble()).toFloat()
                            )
                        )
                    holder.getWeightChangeText().text =
                        holder.getStartWeightText().context.getString(
                            2131822286,
                            holder.getWeightChangeText().text.toString()
                        )
                }
            }
        }
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a click always carries the record bound at that moment.
        holder.container.value.setOnClickListener(
            DualClickListener(
                3,
                bindingManager,
                this
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WeightHistoryViewHolder {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches item views itself.
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_daily_weight_history, parent, false)
        return WeightHistoryViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each view is found lazily on first access and then cached, so findViewById runs at most once
     * per view per holder.
     */
    class WeightHistoryViewHolder(view: View
    ) : RecyclerView.ViewHolder(view) {

        @JvmField
        val startWeightText: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.tv_start_weight) }

        val dateText: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.tv_date) }

        @JvmField
        val weightChangeText: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.tv_weight_change) }

        val container: Lazy<ConstraintLayout> =
            lazy { view.findViewById<ConstraintLayout>(R.id.parent_cl) }

        val lineView: Lazy<View> =
            lazy { view.findViewById<View>(R.id.line_view) }

        fun getStartWeightText(): TextView {
            return startWeightText.value
        }

        fun getWeightChangeText(): TextView {
            return weightChangeText.value
        }
    }

}
