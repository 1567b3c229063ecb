/*
 * Routes a click to one of many screens, dialogs and adapters, chosen by an integer mode fixed
 * when the listener is built. On each click the untyped data is cast to the type that mode
 * expects, so a mismatched pair throws ClassCastException at click time, not at construction. Most
 * branches forward to a callback the target already holds, dismiss or finish the target, or start
 * another activity. A few change preferences or view state directly. Modes 0 to 28 have their own
 * branches, and any other value is handled as a location permission dialog.
 */
package app.clicks

import android.content.Intent
import app.util2.TextViewUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.e1_2
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import ads.AdShowCounter
import app.callback.MineProfileHolder
import app.callback.PremiumCard
import app.click.BottomSheetDialog
import app.observer.AsyncUtils
import app.dashboard.DashboardViewHolder
import app.dialogs.CalorieDailyGoalDialog
import app.dialogs.CalorieDatePickerDialog
import app.dialogs.CalorieInputDialogFragment
import app.dialogs.ClearDataDialog
import app.dialogs.CommonConfirmDialog
import app.dialogs.ConfirmDialogFragment
import app.dialogs.DatePickedHandler
import app.dialogs.DoublePickerDialog
import app.dialogs.FeedbackDialogFragment
import app.dialogs.GenderTipDialogFragment
import app.dialogs.LogOutDialogFragment
import app.dialogs.WeightPickerDialog
import app.dialogs.WhySeeAdsDialog
import app.location.LocationPermissionDialog
import app.log.logCommon
import app.model.food.FoodItem
import app.prefs.Settings2
import app.prefs.WeightRepository
import app.model.ui.CupType as ReminderType
import strings.StringDecoder
import analytics.AnalyticsApp
import app.util2.ServiceLocator
import app.weightchart.NotificationToggleHandler
import app.weightchart.ShowWeightDialogAction
import app.weightprogress.OpenCalculateProcessAction
import app.weightprogress.WeightProgressViewHolder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.CCDebugActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.DebugActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.NotificationDebugActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PremiumActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MealTimeActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.NotificationsActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import java.util.Calendar

/**
 * One class serves many click targets: data is the object the click acts on, and mode picks which
 * branch in onClick runs and which cast it applies to data.
 */
