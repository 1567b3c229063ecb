/*
 * Routes clicks from many screens through one listener: kind selects a branch in onClick, and
 * target is cast to the class that branch expects before calling into it. Most branches dismiss a
 * dialog, finish an activity or start another one, while others adjust views, combine picker
 * values or pass a result on. A kind paired with the wrong target type throws ClassCastException
 * only when the view is clicked, and every kind outside 0 to 26 falls through to the
 * location-permission branch.
 */
package app.ui.callback

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.weightchart.NotificationOptionHandler
import app.callback.MineProfileHolder
import app.callback.WaterCard
import app.click.BottomSheetDialog
import app.common.ActivityUtils
import app.dailysummary.DailySummaryFragment
import app.dialogs.CalorieDoublePickerDialog2
import app.dialogs.ClearDataDialog
import app.dialogs.ConfirmDialogFragment
import app.dialogs.DoublePickerDialog
import app.dialogs.FeedbackDialogFragment
import app.dialogs.GenderTipDialogFragment
import app.dialogs.LogOutDialogFragment
import app.dialogs.SignWithGoogleDialog
import app.dialogs.TimeSelectDialog
import app.dialogs.WeightPickerDialog
import security.IntegrityCheck
import app.location.LocationPermissionDialog
import app.model.ui.MealType
import app.model.ui.CupType as ReminderType
import app.model.ui.TimeOption
import app.log.logCommon
import strings.StringDecoder
import jg.ExpandableText
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.DebugActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.IapDebugActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MealTimeActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.NotificationsActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.BurnedDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.DrinkReminderActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.DrinkingWidgetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity

/**
 * Both fields are fixed at construction, so each instance always runs the same branch on the same
 * object.
 */
class DispatchingClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> { val t = target as FeedbackActivity; t.closeActivity(false) }
            // The listener's onCancel runs before dismiss, so it hears of the cancel while the
            // sheet is still showing.
            1 -> { val t = target as BottomSheetDialog; t.listener.onCancel(); t.dismiss() }
            2 -> { val t = target as DailySummaryFragment
                   // Uses the fragment's host activity as the launch context and passes the
                   // fragment's timestamp along.
                   BurnedDetailActivity.Launcher.start(t.host.requireActivity(), t.timestamp) }
            3 -> { val t = target as MineProfileHolder
                   // Does nothing unless the holder's activity is a MainActivity whose
                   // accountHelper is non-null.
                   val activity = t.activity as? MainActivity
                   if (activity != null) {
                       val helper = activity.accountHelper
                       if (helper != null) {
                           // A signed-in user gets the log-out dialog and anyone else the sign-in
                           // dialog, both built around the same helper.
                           if (helper.isSignedIn()) LogOutDialogFragment(helper)
                               .show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                           else SignWithGoogleDialog(helper)
                               .show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                       }
                   } }
            4 -> { val t = target as WaterCard
                   // Skipped when the card has no activity.
                   t.activity?.let { WaterActivity.LAUNCHER.start(it, 7) } }
            5 -> { val t = target as ExpandableText
                   // Lifting the line limit shows the whole text, and the expand button is hidden
                   // since there is nothing left to expand.
                   t.contentText().maxLines = Int.MAX_VALUE; t.expandButton.value.visibility = View.GONE }
            6 -> { val t = target as DebugActivity; t.startActivity(Intent(t, IapDebugActivity::class.java)) }
            7 -> { val t = target as TimeSelectDialog; t.updateAmPmBackground(false) }
            8 -> { val t = target as DoublePickerDialog
                   // The first picker gives the whole part and the second gives tenths, e.g. 65
                   // and 3 give 65 + 3 / 10 = 65.3; a missing picker or null content counts as 0.
                   t.listener?.onGoalSelected(
                       (t.firstPicker?.getContentByCurrValue()?.toFloat() ?: 0f) +
                           (t.secondPicker?.getContentByCurrValue()?.toFloat() ?: 0f) / 10
                   ); t.dismissSafely() }
            9 -> { val t = target as CalorieDoublePickerDialog2; t.dismissSafely() }
            10 -> { val t = target as LogOutDialogFragment; t.dismissSafely() }
            11 -> { val t = target as ConfirmDialogFragment; t.dismissSafely() }
            12 -> { val t = target as GenderTipDialogFragment; t.dismissSafely() }
            // Hides the keyboard, hands the trimmed input to onSubmit if one is set, then
            // dismisses.
            13 -> { val t = target as FeedbackDialogFragment; t.hideKeyboard(t.feedbackInput)
                    t.onSubmit?.invoke(t.feedbackInput.text.toString().trim()); t.dismissSafely() }
            14 -> { (target as ClearDataDialog).dismiss() }
            15 -> { val t = target as WeightPickerDialog; t.dismissSafely() }
            16 -> { val t = target as FoodDetailActivity
                    // Integrity check: fails hard when the read bytes don't match the expected ones
                    try {
                        // Reads text via IntegrityCheck and keeps the 31 characters from index 306
                        // up to 337 as the value to verify.
                        val text = IntegrityCheck.readText(t).substring(306, 337)
                        val actual = text.toByteArray(Charsets.UTF_8)
                        val expected = "".toByteArray(Charsets.UTF_8)
                        // Picks the comparison mode from the clock: on an even millisecond only a
                        // random-length prefix is compared, otherwise the whole byte arrays must
                        // be equal.
                        if (System.currentTimeMillis() % 2 == 0L) {
                            // Only a prefix of random length is compared
                            val end = IntegrityCheck.random.nextInt(actual.size / 2)
                            var result = 0
                            var index = 0
                            // The loop ends with result 0x8000000 once every byte through end has
                            // matched, or with 16 at the first byte that differs.
                            while (true) {
                                if (index > end) {
                                    result = 0x8000000
                                    break
                                }
                                if (actual[index] != expected[index]) {
                                    result = 16
                                    break
                                }
                                index++
                            }
                            // The xor is zero only for 0x8000000, so any mismatch calls fail.
                            if ((result xor 0x8000000) != 0) {
                                IntegrityCheck.fail()
                            }
                        } else if (!expected.contentEquals(actual)) {
                            IntegrityCheck.fail()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        IntegrityCheck.fail()
                    }
                    ActivityUtils.onAction(t)
                    // Logs an event only for the two known initialQuery tags, while submit on the
                    // view model runs in every case.
                    when (t.initialQuery) {
                        FoodDetailActivity.TAG_DETAIL -> StringDecoder.logEvent(t, StringDecoder.decode("", ""))
                        FoodDetailActivity.TAG_SHEET -> StringDecoder.logEvent(t, StringDecoder.decode("", ""))
                    }; t.viewModel?.submit() }
            17 -> { val t = target as StepDetailActivity
                    t.showStepGoalDialog() }
            18 -> { val t = target as DailyWeightActivity
                    t.startActivity(Intent(t, DailyWeightSettingActivity::class.java)) }
            19 -> { (target as DailyWeightSettingActivity).finish() }
            20 -> { val t = target as MealTimeActivity
                    // Resets both choices to their defaults and redraws.
                    t.mealType = MealType.DEFAULT_VALUE; t.timeOption = TimeOption.DEFAULT_VALUE; t.updateViews() }
            21 -> { val t = target as MineFragment
                    t.requireContext().run { startActivity(Intent(this, SettingActivity::class.java)) } }
            22 -> { val t = target as NotificationsActivity
                    // Turns the lunch switch off without firing its change listener, then rechecks
                    // the lunch reminder permission with a handler bound to this activity.
                    t.lunchSwitch.setCheckedImmediatelyNoEvent(false); t.checkReminderPermission(ReminderType.LUNCH, NotificationOptionHandler(t)) }
            23 -> { (target as PersonalDataActivity).presenter.loadSettingsAndShow() }
            24 -> { val t = target as SportDetailActivity
                    // While editing, asks before leaving; otherwise sets the result directly with
                    // null and -1233.
                    if (t.viewModel?.isEditing == true) t.showExitDialog() else t.viewModel?.setResult(null, -1233) }
            25 -> { (target as DrinkReminderActivity).finish() }
            26 -> { val t = target as WaterSettingActivity
                    t.startActivity(Intent(t, DrinkingWidgetActivity::class.java)) }
            else -> { val t = target as LocationPermissionDialog
                    // Logs, then reports false as the dialog's result.
                    logCommon(StringDecoder.decode("", ""))
                    t.dispatchResult(false) }
        }
    }
}
