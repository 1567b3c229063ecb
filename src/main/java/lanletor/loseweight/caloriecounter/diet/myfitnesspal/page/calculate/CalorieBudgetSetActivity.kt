/*
 * Collects a daily calorie budget typed by the user, checks it and stores it in the app settings.
 * onBound makes this activity the click handler for four views and observes two LiveData values on
 * CustomCardViewModel: budgetInput keeps the cursor at the end of the text, and budgetSaved closes
 * the screen with result 1. On the next button, onClick reads budgetInput and cuts it to a whole
 * number. Only a value from 500 to 10000 is written as the goal and sets budgetSaved; any other
 * input ends with a message built from string resources.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.e1_2
import app.binding.CustomCardBaseBinding
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import app.prefs.AppSettings
import viewmodel.CustomCardViewModel

class CalorieBudgetSetActivity : BaseActivity<CustomCardViewModel, CustomCardBaseBinding>(),
    View.OnClickListener {
    override fun getLayoutId(): Int =
        R.layout.activity_calorie_budget_set

    override fun getViewModelClass(): Class<CustomCardViewModel> =
        CustomCardViewModel::class.java

    override fun onBound() {
        binding?.descView?.text = getString(2131820719)
        binding?.iconView?.setOnClickListener(this@CalorieBudgetSetActivity)
        binding?.captionView?.setOnClickListener(this@CalorieBudgetSetActivity)
        binding?.titleView?.setOnClickListener(this@CalorieBudgetSetActivity)
        binding?.cardLayout?.setOnClickListener(this@CalorieBudgetSetActivity)

        // Only a true value closes the screen. Result code 1 is the same code that
        // DietTypeSetActivity checks in onActivityResult before finishing itself.
        viewModel?.budgetSaved?.observe(this) { saved: Boolean ->
            if (saved) {
                setResult(1)
                finish()
            }
        }
        // Each change to the input text moves the cursor past its last character, so typing always
        // continues at the end.
        viewModel?.budgetInput?.observe(this) { text: String ->
            binding?.inputField?.setSelection(text.length)
        }
        // The root view's queue runs this call on the UI thread 200 ms after binding setup.
        binding?.getRoot()?.postDelayed({ restorePreviousData() }, 200)
    }

    fun restorePreviousData() {}
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        val id = v.id
        if (id == R.id.back_iv) {
            finish()
        }

        else if (id == R.id.button_next) {
            val binding = binding
            if (binding != null) {
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val raw = viewModel.budgetInput.value
                    var msg: String = ""
                    // Null or empty input skips parsing and goes straight to the empty-input
                    // message.
                    if (TextUtils.isEmpty(raw)) {
                        msg = BaseViewModel.getString2(2131821265)
                    } else {
                        // Parse the input as a number and truncate it to an Int; invalid input yields 0
                        val parsed = if (raw != null) {
                            // The fallback value for failed parsing. For example, "1850.7" becomes
                            // 1850 and passes the range check, while "abc" throws, stays 0 and is
                            // rejected as below 500.
                            var number: Number = 0
                            try {
                                val value: Number = if (TextUtils.isEmpty(raw)) number else raw.toDouble()
                                number = value.toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            number.toInt()
                        } else {
                            0
                        }
                        // Both bounds are inclusive, so 500 and 10000 are accepted, while 499 and
                        // 10001 fall through to the range message.
                        if (parsed >= 500 && parsed <= 10000) {
                            val settings = viewModel.settings
                            // The goal is written only when it changes. isGoalSet and budgetSaved
                            // are set in either case, so confirming the same number again still
                            // closes the screen.
                            if (parsed != settings.calorieGoal) {
                                settings.calorieGoal = parsed
                            }

                            settings.isGoalSet = true
                            viewModel.budgetSaved.setValue(true)
                            // Step 12 is recorded in AppSettings. The return skips the message
                            // shown for invalid input.
                            AppSettings.Companion.getInstance(BaseViewModel.getApp())
                                .setStep(12)
                            return
                        }

                        msg = BaseViewModel.getFormattedString(
                            2131821264,
                            BaseViewModel.getString2(2131820728),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                    StringDecoder.decode("", "")
                    FastingApp.instance
                    e1_2.n(msg, 0)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
