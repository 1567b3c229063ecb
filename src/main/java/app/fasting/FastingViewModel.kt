/*
 * Builds the list of selectable activity levels for a goal screen and publishes it through items.
 * onIntentReceived sets mode first, and onViewCreated then picks a goal type, either from the
 * stored activity level or from ScheduleHelper's callback, and passes it to buildItems. A
 * selection requested before the list exists is held in pendingPosition and applied once
 * buildItems runs.
 */
package app.fasting

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import app.model.ui.ActivityLevel
import app.model.ui.GoalMode
import app.model.ui.GoalType
import app.model.ui.ScheduleHelper
import logging.Logger
import app.tasks.ErrorReporter
import selection.SelectableItem
import app.prefs.AppSettings
import strings.StringDecoder

class FastingViewModel : BaseViewModel() {

    val items = MutableLiveData<List<SelectableItem>>()
    var mode: Int = GoalMode.Create.value

    override fun onIntentReceived(intent: Intent?) {
        // A null intent or a missing extra both leave mode at Create.
        mode = intent?.getIntExtra(StringDecoder.decode("", ""), GoalMode.Create.value) ?: GoalMode.Create.value
    }

    override fun onViewCreated() {
        // In CreatePlan mode the goal type follows the sign of the stored level value: positive
        // gives WeightGain only when that is the stored goal type and AccurateGain otherwise, zero
        // gives maintenance and negative gives loss.
        if (mode == GoalMode.CreatePlan.value) {
            val threshold = AppSettings.getInstance(getApp()).activityLevel.value
            val context = FastingApp.instance.applicationContext
            val type = AppSettings.getInstance(context).goalType
            val goalType = if (threshold > 0) {
                if (type == GoalType.WeightGain) GoalType.WeightGain else GoalType.AccurateGain
            } else if (threshold == 0) {
                GoalType.WeightMaintenance
            } else {
                GoalType.WeightLoss
            }
            
            buildItems(goalType)
        } else {
            ScheduleHelper.checkThreshold(getApp()) {
                buildItems(it)
            }
        }
    }

    fun buildItems(goalType: GoalType) {
        val selectedLevel = AppSettings.getInstance(getApp()).activityLevel
        val items = arrayListOf<SelectableItem>()
        when (goalType) {
            GoalType.WeightLoss -> {
                items += SelectableItem(ActivityLevel.LossNotActive, selectedLevel == ActivityLevel.LossNotActive, true)
                items += SelectableItem(ActivityLevel.LossLightlyActive, selectedLevel == ActivityLevel.LossLightlyActive, true)
                items += SelectableItem(ActivityLevel.LossModeratelyActive, selectedLevel == ActivityLevel.LossModeratelyActive, true)
                items += SelectableItem(ActivityLevel.LossVeryActive, selectedLevel == ActivityLevel.LossVeryActive, true)
            }
            GoalType.WeightMaintenance, GoalType.KeepWeight -> {
                items += SelectableItem(ActivityLevel.Sedentary, selectedLevel == ActivityLevel.Sedentary, true)
            }
            GoalType.WeightGain, GoalType.AccurateGain -> {
                // Gain levels are enabled only for AccurateGain; for WeightGain they are listed
                // but disabled.
                val enable = goalType == GoalType.AccurateGain
                items += SelectableItem(ActivityLevel.GainNotActive, selectedLevel == ActivityLevel.GainNotActive, enable)
                items += SelectableItem(ActivityLevel.GainLightlyActive, selectedLevel == ActivityLevel.GainLightlyActive, enable)
                items += SelectableItem(ActivityLevel.GainModeratelyActive, selectedLevel == ActivityLevel.GainModeratelyActive, enable)
                items += SelectableItem(ActivityLevel.GainVeryActive, selectedLevel == ActivityLevel.GainVeryActive, enable)
            }
        }

        // Pick default value
        val selectedOne = items.filter { it.selected }
        // With no stored match the first item is selected by default.
        if (selectedOne.isEmpty()) items[0].selected = true
        // A pending position replaces any selection; one past the list's end, such as 2 for the
        // single maintenance item, leaves nothing selected.
        if (pendingPosition != -1) {
            items.forEachIndexed { index, selectableItem ->
                selectableItem.selected = index == pendingPosition
            }
            pendingPosition = -1
        }

        val message = StringDecoder.decode("", "") + items
        StringDecoder.decode("", "")
        ErrorReporter.handled("", "", message, "", "")
        this@FastingViewModel.items.value = items
    }

    fun getSelectedPosition(): Int {
        // Gives -1 when items exist but none is selected, and 0 before items is set.
        return items.value?.indexOfFirst { it.selected } ?: 0
    }

    /** The selected item's index, as a property (the goal-speed screen reads and sets it). */
    var selectedPosition: Int
        @JvmName("selectedPositionValue") get() = getSelectedPosition()
        @JvmName("selectPosition") set(value) = setSelectedPosition(value)

    // Selection requested before the items were built; applied by buildItems.
    var pendingPosition: Int = -1
    fun setSelectedPosition(position: Int) {
        Logger.debug(StringDecoder.decode("", "") + position)
        // Before the list exists the position is only stored, for buildItems to apply.
        if (items.value == null) {
            pendingPosition = position
            Logger.debug(StringDecoder.decode("", ""))
            return
        }
        items.value?.forEachIndexed { index, selectableItem ->
            selectableItem.selected = position == index
        }
        // Items were changed in place, so the same list is set again to push the change to
        // observers.
        this.items.value = this.items.value
    }

}
