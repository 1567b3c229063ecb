/*
 * Routes a click to one of many screens, dialogs or view holders, chosen by the integer action
 * code fixed when the listener is built. onClick casts the stored target to the type that code
 * expects and calls into it, so each instance must pair a code with a matching target, or the
 * click throws ClassCastException. Codes 0 to 25 are matched explicitly, and any other value falls
 * through to the water-settings branch. The listener keeps no state between clicks beyond its two
 * constructor fields.
 */
package app.click

import android.view.View
import ads.AdShowCounter
import app.binding.PieChartBinding2
import app.callback.CalIntakeViewHolder
import app.callback.MineProfileHolder
import app.callback.WaterCard
import app.weightchart.CupPicker
import app.dialogs.CalorieDoublePickerDialog2
import app.dialogs.FeedbackDialogFragment
import app.dialogs.FoodPicPopupDialog
import app.dialogs.GenderTipDialogFragment
import app.dialogs.LogOutDialogFragment
import app.dialogs.NumberPickerFragment
import app.dialogs.TimeSelectDialog
import app.dialogs.WeightPickerDialog
import security.IntegrityChecker
import app.model.Summary
import app.model.Workout
import app.model.ui.CupType
import app.model.ui.MealType
import app.model.ui.TimeOption
import app.model2.FavoriteSportDeleter
import app.model2.FavoriteSportInserter
import app.observer.AsyncUtils
import security.SignatureChecker
import app.tracker.meal.AddFoodCallback
import app.tracker.meal.RemoveFoodCallback
import app.util2.AppUtils
import app.water.listeners.WaterSettingsAmountRangeHandler
import app.weightchart.LightToggleHandler
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.ActivityStack
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.GoalSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CaloriesDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MealTimeActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.NotificationsActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity

/**
 * The target is stored untyped, and only the action code decides what it is cast to, so the two
 * must be chosen together at the call site.
 */
