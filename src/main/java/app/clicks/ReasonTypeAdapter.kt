/*
 * Lists reasons as rows, each with a selected and an unselected text view, and only one of the two
 * is visible at a time. Binding copies the content into both views and shows the one matching the
 * flag. Each bind also attaches a fresh ReasonClickListener that changes that same ReasonType, so
 * the items list itself holds the selection state.
 */
package app.clicks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class ReasonTypeAdapter(
    private val rtl: Boolean,
    var items: ArrayList<ReasonType>,
    val onSelected: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ReasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selectTv: TextView = view.findViewById(R.id.select_tv)
        val unselectTv: TextView = view.findViewById(R.id.unselect_tv)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                if (rtl) R.layout.fb_item_rcv_reason_type_rtl else R.layout.fb_item_rcv_reason_type,
                parent,
                false
            )
        return ReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReasonViewHolder
        val item = items[position]
        holder.selectTv.text = item.content
        holder.unselectTv.text = item.content
        // Both branches set both visibilities because a recycled holder may still carry the
        // previous row's state.
        if (item.selected) {
            holder.selectTv.visibility = View.VISIBLE
            holder.unselectTv.visibility = View.INVISIBLE
        } else {
            holder.selectTv.visibility = View.INVISIBLE
            holder.unselectTv.visibility = View.VISIBLE
        }
        // A new listener is made on every bind so it refers to the item now shown in this holder,
        // not one from an earlier bind.
        val listener = ReasonClickListener(item, this, holder)
        holder.itemView.setOnClickListener(listener)
    }
}
