/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and an integer type, and onClick casts the target to the class that type expects
 * before running that screen's action. A wrong pairing of type and target throws
 * ClassCastException only when the view is clicked. Any type outside 0 to 24 falls into the else
 * branch, which treats the target as WaterSettingActivity. Several branches call a dialog's
 * callback and then dismiss it, and others open a picker whose result goes to a separate listener
 * object.
 */
package app.click

import app.model.Workout
import android.view.View
import androidx.appcompat.widget.e1_2
import app.velsavan.FoodDetailAdapter
import app.dialogs.CalorieDoublePickerDialog
import app.dialogs.CalorieDoublePickerDialog2
import app.dialogs.CalorieSingleRadioDialog
import app.dialogs.FoodPicPopupDialog
import app.dialogs.LogOutDialogFragment
import app.dialogs.NumberPickerFragment
import app.dialogs.RateGuideFragment
import app.dialogs.SignWithGoogleDialog
import app.dialogs.TimeSelectDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.ActivityStack
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.CCDebugActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.GoalSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MealTimeActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.OtherSettingsActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PrivacyActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.DrinkingWidgetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import kotlinx.coroutines.MainScope
import app.callback.BaseFragment as UnitSettingFragment
import app.callback.UnitSwitchLambda
import jg.ExpandableText
import ads.AdShowCounter
import ads.AppOpenAdManager
import app.observer.AsyncUtils
import app.weightchart.PersonalDataUnitCallback
import app.weightchart.UpdateHistoryListCoroutine
import app.weightchart.WeightSaveListener
import app.coroutines.CoroutineUtils
import strings.StringDecoder
import app.water.listeners.WaterSettingsTimeRangeHandler
import ui.DashboardViewModel
import app.model.ui.MealType
import app.model.ui.TimeOption
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.tracker.meal.MealDetailViewModel as SportDetailViewModel

/**
 * Shared click listener; [type] selects which action is run on [target].
 */
