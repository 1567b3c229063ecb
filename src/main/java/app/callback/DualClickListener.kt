/*
 * Handles clicks that need two objects, choosing the action by kind and casting first and second
 * to the pair of types that kind expects. Kinds 0, 1 and 2 are matched explicitly, and any other
 * value is treated as a weight-history item click, so a mismatched pair throws ClassCastException
 * when clicked.
 */
package app.callback

import android.view.View
import ads.AppOpenAdManager
import com.google.android.material.tabs.TabLayout
import app.weightchart.CupPicker
import app.drink.DrinkStats
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import app.model.DateStamp
import app.model.KeyedRecord
import app.water.WaterDayRecord
import app.weightchart.WeightHistoryAdapter

class DualClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                val fetch = first as WaterHistoryAdapter
                val record = second as WaterDayRecord
                // Clicking the selected day clears the selection to -1, clicking another selects
                // it; a day with consumed at or below 0 is never left selected. Example: selected
                // 100, tapped 200 with consumed 0, ends at -1. All rows are then rebound.
                fetch.selectedDate =
                    if (fetch.selectedDate == record.time) -1L else record.time
                if (record.consumed <= 0) {
                    fetch.selectedDate = -1L
                }
                fetch.notifyDataSetChanged()
            }

            1 -> {
                val picker = first as CupPicker
                val item = second as DrinkStats
                picker.listener?.onRecordEdited(item)
            }

            2 -> {
                val tab = first as TabLayout.Tab
                val activity = second as FoodSearchActivity
                tab.select()
                // The shared instance is created lazily if absent, then told the activity resumed.
                if (AppOpenAdManager.instance == null) {
                    AppOpenAdManager.instance = AppOpenAdManager()
                }
                AppOpenAdManager.instance!!.onActivityResumed(activity)
            }

            else -> {
                val item = first as KeyedRecord
                val adapter = second as WeightHistoryAdapter
                (item.data as? DateStamp)
                    ?.let { adapter.onItemClick(it) }
            }
        }
    }
}
