package ui

import android.view.View
import app.dialogs.CalorieSingleRadioDialog
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.Settings2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity

/**
 * The water settings' unit row (kind 1, its one user): the metric or imperial list, as the personal data
 * page's unit row shows it; the choice is saved as WaterSettingActivity saves a record's unit
 * (Settings2.volumeSystem and AppSettings.mode) and written on the row.
 */
class UnitsClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = target as WaterSettingActivity
        val list = arrayListOf(activity.getString(R.string.unit_metric), activity.getString(R.string.unit_imperial))
        CalorieSingleRadioDialog(
            activity.getString(R.string.unitwewe),
            Settings2.getInstance(activity).volumeSystem,
            list
        ) { index ->
            Settings2.getInstance(activity).volumeSystem = index
            AppSettings.getInstance(activity).mode = UnitSystem2.fromValue(index)
            activity.unitsView.text = list[index]
        }.show(activity.supportFragmentManager)
    }
}
