/*
 * Shows an endless list of guide comments: the item count is Int.MAX_VALUE and every position is
 * folded onto four slots with position % 4. The payload overload stores the raw adapter position
 * in the position field before binding. bind passes that field to CommentViewHolder, so the spacer
 * appears only in the very first row. View lookups are lazy and cached per holder, and the holder
 * is kept in the root view's tag.
 */
package app.dashboard

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import app.observer.BaseBindingItem
import app.observer.SingleTypeAdapter.Holder as ViewHolder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class GuideCommentAdapter : BaseBindingItem<Any?>() {
    var position = 0

    class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val spacer: Lazy<Space?> = lazy { view.findViewById<Space>(R.id.s_sp) }
        private val commentText: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.tv_comment) }
        private val nameText: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.tv_name) }

        fun bindData(position: Int, item: CommentItem) {
            commentText.value.text = null
            nameText.value.text = null

            // Uses the raw position stored by the adapter, not the folded one, so row 4 gets a
            // hidden spacer even though it shows slot 0; the !! throws if the layout has no s_sp
            // view.
            spacer.value!!.visibility = if (position == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val commentHolder = holder as ViewHolder
        this.position = position
        // The endless list cycles through four comment slots
        onBindViewHolder(commentHolder, position % 4)
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position may already be folded by the payload overload; applying % 4 again leaves values
        // 0 to 3 unchanged.
        super.onBindViewHolder(holder, position % 4)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.layout_guide_comment_item
    }

    override fun bind(
        binding: ViewDataBinding,
        `object`: Any?,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item: CommentItem = `object` as CommentItem
        if (binding !is PlainBinding) {
            return
        }
        val view: View = binding.root
        if (view.tag is CommentViewHolder) {
            val holder1: CommentViewHolder = view.tag as CommentViewHolder
            holder1.bindData(
                this.position,
                item
            )
        } else {
            val holder1 = CommentViewHolder(view)
            holder1.bindData(
                this.position,
                item
            )
            view.tag = holder1
        }
    }
}
