/*
 * Opens a number picker seeded with the loaded goal. The picked amount and unit go to
 * WaterTypeSelectedHandler, together with the unit index current when the picker opened.
 */
package app.water.listeners

import app.dialogs.NumberPickerFragment
import app.prefs.Settings
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository.WaterDataVo

/**
 * Water activity record callback handler - Show number picker for the loaded record
 */
class WaterRecordDialogLauncher(
    private val activity: WaterActivity,
) : (WaterDataVo) -> Unit {
    override fun invoke(data: WaterDataVo) {
        // Captured before the picker opens so the handler can tell whether the user picked a
        // different unit.
        val nowType = Settings.getInstance(activity).currentUnitIndex()
        NumberPickerFragment(
            data.goal,
            false,
            WaterTypeSelectedHandler(nowType, activity),
        ).show(activity.supportFragmentManager, StringDecoder.decode("", ""))
    }
}