class ClickDispatcher3(
    @JvmField val target: Any,
    @JvmField val action: Int
) : android.view.View.OnClickListener {
    /**
     * The clicked view is used only by codes 2 and 11; every other branch acts on the target
     * alone.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> ((target as BottomSheetDialog).dismiss())
            1 -> {
                val activity = target as PieChartBinding2
                // Toggles the label between two lines and unlimited: a value of 2 becomes
                // Int.MAX_VALUE, and any other value, unlimited included, becomes 2.
                val newLines = if (activity.labelText.maxLines == 2) Int.MAX_VALUE else 2
                activity.labelText.maxLines = newLines
            }
            2 -> {
                // Generic types are erased, so the cast only checks that the target is a
                // one-argument function; the lambda then receives the clicked view.
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Unit).invoke(view)
            }
            3 -> {
                val fragment = (target as CalIntakeViewHolder).host
                // A detached fragment has no activity, and requireContext would throw, so the
                // detail screen is opened only while the fragment is attached.
                if (fragment.activity != null) {
                    CaloriesDetailActivity.start(-1, fragment.requireContext(), true)
                }
            }
            4 -> {
                (target as MineProfileHolder).onSyncClick(false)
            }
            5 -> {
                // A null activity means the card has no host screen, and the click does nothing.
                val activity = (target as WaterCard).activity
                if (activity != null) {
                    WaterActivity.Launcher.start(activity, 7)
                }
            }
            6 -> {
                (target as CupPicker).listener?.onAddRecord()
            }
            7 -> {
                (target as TimeSelectDialog).updateAmPmBackground(true)
            }
            8 -> {
                (target as CalorieDoublePickerDialog2).dismissSafely()
            }
            9 -> {
                (target as LogOutDialogFragment).dismissSafely()
            }
            10 -> {
                // The unit is switched first so that the rebuilt value list reflects the new unit.
                val dialog = target as NumberPickerFragment
                dialog.toggleUnit()
                dialog.updateValueList()
            }
            11 -> {
                val dialog = target as FoodPicPopupDialog
                // The callback receives both the clicked view and the dialog itself; if no
                // callback is set, the click is a no-op.
                dialog.onSetIcon?.invoke(view, dialog)
            }
            12 -> {
                (target as GenderTipDialogFragment).dismissSafely()
            }
            13 -> {
                val dialog = target as FeedbackDialogFragment
                // The keyboard is hidden while the input is still attached, before the dialog is
                // dismissed.
                dialog.hideKeyboard(dialog.feedbackInput)
                dialog.dismissSafely()
            }
            14 -> {
                val activity = target as WeightPickerDialog
                // Lazily create the shared activity stack
                var stack = ActivityStack.instance
                // Double-checked locking: the lock is taken only when no instance exists, and the
                // instance is checked again inside it so two threads cannot both create one.
                if (stack == null) {
                    synchronized(ActivityStack::class.java) {
                        if (ActivityStack.instance == null) {
                            ActivityStack.instance = ActivityStack()
                        }
                    }
                    // The shared field is read again because another thread may have created the
                    // instance while this one waited for the lock.
                    stack = ActivityStack.instance
                }
                if (stack != null) {
                    // An ad is offered on whichever activity is on top, if there is one, before
                    // the picked value is reported.
                    ActivityStack.getTopActivity()?.let {
                        AdShowCounter.showIfReady(it)
                    }
                }
                // The chosen unit, value and date go to the callback if one is set; the dialog is
                // dismissed either way.
                activity.callback?.onSelected(
                    activity.unit, activity.currentValue, activity.dateMillis
                )
                activity.dismissSafely()
            }
            15 -> {
                val activity = target as CreateModifyFoodActivity
                // The pending flag is set before the tab change is requested, and a missing view
                // model skips only the tab change.
                activity.selectionPending = true
                activity.viewModel?.onTabChanged(2)
            }
            16 -> {
                val activity = target as FoodDetailActivity

                // Compare part of the signature string against the expected value
                try {
                    val key = IntegrityChecker.getSignature(activity)
                        .substring(1008, 1039).toByteArray(Charsets.UTF_8)
                    val digest = "".toByteArray(Charsets.UTF_8)

                    if (System.currentTimeMillis() % 2 == 0L) {
                        val checkLength = IntegrityChecker.random.nextInt(key.size / 2)
                        var result = 134217728
                        for (index in 0..checkLength) {
                            if (key[index] != digest[index]) {
                                result = 16
                                break
                            }
                        }
                        if ((result xor 0x8000000) != 0) {
                            IntegrityChecker.fail()
                        }
                    } else if (!(key contentEquals digest)) {
                        IntegrityChecker.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    IntegrityChecker.fail()
                }

                try {
                    val key = SignatureChecker.getSignature(activity)
                        .substring(1113, 1144).toByteArray(Charsets.UTF_8)
                    val digest = "".toByteArray(Charsets.UTF_8)

                    if (System.currentTimeMillis() % 2 == 0L) {
                        val checkLength = SignatureChecker.random.nextInt(key.size / 2)
                        var result = 134217728
                        for (index in 0..checkLength) {
                            if (key[index] != digest[index]) {
                                result = 16
                                break
                            }
                        }
                        if ((result xor 0x8000000) != 0) {
                            SignatureChecker.fail()
                        }
                    } else if (!(key contentEquals digest)) {
                        SignatureChecker.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SignatureChecker.fail()
                }

                // A visibility of 0 is View.VISIBLE, so this click toggles the card overlay: a
                // visible card is hidden, otherwise it is shown.
                val binding = activity.binding
                val isVisible = binding?.cardContainer?.visibility == 0
                
                if (isVisible) {
                    activity.hideOverlay()
                } else {
                    val binding = activity.binding
                    // Showing the card rotates the arrow, fades the card in and hides the keyboard
                    // from the search input; each step is skipped if the binding or view is null.
                    binding?.arrowImage?.startAnimation(activity.rotateDownAnimation)
                    
                    val container = binding?.cardContainer
                    container?.visibility = 0
                    container?.startAnimation(activity.alphaInAnimation)
                    
                    val searchInput = activity.binding?.searchInput
                    searchInput?.let {
                        AppUtils.Helpers.hideKeyboard(activity, it)
                    }
                }
            }
            17 -> {
                val activity = target as FoodSearchActivity
                // The top panel and keyboard are closed before the create-food screen is launched
                // with request code 1.
                activity.hideTopPanel()
                activity.hideKeyboard()
                CreateModifyFoodActivity.LAUNCHER.launch(activity, requestCode = 1)
            }
            18 -> {
                (target as StepDetailActivity).showStepGoalDialog()
            }
            19 -> {
                (target as GoalSetActivity).setGoalType(0)
            }
            20 -> {
                val activity = target as DailyWeightActivity
                // Opens the weight settings screen with an explicit intent on top of this
                // activity.
                activity.startActivity(
                    android.content.Intent(activity, DailyWeightSettingActivity::class.java)
                )
            }
            21 -> {
                (target as DailyWeightSettingActivity).pickerHelper.showUnitSelector()
            }
            22 -> {
                val activity = target as MealTimeActivity
                // Dinner and the start time option are stored on the activity before the time
                // picker is shown.
                activity.mealType = MealType.DINNER
                activity.timeOption = TimeOption.START
                activity.showTimePicker()
            }
            23 -> {
                val activity = target as NotificationsActivity
                // The dinner switch is turned off without firing its change listener, then the
                // reminder permission check runs with a handler built on this activity.
                activity.dinnerSwitch.setCheckedImmediatelyNoEvent(false)
                activity.checkReminderPermission(CupType.DINNER_REMINDER, LightToggleHandler(activity))
            }
            24 -> {
                val activity = target as SportDetailActivity
                val viewModel = activity.viewModel
                if (viewModel != null) {
                    // Without a loaded workout there is nothing to favourite, so the click does
                    // nothing.
                    val workout = AsyncUtils.valueOf(viewModel.workoutData()) as Workout?
                    if (workout != null) {
                        // A missing favourite flag counts as false, so the first click on an
                        // unknown state marks the sport as a favourite.
                        val wasFavorite = AsyncUtils.valueOf(viewModel.favorites()) as Boolean?
                        val isFavorite = !(wasFavorite ?: false)
                        // The new flag is written to both the favourites holder and favoriteState,
                        // so the two stay in step.
                        AsyncUtils.setValue(viewModel.favorites(), isFavorite)
                        viewModel.favoriteState.value = isFavorite
                        // Both paths build the same record (sport id, current time, empty tag) and
                        // run it in the background; true inserts it with AddFoodCallback, false
                        // deletes it with RemoveFoodCallback.
                        if (isFavorite) {
                            val repository = viewModel.favorites()
                            val callback = AddFoodCallback(viewModel)
                            val currentTimeMillis = System.currentTimeMillis()
                            val record = Summary()
                            record.sportId = workout.id
                            record.time = currentTimeMillis
                            record.tag = ""
                            AsyncUtils.runAsync(callback, FavoriteSportInserter(repository, record, null))
                        } else {
                            val repository = viewModel.favorites()
                            val callback = RemoveFoodCallback(viewModel)
                            val currentTimeMillis = System.currentTimeMillis()
                            val record = Summary()
                            record.sportId = workout.id
                            record.time = currentTimeMillis
                            record.tag = ""
                            AsyncUtils.runAsync(callback, FavoriteSportDeleter(repository, record, null))
                        }
                    }
                }
            }
            25 -> {
                val activity = target as SportsSearchActivity
                // The keyboard is hidden before the create-sport screen opens; the fixed arguments
                // are passed through unchanged.
                activity.hideKeyboard()
                CreateSportActivity.Navigator.start(
                    CreateSportActivity.companion, activity, false, null, 0L, 4, 12
                )
            }
            else -> {
                // Any action code outside 0 to 25 lands here, so an unknown code still needs a
                // WaterSettingActivity target or the cast throws.
                val activity = target as WaterSettingActivity
                // Opens the time dialog seeded with the activity's current start hour and minute,
                // and the dialog's result goes to the range handler built on this activity.
                TimeSelectDialog.Factory.create(
                    activity.getString(2131821980),
                    activity.startHour,
                    activity.startMinute,
                    WaterSettingsAmountRangeHandler(activity)
                ).show(activity.supportFragmentManager)
            }
        }
    }
}
