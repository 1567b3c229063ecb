/*
 * Builds and shows the picker dialogs and keeps the currently open confirm dialog with the text
 * resources it uses. applyLabelMode switches between two label/unit resource pairs, replaces any
 * open confirm dialog, and wires its buttons and dismissal to action objects that share one
 * BooleanRef. showUnitSelector follows the same pattern for a goal-type list dialog.
 * loadSettingsAndShow hands a ShowGoalDialogAction to AppSettings.readWeight.
 */
package app.weightchart

import app.dialogs.CalorieGoalListDialog
import app.dialogs.CommonConfirmDialog
import app.model.ui.GoalType
import app.prefs.AppSettings
import fasting.ValueComparator
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import kotlin.jvm.internal.Ref

class PickerDialogHelper(val activity: BaseActivity<*, *>) {

    /**
     * The open confirm dialog, if any; applyLabelMode dismisses it before building a replacement,
     * so at most one is tracked.
     */
    var currentPicker: CommonConfirmDialog? = null

    var onCancel: (() -> Unit)? = null

    /** [onCancel] under the name that the reload invokers read. */
    val onConfirm get() = onCancel

    val lightLabelRes = 2131822175

    val lightUnitRes = 2131822325

    val darkLabelRes = 2131822174

    val darkUnitRes = 2131822326

    /**
     * Starts equal to the light pair, so the light texts apply until applyLabelMode first runs.
     */
    var currentLabelRes = 2131822175

    var currentUnitRes = 2131822325

    val titleRes = 2131822170

    val messageRes = 2131821282

    fun applyLabelMode(z: Boolean) {
        currentLabelRes = if (z) darkLabelRes else lightLabelRes
        currentUnitRes = if (z) darkUnitRes else lightUnitRes
        currentPicker?.dismissSafely()
        val string: String = activity.getString(currentLabelRes)
        val string2: String = activity.getString(currentUnitRes)
        // A fresh flag for each dialog, passed to both the left action and the dismiss handler so
        // they share state for that dialog only.
        val changedRef = Ref.BooleanRef()
        currentPicker = CommonConfirmDialog.ConfirmDialogFactory.create(
            titleRes, messageRes,
            string, string2
        )
        currentPicker?.setLeftAction(ToggleAndRefreshAction(
            changedRef,this))
        currentPicker?.setRightAction(ReloadAction(
            this))
        currentPicker?.dismissListener =
            DialogDismissHandler(
                changedRef,this)
        currentPicker?.show(activity.supportFragmentManager)
    }

    fun showUnitSelector(l: ((Any?) -> Unit)?=null, z: Boolean=false) {
        val changedRef = Ref.BooleanRef()
        val goalType = AppSettings.getInstance(
            FastingApp.getInstance().applicationContext
        ).goalType
        val title = activity.getString(2131821139)
        // values() returns a new array, so sorting it with ValueComparator reorders only this list
        // and not the enum itself.
        val goalTypes = GoalType.values()
        goalTypes.sortWith(ValueComparator())
        val spinList = ArrayList<String>(goalTypes.size)
        for (type in goalTypes) {
            spinList.add(
                FastingApp.getInstance().getString(type.nameRes)
            )
        }
        // The saved goal type's name goes in as the second argument, next to the sorted names.
        val g = CalorieGoalListDialog(
            title,
            activity.getString(goalType.nameRes), spinList
        )
        g.onClick = ItemSelectionHandler(
            changedRef,
            this,
            g,
            l
        )
        g.dismissListener = SelectorDismissHandler(
            changedRef,
            z,
            this
        )
        g.show(activity.supportFragmentManager)
    }

    /**
     * z and l are not used here; they are forwarded to ShowGoalDialogAction, which readWeight
     * receives together with true.
     */
    fun loadSettingsAndShow(z: Boolean = false, l: (Boolean) -> Unit = {}) {
        AppSettings.getInstance(activity).readWeight(ShowGoalDialogAction(
            this, l, z), true)
    }

    /** The helper itself, as ClickDispatcher reads it through DailyWeightSettingActivity.pickerHelper. */
    val value: PickerDialogHelper get() = this

    companion object {
        /** loadSettingsAndShow, with the defaults that [defaults] marks (1: [z], 2: [l]) in place of those given. */
        @JvmStatic
        fun load(helper: PickerDialogHelper, z: Boolean, l: ((Boolean) -> Unit)?, defaults: Int) =
            helper.loadSettingsAndShow(z && defaults and 1 == 0, l?.takeIf { defaults and 2 == 0 } ?: {})
    }
}
