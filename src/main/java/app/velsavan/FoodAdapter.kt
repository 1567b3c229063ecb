package app.velsavan

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoalNameBinding
import app.observer.SingleTypeAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * The choices of a bottom list dialog (app.dialogs.CalorieGoalListDialog), one item_calorie_budget_goal row each:
 * the [selected] one is marked, and a tap goes to [callback] with the row's position and text.
 */
class FoodAdapter : SingleTypeAdapter<Any?>() {

    var callback: ((View, Int, String) -> Unit)? = null
    var selected: String = ""

    override fun getLayoutId(viewType: Int): Int = R.layout.item_calorie_budget_goal

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, position: Int) {
        val text = item as String
        val nameView = (binding as GoalNameBinding).nameView
        nameView.text = text
        nameView.isSelected = text == selected
        binding.root.setOnClickListener { callback?.invoke(it, holder.bindingAdapterPosition, text) }
    }
}
