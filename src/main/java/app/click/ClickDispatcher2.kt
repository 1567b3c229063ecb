/*
 * Routes click events from many screens through one listener. Each instance pairs a target object
 * with an integer kind, and onClick uses the kind to cast the target and run that screen's action.
 * Most branches dismiss a dialog, toggle a value, or open another screen or dialog. The food-entry
 * branch validates a typed number before storing it, and the food-detail branch runs two
 * certificate comparisons before acting. Callers must pass the target type that the chosen kind
 * expects, and every kind outside 0 to 28 falls to the barcode-scanner branch.
 */
package app.click

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.e1_2
import app.binding.FoodLogBinding
import app.callback.BmiCalculateAction
import app.callback.BmiCard
import security.CertificateCheck
import app.diary.FoodDetailViewModel
import app.diary.FoodEntryViewModel
import app.diary.ProgressViewModel
import app.dialogs.CalorieDailyGoalDialog
import app.dialogs.CalorieDoublePickerDialog
import app.dialogs.CalorieInputDialogFragment
import app.dialogs.CalorieSingleRadioDialog
import app.dialogs.ClearDataDialog
import app.dialogs.CommonConfirmDialog
import app.dialogs.ConfirmDialogFragment
import app.dialogs.DoublePickerDialog
import app.dialogs.FoodPicPopupDialog
import app.dialogs.IconSelectFragment
import app.dialogs.RateGuideFragment
import app.dialogs.WeightPickerDialog
import app.dialogs.WhySeeAdsDialog
import app.listeners.HomeDailyFragment
import app.model.ui.MealType
import app.model.ui.TimeOption
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.WeightRepository
import security.SignatureCheck
import strings.StringDecoder
import app.util2.CalendarUtils
import app.weightchart.PersonalDataPickerListener
import app.weightchart.SexSelectionHandler
import app.weightchart.WeightDialogLauncher
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.CCDebugActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.DebugActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.food.FoodTestActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.GoalSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MealTimeActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.NotificationsActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.OtherSettingsActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan.ScanBarcodeActivity
import java.util.Arrays
import java.util.Calendar

/**
 * Holds only the constructor pair, so one instance serves one view. The kind is fixed at
 * construction and the target is cast only inside onClick, so a mismatched pair fails with
 * ClassCastException on the first click rather than at creation.
 */