class ActionClickListener(
    val data: Any,
    val mode: Int
) : View.OnClickListener {

    /**
     * Holds no state between clicks, so every call casts data again and acts on it as it is at
     * that moment.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val adapter = data as FeedbackPhotoAdapter
                adapter.listener.onAddPhotoClicked()
            }
            1 -> {
                val dialog = data as BottomSheetDialog
                // Runs the sheet's action before dismissing it, so the callback fires while the
                // dialog is still showing.
                dialog.listener.onAction()
                dialog.dismiss()
            }
            2 -> {
                val holder = data as WeightProgressViewHolder
                val context = holder.itemView.context
                // The confirm dialog needs supportFragmentManager, so nothing happens when the
                // item view's context is not a FragmentActivity.
                if (context is FragmentActivity) {
                    CommonConfirmDialog.ConfirmDialogFactory.create(
                        2131820738,
                        R.string.premium_manual_result,
                        context.getString(R.string.premium_to_calculate),
                        context.getString(R.string.nutrition_results_btn_discard)
                    ).apply {
                        // The right-hand button starts the calculation flow from the same
                        // activity.
                        setRightAction(OpenCalculateProcessAction(context))
                    }.show(context.supportFragmentManager)
                }
            }
            3 -> {
                val holder = data as DashboardViewHolder
                val binding = holder.binding
                // Toggles the empty-state group: hiding it turns the clicked view to 180 degrees,
                // and showing it turns the view back to 0, so the view's rotation follows the
                // panel state.
                val isShow = binding.panelTwo.groupEmpty.isVisible
                if (isShow) {
                    binding.panelTwo.groupEmpty.visibility = View.GONE
                    v.rotation = 180f
                } else {
                    v.rotation = 0f
                    binding.panelTwo.groupEmpty.visibility = View.VISIBLE
                }
            }
            4 -> {
                val holder = data as MineProfileHolder
                holder.onSyncClick(true)
            }
            5 -> {
                (data as PremiumCard).activity?.let {
                    val intent = Intent(it, PremiumActivity::class.java)
                    intent.putExtra(StringDecoder.decode("", ""), PremiumActivity.Source.PREMIUM_CARD)
                    it.startActivityForResult(intent, 0)
                }
            }
            6 -> {
                val activity = data as CCDebugActivity
                val prefs = Settings2.getInstance(activity)
                // Turns the alarm on in mode 2 so it fires about a minute from now and then
                // hourly, then asks the reminder scheduler to plan the next reminder from these
                // values.
                prefs.alarmEnabled = true
                prefs.setAlarmMode(2)
                val now = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = now
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                // Minutes past the hour come from epoch time, not the calendar: for a remainder of
                // 1,530,000 ms after the last whole hour, 1,530,000 / 60,000 = 25, so alarmMinute
                // becomes 26.
                val minute = ((now % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                prefs.alarmHour = hour
                prefs.alarmMinute = minute + 1
                // An interval of 3,600,000 ms is one hour.
                prefs.alarmInterval = (1000 * 60 * 60)
                ServiceLocator.getInstance(activity).getService().getReminderScheduler().scheduleNextReminder()
                e1_2.n(StringDecoder.decode("", ""), 0)
            }
            7 -> {
                val activity = data as DebugActivity
                activity.startActivity(Intent(activity, NotificationDebugActivity::class.java))
            }
            8 -> {
                (data as DoublePickerDialog).dismissSafely()
            }
            9 -> {
                (data as CommonConfirmDialog).apply {
                    // Runs the right-hand action, if one is set, before dismissing.
                    rightAction?.invoke()
                    dismissSafely()
                }
            }
            10 -> {
                data as CalorieInputDialogFragment
                // Focuses and selects all of the fourth field only while it is visible, so typing
                // replaces the old value.
                if (data.binding.fourthEditText.isVisible) {
                    TextViewUtils.focusWhenAttached(data.binding.fourthEditText)
                    data.binding.fourthEditText.selectAll()
                }
            }
            11 -> {
                (data as LogOutDialogFragment).dismissSafely()
            }
            12 -> {
                (data as CalorieDailyGoalDialog).dismissSafely()
            }
            13 -> {
                (data as ConfirmDialogFragment).apply {
                    // Runs the confirm callback, if one is set, before dismissing.
                    onConfirm?.invoke()
                    dismissSafely()
                }
            }
            14 -> {
                (data as GenderTipDialogFragment).dismissSafely()
            }
            15 -> {
                (data as FeedbackDialogFragment).apply {
                    // Hides the keyboard for the input field before the dialog closes.
                    hideKeyboard(feedbackInput)
                    dismissSafely()
                }
            }
            16 -> {
                (data as ClearDataDialog).clearAllData()
            }
            17 -> {
                (data as WeightPickerDialog).apply {
                    // Fragment.context is null once the dialog is detached, so the click does
                    // nothing then.
                    val context = context ?: return
                    // Opens a date picker for the dialog's current date as a child of this dialog,
                    // and the handler gets both the dialog and its context to apply the picked
                    // date.
                    CalorieDatePickerDialog(
                        dateMillis,
                        true,
                        false,
                        DatePickedHandler(this, context)
                    ).show(childFragmentManager)
                }
            }
            18 -> {
                (data as WhySeeAdsDialog).dismissSafely()
            }
            19 -> {
                data as CreateModifyFoodActivity
                // Counts as unsaved only when the view model exists, its entry repository unwraps
                // to non-null, and it reports unsaved changes. A missing view model or repository
                // falls through to leaving the screen.
                val unsaved =
                    data.viewModel?.let { AsyncUtils.unwrap(it.entryRepository) } != null &&
                            data.viewModel?.hasUnsavedChanges() == true
                if (unsaved) {
                    data.showDiscardDialog()
                } else {
                    // Hides the keyboard only when the focused view is an EditText, then leaves
                    // through the view model's setResult.
                    val focusedView = data.window.currentFocus
                    if (focusedView is EditText) {
                        TextViewUtils.hideKeyboard(focusedView)
                    }
                    data.viewModel?.setResult(null, -1233)
                }
            }
            20 -> {
                data as FoodDetailActivity
                // Logs entry under the activity's simple class name and may show an ad before
                // opening the edit screen.
                AnalyticsApp.getInstance().onActivityEnter(data.javaClass.simpleName)
                AdShowCounter.showIfReady(data)
                val memory = data.viewModel
                memory?.let {
                    // Passes the food holder's title as the existing id, or an empty string when
                    // the holder or title is null, and reuses the view model's request code.
                    CreateModifyFoodActivity.LAUNCHER.launch(
                        data,
                        existingId = AsyncUtils.unwrap(memory.foodHolder())?.title.orEmpty(),
                        requestCode = memory.reqCode
                    )
                }
            }
            21 -> {
                data as StepDetailActivity
                // Records the back action with the ad counter before leaving through setResult.
                AdShowCounter.recordBack(data)
                data.viewModel?.setResult(null, -1233)
            }
            22 -> {
                val activity = data as CalorieBudgetActivity
                activity.startActivity(Intent(activity, CalorieBudgetEditActivity::class.java))
            }
            23 -> {
                (data as DailyWeightActivity).finish()
            }
            24 -> {
                (data as MealTimeActivity).finish()
            }
            25 -> {
                (data as NotificationsActivity).apply {
                    // Unchecks the breakfast switch without firing its listener, then checks
                    // reminder permission. The handler decides what happens after that check.
                    breakfastSwitch.setCheckedImmediatelyNoEvent(false)
                    checkReminderPermission(ReminderType.BREAKFAST, NotificationToggleHandler(this))
                }
            }
            26 -> {
                (data as PersonalDataActivity).apply {
                    // Loads the start weight, and the ShowWeightDialogAction callback then shows a
                    // weight dialog from this activity.
                    WeightRepository
                        .loadStartWeightAndNotify(WeightRepository.getInstance(this), true, l = ShowWeightDialogAction(this))
                }
            }
            27 -> {
                (data as SportsSearchActivity).apply {
                    viewModel?.setResult(null, -1233)
                }
            }
            28 -> {
                (data as WaterSettingActivity).finish()
            }
            else -> {
                (data as LocationPermissionDialog).apply {
                    StringDecoder.decode("", "").logCommon()
                    dispatchResult(false)
                }
            }
        }
    }
}
