/*
 * Lets the user pick female or male on an onboarding screen, then opens HeightSetActivity. The
 * choice lives in the gender field. onCreate reads a saved value before calling super.onCreate and
 * sets restored, which onBound checks before it picks a starting gender. Taps on the labels and
 * icons go through updateGenderViews, which stores the choice and restyles both sides. The two
 * confirm actions go through saveAndNext with a skip flag, and a result code of 1 from the next
 * screen closes this one.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.binding.ItemCalorieBinding
import app.dialogs.GenderTipDialogFragment
import app.model.ui.Gender
import app.model.ui.GoalMode
import app.model.ui.UnitSystem
import app.prefs.AppSettings
import app.log.logCommon
import app.util2.setOnSafeClickListener
import analytics.AnalyticsApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import strings.StringDecoder
import logging.Logger

class GenderSetActivity : BaseActivity<BaseViewModel, ItemCalorieBinding>() {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState writes the gender value and onCreate reads it
         * back.
         */
        private val genderKey = StringDecoder.decode("", "")
    }

    private val primaryColor by lazy {
        ContextCompat.getColor(
            applicationContext,
            R.color.black_222222
        )
    }

    private val subtitleColor by lazy {
        ContextCompat.getColor(
            applicationContext,
            R.color.black_04_alpha
        )
    }

    /**
     * Current selection. It starts as FEMALE, then is replaced by a restored value, by the default
     * chosen in onBound, or by updateGenderViews.
     */
    private var gender = Gender.FEMALE
    /**
     * True only when onCreate found a saved gender. It stops onBound from overwriting that value
     * with a default.
     */
    private var restored = false
    /**
     * Entry mode read from the launching intent in onBound and forwarded unchanged to
     * HeightSetActivity.
     */
    private var sourceType = GoalMode.DEFAULT.value

    override fun onCreate(bundle: Bundle?) {
        // A null bundle and a missing key both give -1, so any value of -1 or below means nothing
        // was saved.
        val restoredGender = bundle?.getInt(genderKey, -1) ?: -1

        if (restoredGender > -1) {
            // Turns the stored int back into the enum. A non-negative value that matches neither
            // MALE nor FEMALE becomes MALE.
            gender = when (restoredGender) {
                Gender.MALE.value -> Gender.MALE
                Gender.FEMALE.value -> Gender.FEMALE
                else -> Gender.MALE
            }

            gender = when (gender) {
                Gender.MALE -> Gender.MALE
                Gender.FEMALE -> Gender.FEMALE
                else -> {
                    gender
                }
            }
            restored = true
        }

        // super.onCreate runs after the restore, so gender and restored are already set before the
        // base class setup runs.
        super.onCreate(bundle)

    }

    override fun onResume() {
        super.onResume()
        Logger.log(StringDecoder.decode("", "") + gender.value)


        gender = when (gender) {
            Gender.MALE -> Gender.MALE
            Gender.FEMALE -> Gender.FEMALE
            else -> {
                gender
            }
        }

        Logger.log(StringDecoder.decode("", "") + gender.value)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Stores the int value rather than the enum. onCreate maps it back.
        bundle.putInt(genderKey, gender.value)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBound() {
        // Falls back to GoalMode.DEFAULT.value when the extra is missing. The value picks the
        // progress amount and is passed to the next screen.
        sourceType = intent.getIntExtra(StringDecoder.decode("", ""), GoalMode.DEFAULT.value)

        // The footer icon goes back. The footer text leaves through saveAndNext(true), which skips
        // saving the choice.
        binding?.includedBinding?.iconView?.setOnSafeClickListener {
            this@GenderSetActivity.onBackPressed()
        }
        binding?.includedBinding?.textView?.setOnSafeClickListener {
            saveAndNext(true)
        }

        // The progress bar shows 0.26 when Logger.isShortFlow accepts the mode, otherwise 0.154.
        binding?.includedBinding?.progressView?.setProgress(if (Logger.isShortFlow(sourceType)) 0.26f else 0.154f)

        // The label and icon on each side select the same gender (primaryText and leftIcon select
        // FEMALE, subtitleText and rightIcon select MALE). Each handler does nothing if that
        // gender is already chosen.
        binding?.primaryText?.setOnSafeClickListener {
            if (gender != Gender.FEMALE) {
                updateGenderViews(Gender.FEMALE)
            }
        }

        binding?.subtitleText?.setOnSafeClickListener {
            if (gender != Gender.MALE) {
                updateGenderViews(Gender.MALE)
            }
        }

        binding?.leftIcon?.setOnSafeClickListener {
            if (gender != Gender.FEMALE) {
                updateGenderViews(Gender.FEMALE)
            }
        }

        binding?.rightIcon?.setOnSafeClickListener {
            if (gender != Gender.MALE) {
                updateGenderViews(Gender.MALE)
            }
        }

        // Confirms the choice. saveAndNext(false) writes it to AppSettings before moving on.
        binding?.valueText?.setOnSafeClickListener {
            saveAndNext(false)
        }

        // Opens a full-screen tip dialog and leaves the selection unchanged.
        binding?.actionText?.setOnSafeClickListener {
            val dialog = GenderTipDialogFragment()
            dialog.setFullScreen()
            dialog.show(supportFragmentManager)
        }

        // A default is picked only on a fresh start, so a restored choice survives recreation.
        if (!restored) {
            val appContext = FastingApp.instance.applicationContext
            val unitSystemValue = AppSettings.get(appContext).getUnitSystemValue()
            val unitSystem = when (unitSystemValue) {
                UnitSystem.METRIC.value -> UnitSystem.METRIC
                else -> UnitSystem.IMPERIAL
            }

            gender = when (unitSystem) {
                UnitSystem.METRIC -> Gender.MALE
                else -> Gender.FEMALE
            }


        }


        // Runs on both paths, restored or defaulted, so the icons and labels always match gender
        // once binding is done.
        updateGenderViews(gender)
    }

    /**
     * Ends this step. With isSkip true it sets AnalyticsApp's newUser flag and saves nothing; with
     * false it writes to AppSettings. In both cases a direct entry records flow step 2.
     * HeightSetActivity is then started for a result, so onActivityResult can react to its
     * outcome.
     */
    fun saveAndNext(isSkip: Boolean) {

        gender = when (gender) {
            Gender.MALE -> Gender.MALE
            Gender.FEMALE -> Gender.FEMALE
            else -> {
                Gender.MALE
            }
        }

        logCommon("", "", StringDecoder.decode("", "") + gender, "", "")
        if (!isSkip) {
            AppSettings.get(this).setSex(when (gender) {
                Gender.FEMALE -> UnitSystem.METRIC
                else -> UnitSystem.IMPERIAL
            }.value, true)
            logCommon("GenderSetActivity" + StringDecoder.decode("", "") + AppSettings.get(this).getUnitSystemValue())
        }else {
            AnalyticsApp.getInstance().newUser = true
        }

        if (Logger.isDirectEntry(sourceType)) {
            AppSettings.get(this).setFlowStep(2)
        }

        if (gender == Gender.MALE || gender == Gender.FEMALE) {
            val intent = Intent(this, HeightSetActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), sourceType)
            startActivityForResult(intent, 0)
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        }

    }

    /**
     * Stores g and restyles both sides. The selected side gets the select icon, a bold typeface
     * and black_222222. The other side gets the unselect icon, a normal typeface and
     * black_04_alpha. Example: g = MALE makes rightIcon male_select, leftIcon female_unselect, and
     * subtitleText bold and dark.
     */
    fun updateGenderViews(g: Gender) {
        gender = g

        val isFemaleSelected = g == Gender.FEMALE

        binding?.rightIcon?.setImageResource(
            if (isFemaleSelected) R.drawable.vector_ic_calorie_male_unselect
            else R.drawable.vector_ic_calorie_male_select
        )
        binding?.leftIcon?.setImageResource(
            if (!isFemaleSelected) R.drawable.vector_ic_calorie_female_unselect
            else R.drawable.vector_ic_calorie_female_select
        )

        // Both typefaces come from the same family string and differ only in weight.
        val fontPath = resources.getString(2131821874)
        val typeface:Typeface = Typeface.create(fontPath, Typeface.BOLD)
        val defaultTypeface:Typeface = Typeface.create(fontPath, Typeface.NORMAL)

        binding?.primaryText?.typeface = if (isFemaleSelected) typeface else defaultTypeface
        binding?.subtitleText?.typeface = if (isFemaleSelected) defaultTypeface else typeface
        binding?.primaryText?.setTextColor(
            if (isFemaleSelected)
                ContextCompat.getColor(this, R.color.black_222222)
            else
                ContextCompat.getColor(
                    this,
                    R.color.black_04_alpha
                )
        )
        binding?.subtitleText?.setTextColor(
            if (isFemaleSelected)
                ContextCompat.getColor(this, R.color.black_04_alpha)
            else
                ContextCompat.getColor(this, R.color.black_222222)
        )

    }

    override fun getLayoutId(): Int = R.layout.activity_gender_set

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 from the next screen closes this one and returns 1 to its own caller.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

}
