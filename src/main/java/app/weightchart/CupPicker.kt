package app.weightchart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callback.DualClickListener
import app.click.ClickDispatcher3
import app.drink.DrinkStats
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository

/**
 * The cup sizes of the water settings: the five preset cups and the user's own one ([DrinkStats.juiceCups] 2),
 * the chosen one marked ([DrinkStats.goal] 1). A last cell adds an own cup while there is none; [smallMode]
 * leaves it out. A tap edits a cup, a long tap on the own cup deletes it.
 */
class CupPicker(
    val context: Context,
    var listener: CupPickerListener?,
    val smallMode: Boolean,
) : RecyclerView.Adapter<CupPicker.Holder>() {

    interface CupPickerListener {
        fun deleteRecord(record: DrinkStats)

        fun onRecordEdited(record: DrinkStats)

        fun onAddRecord()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val amountText = view as TextView
    }

    var items = ArrayList<DrinkStats>()

    private fun hasAddCell() = !smallMode && items.none { it.juiceCups == 2 }

    override fun getItemCount() = items.size + if (hasAddCell()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_water_cup, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position >= items.size) {
            holder.amountText.text = "+"
            holder.itemView.isSelected = false
            holder.itemView.setOnClickListener(ClickDispatcher3(this, 6))
            holder.itemView.setOnLongClickListener(null)
            return
        }
        val item = items[position]
        holder.amountText.text = WaterHistoryRepository.getInstance(context).formatWaterText(context, item.waterMl.toString())
        holder.itemView.isSelected = item.goal == 1
        holder.itemView.setOnClickListener(DualClickListener(1, this, item))
        holder.itemView.setOnLongClickListener(
            if (item.juiceCups == 2) View.OnLongClickListener {
                listener?.deleteRecord(item)
                true
            } else null
        )
    }
}
