/*
 * Shows the calorie report list and opens BasicInfoActivity from its right icon. onBound sets up
 * the list and icons; onSaveInstanceState and onStart toggle stateSaved, and onDestroy reads it so
 * the stored metric_change setting is cleared only when the screen goes without a pending saved
 * state and the view model's metric flag is true.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.report

import android.content.Intent
import analytics.AnalyticsApp
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindableListBinding2
import app.oldstore.SettingsStore
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import fooditem.FoodItemViewModel
import app.chart.ui.SpacingItemDecoration
import calorie.report.CalorieReportViewModel
import app.util2.setOnSafeClickListener

class HealthReportActivity : BaseActivity<CalorieReportViewModel, BindableListBinding2>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_health_report
    }

    override fun getViewModelClass(): Class<CalorieReportViewModel> {
        return CalorieReportViewModel::class.java
    }

    override fun onBound() {
        binding?.recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.dp_15).toInt(),
                -1
            )
        )
        val layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.layoutManager = layoutManager

        binding?.leftIcon?.setOnSafeClickListener {
            onBackPressed()
        }
        binding?.rightIcon?.setOnSafeClickListener {
            // Opens the basic info screen with request code 0 and a fade transition in place of
            // the default one.
            startActivityForResult(
                Intent(this@HealthReportActivity, BasicInfoActivity::class.java),
                BasicInfoActivity.REQUEST_CODE
            )
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A re-created report gets its held BMI page back here; that page never resumes, so it records no visit.
        val attached = AnalyticsApp.getInstance().isAttached
        super.onCreate(savedInstanceState)
        AnalyticsApp.getInstance().isAttached = attached
        setVariable(
            1, FoodItemViewModel(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // stateSaved is true between onSaveInstanceState and the next onStart, so a screen
        // destroyed after saving its state, as on re-creation, leaves the setting alone.
        if (!stateSaved) {
            // An unset metric value ends onDestroy without touching the setting; false leaves it
            // as it is too.
            val currentValue = viewModel?.metricLiveData?.value ?: return
            if (currentValue) {
                SettingsStore.getInstance(this).metric_change = false
            }
        }
    }

    var stateSaved = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onStart() {
        super.onStart()
        // Cleared each time the screen becomes visible again, so only a save not followed by a
        // restart counts.
        stateSaved = false
    }


    companion object {
        const val FLAG_NONE = 0x0
    }


}
