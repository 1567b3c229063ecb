package app.callback

import android.view.View
import ads.AppOpenAdManager
import com.google.android.material.tabs.TabLayout
import cups.CupPicker
import app.drink.DrinkStats
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import app.model.DateStamp
import app.model.KeyedRecord
import water.WaterDayRecord
import app.weightchart.WeightHistoryAdapter

class DualClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                val fetch = first as FetchCoroutine
                val record = second as WaterDayRecord
                fetch.selected =
                    if (fetch.selected == record.date) -1L else record.date
                if (record.cups <= 0) {
                    fetch.selected = -1L
                }
                fetch.refresh()
            }

            1 -> {
                val picker = first as CupPicker
                val item = second as DrinkStats
                picker.listener?.onCupPicked(item)
            }

            2 -> {
                val tab = first as TabLayout.Tab
                val activity = second as FoodSearchActivity
                tab.select()
                if (AppOpenAdManager.instance == null) {
                    AppOpenAdManager.instance = AppOpenAdManager()
                }
                AppOpenAdManager.instance!!.onActivityResumed(activity)
            }

            else -> {
                val item = first as KeyedRecord
                val adapter = second as WeightHistoryAdapter
                (item.payload as? DateStamp)
                    ?.let { adapter.onItemClick(it) }
            }
        }
    }
}
