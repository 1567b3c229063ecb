/*
 * Shows a list screen backed by FoodListViewModel: onBound spaces the list items, gives the list a
 * vertical linear layout and makes the top icon go back, while onCreate keeps the analytics attach
 * flag across super.onCreate and then gives the binding a FoodItemViewModel.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.report

import analytics.AnalyticsApp
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ItemRecyclerBinding
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import fooditem.FoodItemViewModel
import app.chart.ui.SpacingItemDecoration
import calorie.report.FoodListViewModel
import app.util2.setOnSafeClickListener

class BasicInfoActivity : BaseActivity<FoodListViewModel, ItemRecyclerBinding>() {

    companion object {
        /**
         * HealthReportActivity starts this screen with this code, which equals 0.
         */
        const val REQUEST_CODE = 0b0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_health_basic_info
    }

    override fun getViewModelClass(): Class<FoodListViewModel> {
        return FoodListViewModel::class.java
    }

    override fun onBound() {

        // The spacing is the dp_15 dimension in pixels, truncated to Int.
        binding?.itemList?.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.dp_15).toInt(),
                -1
            )
        )
        val layoutManager = LinearLayoutManager(this)
        binding?.itemList?.layoutManager = layoutManager

        binding?.iconImage?.setOnSafeClickListener {
            onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A re-created report gets its held BMI page back here; that page never resumes, so it records no visit.
        val attached = AnalyticsApp.getInstance().isAttached
        super.onCreate(savedInstanceState)
        // Puts back the value read before super.onCreate, undoing any change the base setup made
        // to it.
        AnalyticsApp.getInstance().isAttached = attached
        setVariable(
            1, FoodItemViewModel(this)
        )
    }


}
