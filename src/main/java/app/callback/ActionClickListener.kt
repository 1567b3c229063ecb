/*
 * Handles clicks for many screens and dialogs through one View.OnClickListener, choosing the
 * action by the integer kind and casting the stored target to the type that kind expects. The
 * caller must pair each kind with a target of the matching type; a mismatch is not caught when the
 * listener is built, only when the click arrives, as a ClassCastException. Kinds 0 to 22 are
 * matched explicitly, and any other value falls to the else branch, which treats target as a
 * WaterSettingActivity. Each branch dismisses a dialog, opens a screen or picker, or flips some UI
 * state, and the listener keeps no state of its own between clicks.
 */
package app.callback

import android.content.Intent
import android.view.View
import app.ui.stepdetail.StepDetailAdapter
import app.util2.CalendarUtils
import app.dialogs.CalorieDatePickerDialog
import app.dialogs.CalorieDoublePickerDialog
import app.dialogs.CalorieDoublePickerDialog2
import app.dialogs.CalorieInputDialogFragment
import app.dialogs.FoodPicPopupDialog
import app.dialogs.IconSelectFragment
import app.dialogs.NumberPickerDialog
import app.dialogs.NumberPickerFragment
import app.dialogs.RateGuideFragment
import app.dialogs.SignWithGoogleDialog
import app.dialogs.TimeSelectDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.CalculateQuestionActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.GoalSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CaloriesDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MealTimeActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.OtherSettingsActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PrivacyActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.report.HealthReportActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import security.IntegrityChecker
import app.util2.AppUtils.Helpers
import app.tracker.meal.MealDetailViewModel
import app.model.ui.MealType
import app.model.ui.TimeOption
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.water.listeners.ReminderIntervalHandler
import app.startup.StepStatusMonitor.StepHelper
import app.backup.LongPrefStore
import ui.DiaryViewModel
import strings.StringDecoder as Strings
import app.weightchart.DatePickedHandler
import app.weightchart.WeightInputDialogLauncher
import java.util.Calendar

/**
 * Target is held as Any and cast only inside onClick, so one class can serve every screen; kind
 * decides both the expected type and the action.
 */
class ActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * The view argument is used only by kind 9, which forces it non-null; the other branches
     * ignore it.
     */
    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                val holder = target as HealthReportHolder
                // A null activity on the holder makes this click do nothing.
                holder.activity?.run {
                    Strings.decode("", "")
                    // Request code 0 sends any result back to this activity's onActivityResult;
                    // the fade transition is applied right after the start call so it covers this
                    // launch.
                    startActivityForResult(
                        Intent(this, HealthReportActivity::class.java),
                        0
                    )
                    overridePendingTransition(
                        R.anim.activity_alpha_in,
                        R.anim.activity_alpha_out
                    )
                }
            }

            1 -> {
                val adapter = target as StepDetailAdapter
                // The callback is optional, so with none set the click has no effect.
                adapter.onSeeMoreClicked?.invoke()
            }

            2 -> {
                val fragment = target as IconSelectFragment
                fragment.dismissSafely()
            }

            3 -> {
                val dialog = target as TimeSelectDialog
                dialog.dismissSafely()
            }

            4 -> {
                val dialog = target as CalorieDoublePickerDialog
                dialog.dismissSafely()
            }

            5 -> {
                val dialog = target as CalorieDoublePickerDialog2
                // Any unit other than METRIC becomes METRIC, and METRIC becomes IMPERIAL.
                dialog.unit =
                    if (dialog.unit == UnitSystem2.METRIC) {
                        UnitSystem2.IMPERIAL
                    } else {
                        UnitSystem2.METRIC
                    }
                // Pickers are redrawn after the switch so their values follow the new unit.
                dialog.updatePickers()
            }

            6 -> {
                val dialog = target as CalorieInputDialogFragment
                // Both inputs are read before toggleUnitSystem runs, in this order.
                dialog.readHeightInput()
                dialog.readWeightInput()
                dialog.toggleUnitSystem()
            }

            7 -> {
                val dialog = target as SignWithGoogleDialog
                dialog.dismissSafely()
            }

            8 -> {
                val fragment = target as NumberPickerFragment
                // If goalPicker is null or yields no content, the fragment's currentValue is used
                // instead.
                val value =
                    fragment.goalPicker?.getContentByCurrValue()?.toInt()
                        ?: fragment.currentValue

                // A missing unitIndex counts as 0; the callback runs before dismissal, while the
                // fragment is still showing.
                fragment.onValueSelected(
                    value,
                    fragment.unitIndex ?: 0
                )
                fragment.dismissSafely()
            }

            9 -> {
                val dialog = target as FoodPicPopupDialog
                // The view is forced with !!, so a null view here throws NullPointerException.
                dialog.onCancel?.invoke(v!!, dialog)
            }

            10 -> {
                val fragment = target as RateGuideFragment
                // The rating callback fires before the fragment is dismissed.
                fragment.onGoodRating?.invoke()
                fragment.dismissSafely()
            }

            11 -> {
                val activity = target as CreateModifyFoodActivity
                // The whole branch runs only while the card is hidden, so clicks after it is shown
                // do nothing.
                if (activity.binding?.cardView?.visibility != View.VISIBLE) {
                    // Integrity checks: either a partial or a full byte comparison, picked at random
                    try {
                        // Takes characters 556 until 587, which is 31 characters, from
                        // IntegrityChecker.read; any exception, including a substring index error
                        // on shorter text, lands in the catch and also calls fail.
                        val actual = IntegrityChecker.read(activity).substring(556, 587).toByteArray()
                        val expected = "".toByteArray()
                        if (System.currentTimeMillis() % 2 == 0L) {
                            // On the even-millisecond path only a random prefix is compared: with
                            // 31 bytes, nextInt(15) gives last in 0 to 14, so at most the first 15
                            // bytes are checked.
                            val last = IntegrityChecker.random.nextInt(actual.size / 2)
                            var matches = true
                            for (index in 0..last) {
                                if (actual[index] != expected[index]) {
                                    matches = false
                                    break
                                }
                            }
                            if (!matches) IntegrityChecker.fail()
                        } else if (!expected.contentEquals(actual)) {
                            IntegrityChecker.fail()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        IntegrityChecker.fail()
                    }
                    try {
                        // Same two-path check as above, over characters 2770 until 2801.
                        val actual = IntegrityChecker.read(activity).substring(2770, 2801).toByteArray()
                        val expected = "".toByteArray()
                        if (System.currentTimeMillis() % 2 == 0L) {
                            val last = IntegrityChecker.random.nextInt(actual.size / 2)
                            var matches = true
                            for (index in 0..last) {
                                if (actual[index] != expected[index]) {
                                    matches = false
                                    break
                                }
                            }
                            if (!matches) IntegrityChecker.fail()
                        } else if (!expected.contentEquals(actual)) {
                            IntegrityChecker.fail()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        IntegrityChecker.fail()
                    }
                    val cardView = activity.binding?.cardView
                    // Visibility is tested again before showing the card; the avatar animation
                    // starts first, then the card appears and the keyboard is hidden from
                    // commentInput.
                    if (cardView?.visibility != View.VISIBLE) {
                        activity.binding?.avatarView?.startAnimation(activity.rotateDownAnim)
                        cardView?.visibility = View.VISIBLE
                        activity.binding?.commentInput?.let {
                            Helpers.hideKeyboard(activity, it)
                        }
                    }
                }
            }

            12 -> {
                val activity = target as FoodSearchActivity
                activity.hideBottomPanel()
            }

            13 -> {
                val activity = target as StepDetailActivity
                // Step counting is turned off before the views refresh, so refreshVisibility sees
                // the stopped state; the current time is then saved with a decoded string in
                // LongPrefStore.
                StepHelper.setStepCounting(activity, false)
                activity.refreshVisibility()
                LongPrefStore.get(activity)
                    .save(
                        System.currentTimeMillis(),
                        Strings.decode("", "")
                    )
            }

            14 -> {
                target as CalculateQuestionActivity
                Strings.decode("", "")
            }

            15 -> {
                val activity = target as GoalSetActivity
                activity.setGoalType(2)
            }

            16 -> {
                val activity = target as CaloriesDetailActivity
                (activity.viewModel as DiaryViewModel?)?.let {
                    // A null hasEntries counts as true, so the first click on an unset value makes
                    // it false; later clicks flip it each time.
                    val current = it.hasEntries.value ?: true
                    it.hasEntries.value = !current
                }
            }

            17 -> {
                val activity = target as DailyWeightSettingActivity
                // Each click hands the repository a new WeightInputDialogLauncher bound to this
                // activity.
                WeightRepository.getInstance(activity)
                    .register(WeightInputDialogLauncher(activity))
            }

            18 -> {
                val activity = target as MealTimeActivity
                // Both choices reset to DEFAULT before the labels are rebuilt from them.
                activity.mealType = MealType.DEFAULT
                activity.timeOption = TimeOption.DEFAULT
                activity.updateLabels()
            }

            19 -> {
                val activity = target as OtherSettingsActivity
                activity.onBackPressed()
            }

            20 -> {
                val activity = target as PersonalDataActivity
                // A stored value of 0 means no birthday has been saved, so a default is built
                // below.
                var timeStampMillis = AppSettings.get(activity).timeStampMillis
                if (timeStampMillis == 0L) {
                    val cal = Calendar.getInstance()
                    // Today's day, month and year are read from the current time so the default
                    // birthday keeps today's day and month.
                    val today = cal.timeInMillis

                    var day = 0
                    var month = 0
                    var year = 0

                    Calendar.getInstance().apply {
                        timeInMillis = today
                        day = get(Calendar.DAY_OF_MONTH)
                        month = get(Calendar.MONTH)
                        year = get(Calendar.YEAR)
                    }

                    // Default birthday: today's day and month in 1990, at midnight
                    val birthday = Calendar.getInstance().apply {
                        set(Calendar.YEAR, 1990)
                        set(Calendar.MONTH, month)
                        set(Calendar.DAY_OF_MONTH, day)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                    }
                    // Seconds and milliseconds are zeroed as well; for example, on 14 March the
                    // default is 14 March 1990 00:00:00.000 local time, while on 29 February the
                    // lenient Calendar rolls 1990-02-29 to 1 March 1990.
                    timeStampMillis = CalendarUtils.setFieldsAndGetMillis(
                        birthday,
                        Calendar.SECOND,
                        0,
                        Calendar.MILLISECOND,
                        0
                    )
                }

                // DatePickedHandler receives the chosen date on behalf of this activity.
                val dialog = CalorieDatePickerDialog(
                    timeStampMillis,
                    false,
                    true,
                    DatePickedHandler(activity)
                )
                dialog.show(activity.supportFragmentManager)
            }

            21 -> {
                Helpers.openPrivacyPolicy(target as PrivacyActivity)
            }

            22 -> {
                val activity = target as SportDetailActivity
                // The event is logged before saving; viewModel is cast to a nullable type, so null
                // skips the save but a view model of another type throws ClassCastException.
                Strings.logEvent(
                    activity,
                    Strings.decode("", "")
                )
                (activity.viewModel as MealDetailViewModel?)
                    ?.saveMeal()
            }

            else -> {
                // Reached for every kind not listed above; the picker opens at the activity's
                // selectedIndex over its labels, and ReminderIntervalHandler takes the choice.
                val activity = target as WaterSettingActivity
                NumberPickerDialog(
                    activity.selectedIndex,
                    activity.labels.toTypedArray(),
                    activity.getString(R.string.gool_id1),
                    ReminderIntervalHandler(activity)
                ).show(activity.supportFragmentManager)
            }
        }
    }
}
