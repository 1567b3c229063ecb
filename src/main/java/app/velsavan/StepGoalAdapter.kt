/*
 * Lists GoalOption choices as cards. The selected option gets the highlighted background, white
 * text and a visible icon; the other options get the normal background, dark text and no icon.
 * Every bind sets each of these properties in both cases, so a recycled card never keeps another
 * option's look. A click on a card goes to an IndexedClickListener built from this adapter, the
 * bound position and 2.
 */
package app.velsavan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseCardBinding
import app.diary.IdListViewModel
import app.goal.GoalOption
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class StepGoalAdapter(
    view: RecyclerView,
    val listener: IdListViewModel
) : RecyclerView.Adapter<StepGoalAdapter.StepGoalViewHolder>() {

      /**
       * getItemCount reads this list's size directly, so after changing it a RecyclerView notify
       * call is needed before the list shows the change.
       */
      val items = ArrayList<GoalOption>()

    override fun onBindViewHolder(holder: StepGoalViewHolder, position: Int) {
        val adapterPosition = holder.adapterPosition
        val list = items
        val level = list.get(adapterPosition)
        // With 3 options, only adapter position 2 counts as last.
        val isLast = adapterPosition ==  items.size - 1

        holder.binding.apply {
            val context = root.resources

            containerLayout.setBackgroundResource(if (level.isSelected) R.drawable.bg_guide_level_btn_stroke_calorie else R.drawable.bg_guide_level_btn_normal_calorie)
            subtitleText.setText(level.text)
            subtitleText.setTextColor(context.getColor(if (level.isSelected) R.color.white else R.color.black_333))
            titleText.setText(level.desc)
            titleText.setTextColor(context.getColor(if (level.isSelected) R.color.white_alp20 else R.color.grey_999999))
            iconImage.visibility = if (level.isSelected) View.VISIBLE else View.GONE
            // The last option gets a larger bottom margin
            val params = containerLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Setting the margin on every bind resets cards that were last bound as the final
            // option.
            params.bottomMargin = context.getDimensionPixelSize(if (isLast) R.dimen.dp_20 else R.dimen.dp_12)
            containerLayout.layoutParams = params
            // A new listener replaces the previous one on every bind, so a recycled card reports
            // its current position.
            val testViewItemClick = IndexedClickListener(this@StepGoalAdapter, position, 2)
            root.setOnClickListener(testViewItemClick)

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): StepGoalViewHolder {
        val holder = DataBindingUtil.inflate<BaseCardBinding>(LayoutInflater.from(viewGroup.context), R.layout.layout_set_step_goal_item, viewGroup, false)

        return StepGoalViewHolder(holder)
    }

    override fun getItemCount(): Int = items.size

    class StepGoalViewHolder(val binding: BaseCardBinding) : RecyclerView.ViewHolder(binding.root)
}