class ClickDispatcher2(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // SuccessDialog.create wires this kind to its OK button, so that button dismisses
                // the sheet.
                val dialog = target as SuccessDialog
                dialog.dismiss()
            }
            1 -> {
                val adapter = target as app.velsavan.SearchResultAdapter
                // The swipe callback is optional, and a null onItemSwipe makes the click do
                // nothing.
                adapter.onItemSwipe?.invoke(view)
            }
            2 -> {
                val card = target as BmiCard
                val _idx = BmiCard.defaultIndex
                // The weight request starts only when the card has an activity. BmiCalculateAction
                // receives both the card and that context and is passed as the callback to
                // requestStartWeight.
                if (card.activity != null) {
                    val ctx = card.activity
                    if (ctx != null) {
                        WeightRepository.getInstance(ctx).requestStartWeight(BmiCalculateAction(card, ctx))
                    }
                }
            }
            3 -> {
                val holder = target as app.callback.MineProfileHolder
                val _f = app.callback.MineProfileHolder.DEFAULT_FLAG
                holder.onSyncClick(true)
            }
            4 -> {
                val activity = target as CCDebugActivity
                activity.resetDebugState(TimeOption.DEFAULT)
            }
            5 -> {
                val ctx = target as DebugActivity
                val msg = ""
                StringDecoder.decode(msg, "")
                // Opens the food test screen, using the debug activity as the Intent context.
                ctx.startActivity(Intent(ctx, FoodTestActivity::class.java))
            }
            6 -> {
                val fragment = target as IconSelectFragment
                val _ts = IconSelectFragment.packagePrefix
                fragment.dismissSafely()
            }
            7 -> {
                val dialog = target as CalorieDoublePickerDialog
                // Flips the unit by identity comparison: METRIC becomes IMPERIAL, and every other
                // value becomes METRIC.
                if (dialog.unit === UnitSystem2.METRIC) dialog.unit = UnitSystem2.IMPERIAL else dialog.unit = UnitSystem2.METRIC
                // Runs after the unit change so the pickers are rebuilt for the new unit.
                dialog.refreshPickers()
            }
            8 -> {
                val dialog = target as CommonConfirmDialog
                val _init = CommonConfirmDialog.DEFAULT_FLAG
                val action = dialog.leftAction
                // The optional left action runs before the dialog is dismissed, so it still sees
                // the dialog open. A null action just dismisses.
                action?.invoke()
                dialog.dismissSafely()
            }
            9 -> {
                val dialog = target as CalorieInputDialogFragment
                val _value = CalorieInputDialogFragment.DEFAULT_VALUE
                // Both inputs are read before toggleUnitSystem, so the reads happen while the unit
                // the user typed in is still in effect.
                dialog.readHeightInput()
                dialog.readWeightInput()
                dialog.toggleUnitSystem()
            }
            10 -> {
                val dialog = target as CalorieDailyGoalDialog
                dialog.dismissSafely()
            }
            11 -> {
                val dialog = target as CalorieSingleRadioDialog
                val _idx = CalorieSingleRadioDialog.defaultIndex
                dialog.dismissSafely()
            }
            12 -> {
                val dialog = target as ConfirmDialogFragment
                dialog.dismissSafely()
            }
            13 -> {
                val dialog = target as FoodPicPopupDialog
                val _init = FoodPicPopupDialog.DEFAULT_FLAG
                dialog.dismissSafely()
            }
            14 -> {
                val dialog = target as RateGuideFragment
                val _a = RateGuideFragment.DEFAULT_VALUE
                dialog.dismissSafely()
            }
            15 -> {
                val dialog = target as ClearDataDialog
                // Unlike the neighbouring dialog branches, this one calls clearAllData instead of
                // dismissing.
                dialog.clearAllData()
            }
            16 -> {
                val dialog = target as WeightPickerDialog
                dialog.dismissSafely()
            }
            17 -> {
                val dialog = target as WhySeeAdsDialog
                val _dismissed = WhySeeAdsDialog.ZERO
                dialog.dismissSafely()
            }
            18 -> {
                val activity = target as CreateModifyFoodActivity
                val _ts = CreateModifyFoodActivity.LAUNCHER
                // Without a FoodEntryViewModel the click is ignored. A missing binding leaves
                // numStr null, and TextUtils.isEmpty treats null as empty, so that case takes the
                // empty-input message.
                val vm = activity.viewModel as? FoodEntryViewModel ?: return
                val b = activity.binding as? FoodLogBinding
                val numStr = b?.commentInput?.text?.toString()
                val messageRes: Int
                // Each failing path picks a string resource id, and all of them end at the message
                // below. A successful entry returns early and shows nothing.
                if (TextUtils.isEmpty(numStr)) {
                    messageRes = 2131821930
                } else {
                    // Parse the input as a float, falling back to 0 on errors
                    val value: Float = if (numStr != null) {
                        var number: Number = 0.0f
                        try {
                            val parsed: Number = if (TextUtils.isEmpty(numStr)) number else numStr.toDouble()
                            number = parsed.toFloat()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        number.toFloat()
                    } else {
                        0.0f
                    }
                    // Zero, negative values and unparsable text all reach the else branch and its
                    // message.
                    if (!(value <= 0.0f)) {
                        // The servings tab decides which text field and span receive the value. A
                        // null LiveData value counts as not being on the servings tab.
                        val quantityMode = vm.isServingsTab.value == true
                        val formatted = vm.formattedSpan
                        if (quantityMode) {
                            // A serving must be chosen before a quantity is accepted; otherwise a
                            // different message id is used.
                            if (vm.selectedServing != null) {
                                FoodEntryViewModel.setParsedValue(vm.servingsText, numStr ?: "")
                                vm.servingsSpan.value = formatted.value
                                // Clearing isTabSelected after storing the text and span completes
                                // the entry, and return skips the message.
                                vm.isTabSelected.value = false
                                return
                            }
                            messageRes = 2131821932
                        } else {
                            // Same flow for the other tab, gated on a selected unit and writing to
                            // caloriesText and unitSpan.
                            if (vm.selectedUnit != null) {
                                FoodEntryViewModel.setParsedValue(vm.caloriesText, numStr ?: "")
                                vm.unitSpan.value = formatted.value
                                vm.isTabSelected.value = false
                                return
                            }
                            messageRes = 2131821934
                        }
                    } else {
                        messageRes = 2131821732
                    }
                }
                // The chosen id is turned into text through getString2 and passed to e1_2.n with
                // 0. Every path in this branch that does not return reaches this point.
                val message = BaseViewModel.getString2(messageRes)
                StringDecoder.decode("", "")
                val app = FastingApp.instance
                e1_2.n(message, 0)
            }
            19 -> {
                val activity = target as FoodDetailActivity
                val _bits = FoodDetailActivity.TAG_DETAIL
                // Compare a slice of the signing certificate with the expected value
                try {
                    // Takes characters 477 until 508 of the certificate text, a 31-character
                    // slice, and compares its UTF-8 bytes with the expected bytes. Any exception,
                    // including an out-of-range substring, calls SignatureCheck.fail.
                    val signature = SignatureCheck.certificateText(activity).substring(477, 508)
                    val actual = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    // The parity of the clock picks the comparison. On an even millisecond only a
                    // random prefix is checked; otherwise the full byte arrays must be equal.
                    if (System.currentTimeMillis() % 2 == 0L) {
                        // nextInt(size / 2) returns 0 up to size/2 - 1, and the loop checks
                        // indices 0 through last. With 31 single-byte characters, between 1 and 15
                        // bytes are compared.
                        val last = SignatureCheck.random.nextInt(actual.size / 2)
                        var index = 0
                        var result: Int
                        while (true) {
                            if (index > last) {
                                // 134217728 equals 0x8000000, so only this marker gives zero in
                                // the xor test below. The mismatch marker 16 gives a non-zero
                                // result and triggers fail.
                                result = 134217728
                                break
                            }
                            if (actual[index] != expected[index]) {
                                result = 16
                                break
                            }
                            index++
                        }
                        if ((result xor 0x8000000) != 0) {
                            SignatureCheck.fail()
                        }
                    } else if (!Arrays.equals(expected, actual)) {
                        SignatureCheck.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SignatureCheck.fail()
                }
                try {
                    // Repeats the same check against CertificateCheck with the slice 2593 until
                    // 2624, again 31 characters, using its own random source and failure call.
                    val signature = CertificateCheck.certificateText(activity).substring(2593, 2624)
                    val actual = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val last = CertificateCheck.random.nextInt(actual.size / 2)
                        var index = 0
                        var result: Int
                        while (true) {
                            if (index > last) {
                                result = 134217728
                                break
                            }
                            if (actual[index] != expected[index]) {
                                result = 16
                                break
                            }
                            index++
                        }
                        if ((result xor 0x8000000) != 0) {
                            CertificateCheck.fail()
                        }
                    } else if (!Arrays.equals(expected, actual)) {
                        CertificateCheck.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CertificateCheck.fail()
                }
                // After both checks, a positive recentInputValue shows the exit dialog. Otherwise
                // putResult is attempted with an empty Intent, which does nothing when the view
                // model is missing or of another type.
                val vm = activity.viewModel as? FoodDetailViewModel
                if (vm != null && vm.recentInputValue > 0) activity.showExitDialog()
                else (activity.viewModel as? FoodDetailViewModel)?.putResult(Intent())
            }
            20 -> {
                val frag = target as HomeDailyFragment
                // Parses the selected yyyymmdd date, adds one day and writes it back. Calendar.add
                // on DAY_OF_YEAR carries into the month and year, so the last day of a month moves
                // to the first of the next.
                val cal = CalendarUtils.yyyymmddToCalendar(frag.selectedDate, true)
                cal.add(Calendar.DAY_OF_YEAR, 1)
                frag.setSelectedDate(CalendarUtils.calendarToYyyymmdd(cal))
            }
            21 -> {
                val activity = target as GoalSetActivity
                activity.setGoalType(4)
            }
            22 -> {
                val activity = target as CalorieBudgetActivity
                val _f = CalorieBudgetActivity.DEFAULT_CODE
                val vm = activity.viewModel as? ui.FastingStartViewModel
                // Because of the safe cast, a view model of any other type makes the click do
                // nothing.
                vm?.setResult(null, -1233)
            }
            23 -> {
                val activity = target as DailyWeightActivity
                val _tag = DailyWeightActivity.UNINITIALIZED
                val options = ArrayList<String>()
                options.add(activity.getString(R.string.gender_boy))
                options.add(activity.getString(R.string.gender_girl))
                val u = AppSettings.getInstance(activity).unitSystem()
                // The checked index comes from the unit setting, not from a stored sex. METRIC
                // preselects index 1, the second option, and any other unit preselects index 0.
                val checked = if (u === UnitSystem2.METRIC) 1 else 0
                val title = activity.getString(R.string.gender_select)
                val handler = SexSelectionHandler(activity)
                // The dialog receives the title, the preselected index, both option strings and a
                // SexSelectionHandler built from the activity.
                CalorieSingleRadioDialog(title, checked, options, handler)
                    .show(activity.supportFragmentManager)
            }
            24 -> {
                val activity = target as DailyWeightSettingActivity
                WeightRepository.getInstance(activity)
                    .loadStartWeightAndNotify(false, onLoaded = WeightDialogLauncher(activity))
            }
            25 -> {
                val activity = target as MealTimeActivity
                // Both fields are set before refreshViews so the redraw sees the new meal type and
                // time option together.
                activity.mealType = MealType.DEFAULT
                activity.timeOption = TimeOption.DINNER
                activity.refreshViews()
            }
            26 -> {
                val activity = target as NotificationsActivity
                activity.finish()
            }
            27 -> {
                val activity = target as OtherSettingsActivity
                activity.connectGoogleFit()
            }
            28 -> {
                val activity = target as PersonalDataActivity
                DoublePickerDialog.newInstance(
                    AppSettings.getInstance(activity).pickerValue(),
                    PersonalDataPickerListener(activity)
                ).show(activity.supportFragmentManager)
            }
            else -> {
                // Every kind not matched above lands here, not just 29, so any other kind must
                // come with a ScanBarcodeActivity target.
                val activity = target as ScanBarcodeActivity
                val _defaultRequestCode = ScanBarcodeActivity.REQUEST_BARCODE
                val vm = activity.viewModel as? ProgressViewModel
                // Inverts the light flag held by the view model. With no ProgressViewModel, or a
                // null flag, the click does nothing.
                vm?.isLightOpen?.let { flag -> flag.set(!flag.get()) }
            }
        }
    }
}
