package fooditem

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsApp
import app.callback.BmiCard
import app.callback.BmiResultHandler
import app.model.food.FoodItem
import app.prefs.WeightRepository
import app.observer.SingleTypeAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment

/**
 * The calorie report's list (HealthReportActivity, BasicInfoActivity): the BMI card for a row of type 2 (filled by
 * BmiResultHandler), a document card (icon, title, figure with its unit, what it means) for the others.
 */
class FoodItemViewModel(private val activity: Activity) : SingleTypeAdapter<FoodItem>() {

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun getLayoutId(viewType: Int): Int =
        if (viewType == 2) R.layout.item_healthy_report_doc_bmi else R.layout.item_healthy_report_doc_common

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, position: Int) {
        val row = item as? FoodItem ?: return
        val root: View = binding.root
        if (row.type == 2) {
            // The BMI card, filled as the Mine tab fills its own: the latest weight over the height, then the scale. Its
            // Mine page is one that this activity holds, added once and kept from making a view, so its BMI dialog opens here.
            // It never resumes, so its attach leaves the tracker's flag as it was: it records no page visit.
            val pages = (activity as FragmentActivity).supportFragmentManager
            val attached = AnalyticsApp.getInstance().isAttached
            val page = pages.findFragmentByTag("bmi_page") as MineFragment?
                ?: MineFragment().also { pages.beginTransaction().add(it, "bmi_page").setMaxLifecycle(it, Lifecycle.State.CREATED).commitNow() }
            AnalyticsApp.getInstance().isAttached = attached
            WeightRepository.getInstance(activity).requestStartWeight(BmiResultHandler(BmiCard(root, page), activity))
            return
        }
        root.findViewById<TextView>(R.id.tv_title_text)?.text = row.title
        root.findViewById<TextView>(R.id.tv_common_value)?.text = row.value
        root.findViewById<TextView>(R.id.tv_common_value_small)?.text = row.detail
        root.findViewById<TextView>(R.id.tv_doc_content)?.text = row.subtitle
        if (row.icon != 0) root.findViewById<ImageView>(R.id.iv_doc)?.setImageResource(row.icon)
    }
}
