/*
 * Routes a click to one of 23 screen or dialog behaviours, chosen by an integer action code fixed
 * at construction. Each tap casts the stored target to the type that code expects, then calls into
 * that object: it confirms pickers, dismisses dialogs, shifts dates, starts Google sign-in or
 * opens further dialogs. The instance holds no state beyond the target and the code. The code and
 * the target's type must match, because any mismatch throws ClassCastException on the first click.
 */
package app.click

import android.content.Context
import android.view.View
import androidx.appcompat.widget.e1_2
import app.backup.GoogleSignInHelper
import app.backup.LongPrefStore
import app.callback.BmiCalculateAction
import app.callback.BmiCard
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.GoogleApiAvailability
import com.jeremyliao.liveeventbus.LiveEventBus
import app.dialogs.CalorieDoublePickerDialog
import app.dialogs.CalorieInputDialogFragment
import app.dialogs.ClearDataDialog
import app.dialogs.ConfirmDialogFragment
import app.dialogs.FoodPicPopupDialog
import app.dialogs.IconSelectFragment
import app.dialogs.NumberPickerDialog
import app.dialogs.RateGuideFragment
import app.dialogs.SignWithGoogleDialog
import app.dialogs.WhySeeAdsDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.GoalSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MealTimeActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan.ScanBarcodeActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import app.listeners.HomeDailyFragment
import app.location.LocationPermissionDialog
import app.log.logCommon
import app.tracker.meal.MealDetailViewModel
import app.model.ui.MealType
import app.model.ui.TimeOption
import app.observer.AsyncUtils
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.startup.StepStatusMonitor
import strings.StringDecoder
import app.util2.CalendarUtils
import app.water.listeners.WaterDialogShowAction
import app.weightchart.PersonalDataWeightListener
import app.weightchart.PickerDialogHelper

/**
 * One listener class serves many views: target is the object the click acts on, and action chooses
 * which branch of onClick runs; both are read only inside onClick.
 */
class ClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    /**
     * The view argument is used only by action 8, which forwards it to the gallery callback; every
     * other branch ignores it.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (target as SuccessDialog).dismiss()
            }
            // The activity is copied into a local before use, and the start weight is requested
            // only when that activity is non-null; the BMI work then runs inside
            // BmiCalculateAction when the repository calls back.
            1 -> {
                val bmiCard = target as BmiCard
                if (bmiCard.activity != null) {
                    val powerMode = bmiCard.activity
                    if (powerMode != null) {
                        WeightRepository.getInstance(powerMode).requestStartWeight(
                            BmiCalculateAction(bmiCard, powerMode)
                        )
                    }
                }
            }
            2 -> {
                val iconSelectFragment = target as IconSelectFragment
                val onIconSelected = iconSelectFragment.onIconSelected
                if (onIconSelected != null) {
                    // The first visible item's label is passed to the callback, or an empty string
                    // when no item is visible; nothing happens if no callback is set.
                    val firstOrNull = iconSelectFragment.getItems().firstOrNull { it.visible }
                    onIconSelected(firstOrNull?.label ?: "")
                }
            }
            3 -> {
                val calorieDoublePickerDialog = target as CalorieDoublePickerDialog
                val listener = calorieDoublePickerDialog.listener
                // The listener gets the current value together with the unit, so it can read the
                // value in the right system; the dialog is dismissed even when no listener is set.
                if (listener != null) {
                    val unitSystem2 = calorieDoublePickerDialog.unit
                    listener.onValueChanged(calorieDoublePickerDialog.currentValue, unitSystem2)
                }
                calorieDoublePickerDialog.dismissSafely()
            }
            4 -> {
                val calorieInputDialogFragment = target as CalorieInputDialogFragment
                // Height is read, then weight, then the unit system is toggled, so both reads
                // happen under the unit that was shown at the moment of the tap.
                calorieInputDialogFragment.readHeightInput()
                calorieInputDialogFragment.readWeightInput()
                calorieInputDialogFragment.toggleUnitSystem()
            }
            5 -> {
                val numberPickerDialog = target as NumberPickerDialog
                val numberPickerView = numberPickerDialog.goalPicker
                // A missing picker reports 0 instead of skipping the callback, and the dialog is
                // closed afterwards in either case.
                val value = numberPickerView?.value ?: 0
                numberPickerDialog.onValueChanged(value)
                numberPickerDialog.dismissSafely()
            }
            6 -> {
                val signWithGoogleDialog = target as SignWithGoogleDialog

                val contextOrNull: Context? = signWithGoogleDialog.context
                // Play services count as available only when the check returns 0
                // (ConnectionResult.SUCCESS); a missing context or an exception from the check
                // both count as unavailable.
                val isServiceAvailable = if (contextOrNull != null) {
                    try {
                        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(contextOrNull) == 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                } else {
                    false
                }

                // Without Play services the user gets the unsupported-service text, and no sign-in
                // is attempted.
                if (!isServiceAvailable) {
                    val str = signWithGoogleDialog.getString(R.string.not_support_google_service)
                    StringDecoder.decode("", "")
                    e1_2.n(str, 0)
                } else {

                    LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(Any())
                    val data = signWithGoogleDialog.data
                    if (data != null) {
                        val activity = data.activity
                        val signedIn = data.isSignedIn()
                        val callback = data.callback
                        // An account that is already signed in only cancels the callback; the
                        // sign-in screen starts only when there is no sign-in.
                        if (signedIn) {
                            callback?.cancel()
                        } else {
                            try {
                                // The default sign-in options with the server client id
                                val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(GoogleSignInHelper.serverClientId)
                                    .build()
                                StringDecoder.decode("", "")
                                val googleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
                                StringDecoder.decode("", "")
                                val signInIntent = googleSignInClient.signInIntent
                                StringDecoder.decode("", "")
                                // The result returns to this activity's onActivityResult with
                                // request code 1501, so the handler there must check for that same
                                // code.
                                activity.startActivityForResult(signInIntent, 1501)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // A failure while building the client or launching the intent goes
                                // to the callback as a warning with the exception text appended.
                                callback?.warn(StringDecoder.decode("", "") + e)
                            }
                        }
                    }
                }
                // The dialog is dismissed on every path: no service, already signed in, launched,
                // or failed.
                signWithGoogleDialog.dismissSafely()
            }
            7 -> {
                val confirmDialogFragment = target as ConfirmDialogFragment
                confirmDialogFragment.dismissSafely()
            }
            8 -> {
                val foodPicPopupDialog = target as FoodPicPopupDialog
                // The view is non-null-asserted before it is passed on, so this branch throws if
                // onClick is ever called with a null view.
                foodPicPopupDialog.onChooseGallery?.invoke(v!!, foodPicPopupDialog)
            }
            9 -> {
                val rateGuideFragment = target as RateGuideFragment
                // The callback runs before the dismiss, so it still sees a live fragment.
                rateGuideFragment.onNeedsWork?.invoke()
                rateGuideFragment.dismissSafely()
            }
            10 -> {
                (target as ClearDataDialog).dismiss()
            }
            11 -> {
                val whySeeAdsDialog = target as WhySeeAdsDialog
                whySeeAdsDialog.dismissSafely()
            }
            12 -> {
                val homeDailyFragment = target as HomeDailyFragment
                // The selected date is parsed from its yyyymmdd form, and field 6
                // (Calendar.DAY_OF_YEAR) is moved back by one day. The date rolls across month and
                // year ends, so the first of a month becomes the last day of the month before, and
                // is then written back as yyyymmdd.
                val yyyymmddToCalendar = CalendarUtils.yyyymmddToCalendar(homeDailyFragment.selectedDate, true)
                yyyymmddToCalendar.add(6, -1)
                homeDailyFragment.setSelectedDate(CalendarUtils.calendarToYyyymmdd(yyyymmddToCalendar))
            }
            13 -> {
                val stepDetailActivity = target as StepDetailActivity
                // Step counting is switched on before the views are refreshed, so
                // refreshVisibility sees the new state; the current time is then stored as a long
                // under the decoded key.
                StepStatusMonitor.StepHelper.setStepCounting(stepDetailActivity, true)
                stepDetailActivity.refreshVisibility()
                val longPrefStore = LongPrefStore.get(stepDetailActivity)
                val key = StringDecoder.decode("", "")
                longPrefStore.saveLong(System.currentTimeMillis(), key)
            }
            14 -> {
                val goalSetActivity = target as GoalSetActivity
                // The goal type is set directly to 3; no other goal fields are changed here.
                goalSetActivity.setGoalType(3)
            }
            15 -> {
                val dailyWeightSettingActivity = target as DailyWeightSettingActivity
                // The helper is kept behind a lazy-style value and cast on every click, so it must
                // hold a PickerDialogHelper.
                PickerDialogHelper.load(dailyWeightSettingActivity.pickerHelper.value as PickerDialogHelper, false, null, 3)
            }
            16 -> {
                val mealTimeActivity = target as MealTimeActivity
                // Both fields are assigned before showTimePicker is called, so the picker runs
                // after the default meal type and the lunch option are in place.
                mealTimeActivity.mealType = MealType.DEFAULT
                mealTimeActivity.timeOption = TimeOption.LUNCH
                mealTimeActivity.showTimePicker()
            }
            17 -> {
                val personalDataActivity = target as PersonalDataActivity
                // The dialog is built from the saved unit system and height, and
                // PersonalDataWeightListener receives the value the user confirms.
                val newInstance2 = CalorieDoublePickerDialog.DialogFactory.create(
                    AppSettings.Companion.get(personalDataActivity).getUnitSystem(),
                    AppSettings.Companion.get(personalDataActivity).getHeight(true),
                    PersonalDataWeightListener(personalDataActivity)
                )
                val supportFragmentManager = personalDataActivity.getSupportFragmentManager()
                newInstance2.show(supportFragmentManager)
            }
            18 -> {
                val settingActivity = target as SettingActivity
                val whySeeAdsDialog2 = WhySeeAdsDialog()
                // Full-screen mode is set before show, so it is in place when the dialog is
                // attached to the activity's fragment manager.
                whySeeAdsDialog2.setFullScreen()
                val supportFragmentManager2 = settingActivity.getSupportFragmentManager()
                whySeeAdsDialog2.show(supportFragmentManager2)
            }
            19 -> {
                (target as ScanBarcodeActivity).viewModel?.setResult(null, -1233)
            }
            20 -> {
                val createSportActivity = target as CreateSportActivity
                val viewModel = createSportActivity.viewModel
                // The discard dialog appears only when a saved weight is present and the entry is
                // valid; the early return then skips setResult, so the screen stays open.
                if (viewModel != null && AsyncUtils.unwrap(viewModel.getSavedWeight()) != null) {
                    val viewModel2 = createSportActivity.viewModel
                    if (viewModel2 != null && viewModel2.isValid()) {
                        createSportActivity.showDiscardDialog()
                        return
                    }
                }
                // In every other case the same null/-1233 result as the barcode screen is sent.
                createSportActivity.viewModel?.setResult(null, -1233)
            }
            21 -> {
                val sportDetailActivity = target as SportDetailActivity
                val viewModel3 = sportDetailActivity.viewModel as MealDetailViewModel?
                if (viewModel3 != null) {
                    val maxServings = viewModel3.maxServings
                    val value2 = maxServings.value
                    // This switches between two states: null or any value other than 2 becomes 2,
                    // and 2 becomes Int.MAX_VALUE.
                    maxServings.value = if (value2 == null || value2 != 2) 2 else Int.MAX_VALUE
                }
            }
            22 -> {
                val waterSettingActivity = target as WaterSettingActivity
                // The settings dialog is not opened here: WaterDialogShowAction is handed to the
                // record query and acts when the query returns.
                waterSettingActivity.queryRecord(WaterDialogShowAction(waterSettingActivity))
            }
            else -> {
                // Any code outside 0 to 22, negatives included, lands here and must therefore be
                // given a LocationPermissionDialog.
                val locationPermissionDialog = target as LocationPermissionDialog
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                logCommon(StringDecoder.decode("", ""))
                // A denial (false) is reported before the dismiss, so the callback runs while the
                // dialog is still attached.
                locationPermissionDialog.onResult?.invoke(false)
                locationPermissionDialog.dismiss()
            }
        }
    }
}