class ClickRouter(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val dialog = target as BottomSheetDialog
                // The listener runs before dismiss, so its work happens while the dialog is still
                // shown.
                dialog.listener.onConfirm()
                dialog.dismiss()
            }
            // onItemClick is nullable; when it is unset the click does nothing.
            1 -> (target as FoodDetailAdapter).onItemClick?.invoke(view)
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (View) -> Unit
                callback.invoke(view)
            }
            3 -> {
                val fragment = target as UnitSettingFragment
                val activity = fragment.activity
                // Nothing happens when the fragment is detached and has no activity.
                if (activity != null && fragment.activity != null) {
                    val list = ArrayList<String>()
                    list.add(activity.getString(R.string.kg))
                    list.add(activity.getString(R.string.lbs))
                    // Index 0 is kg and 1 is lbs, matching the list order, so METRIC preselects kg
                    // and any other unit system preselects lbs.
                    val selected =
                        if (AppSettings.getInstance(activity).unitSystem == UnitSystem2.METRIC) 0 else 1
                    val radioDialog =
                        CalorieSingleRadioDialog(
                            activity.getString(R.string.unit),
                            selected,
                            list,
                            UnitSwitchLambda(activity)
                        )
                    // The dialog goes through the host's child fragment manager, not the
                    // activity's.
                    radioDialog.show(fragment.host.childFragmentManager)
                }
            }
            4 -> {
                val text = target as ExpandableText
                // Removing the line limit and hiding the more button expands the text for good;
                // nothing in this branch collapses it again.
                text.contentText.value.maxLines = Integer.MAX_VALUE
                text.moreButton.value.visibility = View.GONE
            }
            5 -> {
                val activity = target as CCDebugActivity
                // The shared AppOpenAdManager is created on first use here, without any locking.
                if (AppOpenAdManager.instance == null) {
                    AppOpenAdManager.instance = AppOpenAdManager()
                }
                val adManager = AppOpenAdManager.instance!!
                adManager.loadIfIdle(activity)
                val message = StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                e1_2.n(message, 0)
            }
            6 -> {
                val dialog = target as TimeSelectDialog
                val hourText = dialog.binding.labelValue.text.toString()
                val minuteText = dialog.binding.labelUnit.text.toString()
                // An empty field becomes 0, while non-numeric text makes toInt throw
                // NumberFormatException.
                val bInt = hourText.takeIf { it.isNotEmpty() }?.toInt()
                var hour = bInt ?: 0
                val bInt1 = minuteText.takeIf { it.isNotEmpty() }?.toInt()
                val minute = bInt1 ?: 0
                // Convert a 12-hour entry to 24-hour form
                if (!dialog.is24HourFormat) {
                    // PM hours other than 0 and 12 get hourLimit added (with hourLimit 12, 3 PM
                    // gives 15), and 12 PM and 0 PM stay as entered. 12 AM becomes 0, and every
                    // other AM hour is kept.
                    hour = if (dialog.isPm) {
                        if (hour != 0 && hour != 12) {
                            hour + dialog.hourLimit
                        } else {
                            hour
                        }
                    } else {
                        if (hour != 12) {
                            hour
                        } else {
                            0
                        }
                    }
                }
                // onTimeSet may be null; the dialog is dismissed either way.
                dialog.onTimeSet?.invoke(hour, minute)
                dialog.dismissSafely()
            }
            7 -> {
                (target as CalorieDoublePickerDialog).dismissSafely()
            }
            8 -> {
                val dialog = target as CalorieDoublePickerDialog2
                // Double-checked creation of the ActivityStack singleton under a class lock; stack
                // is read again afterwards, so the null check below sees the new instance.
                var stack = ActivityStack.instance
                if (stack == null) {
                    synchronized(ActivityStack::class.java) {
                        stack = ActivityStack.instance
                        if (stack == null) {
                            ActivityStack.instance = ActivityStack()
                        }
                    }
                    stack = ActivityStack.instance
                }
                if (stack != null) {
                    val activity = ActivityStack.getTopActivity()
                    if (activity != null) {
                        // AdShowCounter.showIfReady runs on the top activity before the callback
                        // receives the calories and unit.
                        AdShowCounter.showIfReady(activity)
                    }
                }
                dialog.callback?.onSelected(
                    dialog.calories,
                    dialog.unit
                )
                dialog.dismissSafely()
            }
            9 -> {
                (target as LogOutDialogFragment).apply {
                    // user is nullable, so with no user the dialog is only dismissed.
                    user?.signOut()
                    dismissSafely()
                }
            }
            10 -> {
                (target as SignWithGoogleDialog).dismissSafely()
            }
            11 -> {
                (target as NumberPickerFragment).apply {
                    // The value list is refreshed after the unit is toggled, so it is built for
                    // the new unit.
                    toggleUnit()
                    updateValueList()
                }
            }
            12 -> {
                val dialog = target as FoodPicPopupDialog
                // The handler gets both the clicked view and the dialog itself.
                dialog.onTakePhoto?.invoke(view, dialog)
            }
            13 -> {
                (target as RateGuideFragment).dismissSafely()
            }
            14 -> {
                (target as GoalSetActivity).setGoalType(1)
            }
            15 -> {
                val activity = target as CalorieBudgetEditActivity
                // The cast is to a nullable type, so a null viewModel skips the toggle, while a
                // viewModel of another type throws.
                val viewModel = activity.viewModel as DashboardViewModel?
                if (viewModel != null) {
                    val isActive = viewModel.isActive
                    val value = isActive.value
                    // A null value counts as true, so the first click sets false; after that each
                    // click flips true and false.
                    isActive.value = !(value ?: true)
                }
            }
            16 -> {
                val activity = target as DailyWeightActivity
                // The count rises before the history update is launched in a fresh MainScope,
                // which runs on the main dispatcher.
                activity.clickCount++
                CoroutineUtils.launch(
                    MainScope(),
                    block = UpdateHistoryListCoroutine(null, activity, null)
                )
            }
            17 -> {
                val activity = target as DailyWeightSettingActivity
                // The picker is seeded with the stored unit system and getHeight(true), and a
                // WeightSaveListener on this activity is passed as its listener.
                CalorieDoublePickerDialog.DialogFactory.create(
                    AppSettings.getInstance(activity).unitSystem,
                    AppSettings.getInstance(activity).getHeight(true),
                    listener = WeightSaveListener(
                        activity
                    )
                ).show(activity.supportFragmentManager)
            }
            18 -> {
                (target as MealTimeActivity).apply {
                    // Both fields are reset to UNKNOWN before applySelection runs, so it applies a
                    // cleared selection.
                    mealType = MealType.UNKNOWN
                    timeOption = TimeOption.UNKNOWN
                    applySelection()
                }
            }
            19 -> {
                (target as OtherSettingsActivity).connectGoogleFit()
            }
            20 -> {
                val activity = target as PersonalDataActivity
                val list = ArrayList<String>()
                list.add(activity.getString(R.string.unit_metric))
                list.add(activity.getString(R.string.unit_imperial))
                // indexOfFirst gives -1 when the stored unitLabel matches neither string, and that
                // -1 is passed on as the default index.
                val defaultIndex = list.indexOfFirst {
                    it == AppSettings.getInstance(activity).unitLabel
                }
                val title = activity.getString(R.string.unitwewe)
                CalorieSingleRadioDialog(
                    title = title,
                    defaultIndex,
                    list,
                    PersonalDataUnitCallback(activity)
                ).show(activity.supportFragmentManager)
            }
            21 -> {
                (target as PrivacyActivity).finish()
            }
            22 -> {
                val activity = target as SportDetailActivity
                val viewModel1 = activity.viewModel as SportDetailViewModel?
                if (viewModel1 != null) {
                    StringDecoder.decode("", "")
                    // The awaited result is cast to a nullable Workout; a null entry starts
                    // CreateSportActivity with an empty name.
                    val entry = AsyncUtils.await(viewModel1.entryRepo) as Workout?
                    CreateSportActivity.start(
                        activity,
                        name = entry?.title ?: ""
                    )
                }
            }
            23 -> {
                val activity =
                    target as SportsSearchActivity
                // The keyboard is hidden before the next activity starts.
                activity.hideKeyboard()
                val viewModel = activity.viewModel
                CreateSportActivity.start(
                    activity,
                    true,
                    totalCalories = viewModel?.itemId ?: -1L,
                    requestCode = 3
                )
            }
            24 -> {
                (target as DrinkingWidgetActivity).finish()
            }
            else -> (target as WaterSettingActivity).apply {
                // The end-time picker opens at the stored endHour and endMinute, with a
                // WaterSettingsTimeRangeHandler on this activity as its handler.
                val constant = TimeSelectDialog.Factory.create(
                    getString(R.string.end_time),
                    endHour, endMinute, WaterSettingsTimeRangeHandler(this)
                )
                constant.show(supportFragmentManager)
            }
        }
    }
}
