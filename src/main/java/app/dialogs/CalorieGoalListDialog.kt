/*
 * Shows a titled bottom-sheet list of strings and forwards each tap to onClick. The secondary
 * constructor fills in title, selected and values. onCreateView puts the title on the view, gives
 * the RecyclerView a vertical LinearLayoutManager and a FoodAdapter marked with selected, and then
 * hands it values. The dialog never dismisses itself on a tap.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerTitleBinding
import app.velsavan.FoodAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class CalorieGoalListDialog() : BaseBottomDialog() {
    constructor(
        title: String,
        selected: String,
        values: ArrayList<String>
    ) : this() {
        this.title = title
        this.values = values
        this.selected = selected
    }

    var title = ""
    var values: List<String> = arrayListOf()
    var selected: String = ""
    /**
     * No constructor sets this; while it is null, taps are ignored.
     */
    var onClick: ((View, Int, String) -> Unit)? = null

    val binding: RecyclerTitleBinding by lazy {
        DataBindingUtil.inflate<RecyclerTitleBinding>(layoutInflater, R.layout.layout_dialog_calorie_budget_goal, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)

        // Nothing is bound unless the fragment is attached.
        if (isAdded) {
            binding.titleView.setText(title)

            val recyclerView = binding.recyclerView
            recyclerView.setLayoutManager(
                LinearLayoutManager(recyclerView.context)
            )

            FoodAdapter().also { a ->
                a.callback = object : (View, Int, String) -> Unit {
                    override fun invoke(view: View, position: Int, item: String) {
                        onClick?.invoke(view, position, item)
                    }
                }
                a.selected = selected
            }.also { a ->
                recyclerView.setAdapter(a)
            }

            recyclerView.setViewData(values)
        }

        return binding.root
    }
}
