/*
 * Runs one of three deferred actions chosen by kind on target: relayout the feedback reason list,
 * end a backup sync pass, or build the cup grid of the water settings screen. The target must
 * match the kind, and any kind other than 0 or 1 takes the water-settings branch.
 */
package app.ui.callback

import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.backup.BackupSyncManager
import app.water.listeners.WaterRecordListBuilder
import app.weightchart.CupPicker
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository

class DispatchingRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as FeedbackActivity).reasonRecyclerView.requestLayout()
            // Clears inProgress first, then refreshes only when needsFullSync is set.
            1 -> (target as BackupSyncManager).apply { inProgress = false
                if (needsFullSync) BackupSyncManager.refreshIfSignedIn(this) }
            else -> with(target as WaterSettingActivity) {
                // Cups are laid out three per row.
                cupList.layoutManager = GridLayoutManager(this, 3)
                cupList.addItemDecoration(CupSpacingDecoration())
                // The picker's flag is true only when the screen's mode is 2.
                cupAdapter = CupPicker(this, this, mode == 2)
                cupList.adapter = cupAdapter
                // Loads water data, with the record list builder receiving the results for this
                // activity.
                WaterHistoryRepository.getInstance(this).updateWaterDataVo(this, false, WaterRecordListBuilder(this))
                cupList.isNestedScrollingEnabled = false
                cupList.isFocusableInTouchMode = false
            }
        }
    }
}
