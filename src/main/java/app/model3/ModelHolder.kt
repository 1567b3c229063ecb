package app.model3

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.observer.SingleTypeAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/** The food test screen's list adapter: one food_search_list_item_test row a food; a tap goes to clickHandler. */
class ModelHolder : SingleTypeAdapter<RecordData>() {
    var clickHandler: (View, Int) -> Unit = { _, _ -> }

    override fun getLayoutId(viewType: Int): Int = R.layout.food_search_list_item_test

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { clickHandler(it, position) }
    }
}
