/*
 * Lets the user pick a body weight on a ruler, shows the resulting BMI with a coloured category
 * label, and records the weight before moving on in a multi-step setup flow. onCreate reads the
 * flow type from the intent, restores weight and unit from saved state, and wires listener objects
 * that each receive this activity. onResume resets view animation state and asks AppSettings for a
 * stored value asynchronously through WeightChangeListener. applyUnit sets the ruler range for the
 * chosen unit and stores that unit, which updateBmi, navigateNext and onSaveInstanceState later
 * read. navigateNext picks the next screen and, unless skipped, saves today's weight in kilograms.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle

import androidx.datastore.preferences.protobuf.e_2

import app.log.logCommon

import com.jeremyliao.liveeventbus.LiveEventBus

import app.binding.CalorieSelectBinding

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

import app.callback.LiveDataObserver

import analytics.AnalyticsApp

import app.stepcounter.utils.MathUtils

import app.calculate.listener.WeightChangeListener
import app.calculate.listener.WeightRulerListener
import app.calculate.listener.WeightSetBackClick
import app.calculate.listener.WeightSetBubbleClick
import app.calculate.listener.WeightSetChangeClick
import app.calculate.listener.WeightSetFalseClick
import app.calculate.listener.WeightSetScrollListener
import app.calculate.listener.WeightSetTrueClick

import androidx.core.content.res.ResourcesCompat

import app.model.ui.GoalMode
import app.model.ui.UnitSystem2

import app.prefs.AppSettings
import app.prefs.WeightRepository

import logging.Logger

import app.util2.WeightUnits
import app.util2.setOnSafeClickListener

import java.util.Calendar

class WeightSetActivity : BaseActivity<BaseViewModel, CalorieSelectBinding>() {

    /**
     * Holds the selected weight unit. It is lateinit, so applyUnit or the saved-state restore must
     * set it before updateBmi, navigateNext or onSaveInstanceState read it, or those calls throw.
     */
    lateinit var gender: UnitSystem2

    @JvmField
    var weight = 0f

    @JvmField
    var bmi = 0f

    @JvmField
    var height = 0f

    @JvmField
    var flowType = GoalMode.DEFAULT.value

    /**
     * Computes BMI as kilograms over height squared. Example: a height of 170 gives 1.7, and 70 kg
     * gives 70 / 2.89 ≈ 24.22, which becomes 24.2 and falls in the second band.
     */
    fun updateBmi() {
        height = AppSettings.getInstance(this).getHeight(true) / 100.0f
        var weightInKg = weight
        val genderValue = gender
        if (genderValue != UnitSystem2.KG) {
            // weight is not in kilograms, convert it to kilograms
            weightInKg = WeightUnits.poundsToKg(UnitSystem2.KG.value, weightInKg.toDouble()).toFloat()
        }
        bmi = weightInKg / (height * height)

        e_2.m(
            "",
            "",
            uf.a_2.m("", "") + weightInKg + uf.a_2.m("", "") + height,
            "",
            "",
            uf.a_2.m("", "")
        )

        // Scales by 10, rounds with MathUtils.round, then divides by 10 to keep one decimal.
        bmi = MathUtils.round(bmi * 10) / 10f
        binding?.title?.text = bmi.toString()

        var labelRes = 0
        var colorRes = 0
        // Bands are checked in order: up to 18.4, up to 24.9, below 29.9, then everything else.
        // Because the third test is strict, a BMI of exactly 29.9 lands in the last band.
        when {
            bmi <= 18.4 -> { labelRes = R.string.dark_progress_text_color; colorRes = R.color.blue_1863E1 }
            bmi <= 24.9 -> { labelRes = R.string.fullwave_progress_text_color; colorRes = R.color.color_4c943B }
            bmi < 29.9 -> { labelRes = R.string.bubble_alpha; colorRes = R.color.color_FD912E }
            else -> { labelRes = R.string.app_description; colorRes = R.color.color_FF3002 }
        }
        binding?.subtitle?.text = getString(labelRes)
        binding?.title?.setTextColor(getColor(colorRes))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flow type decides the progress value, whether the target-weight screen follows, and
        // whether progress is saved.
        flowType = intent.getIntExtra(
            uf.a_2.m("", ""),
            GoalMode.DEFAULT.value
        )
        // Runs before super.onCreate so both fields are in place during the base setup. They are
        // applied only when both are valid (weight above 0 and unit at least 0). Otherwise neither
        // is changed.
        if (savedInstanceState != null) {
            val savedWeight = savedInstanceState.getFloat(KEY_WEIGHT, -1f)
            val savedGender = savedInstanceState.getInt(KEY_GENDER, -1)
            if (savedWeight > 0f && savedGender >= 0) {
                weight = savedWeight
                gender = UnitSystem2.fromValue(savedGender)
            }
        }

        super.onCreate(savedInstanceState)

        binding?.unitLabel?.text = getString(R.string.key_outer_color)
        // The progress fraction is 0.3472 when a target-weight step follows and 0.308 otherwise.
        binding?.footerBinding?.progressView?.setProgress(if (Logger.needsTargetWeight(flowType)) 0.3472f else 0.308f)

        binding?.footerBinding?.iconView?.let { view ->
            view.setOnSafeClickListener(WeightSetBackClick(this))
        }

        binding?.footerBinding?.textView?.let { view ->
            view.setOnSafeClickListener(WeightSetTrueClick(this))
        }

        binding?.headerBinding?.label?.let { view ->
            view.setOnSafeClickListener(WeightSetFalseClick(this))
        }

        binding?.icon?.let { view ->
            view.setOnSafeClickListener(WeightSetBubbleClick(this))
        }

        // Weight unit switch
        binding?.calorieUnitView?.callback = WeightSetChangeClick(this)

        val fontFamily = Typeface.create(getString(R.string.cat_label), Typeface.NORMAL)
        binding?.rulerView?.setTextTypeFace(fontFamily)
        binding?.rulerView?.setOnValueChangeListener(WeightRulerListener(this))


        // Scroll listener
        binding?.scrollView?.setOnScrollChangeListener(WeightSetScrollListener(this))

        // The observer is bound to this activity's lifecycle and tagged with code 4.
        LiveEventBus.get<Any>(uf.a_2.m("", ""))
            .observe(this, LiveDataObserver(this, 4))
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // If any of these views is missing, return@apply skips the whole reset. The header
            // label is force-unwrapped instead and throws if it is null.
            val rulerView = rulerView ?: return@apply
            val divider = divider1 ?: return@apply
            val unitValue = unitValue ?: return@apply
            val valueLabel = valueLabel ?: return@apply
            val calorieUnitView = calorieUnitView ?: return@apply
            val unitLabel = unitLabel ?: return@apply
            val container = container ?: return@apply

            listOf(
                headerBinding?.label!!,
                rulerView,
                divider,
                unitValue,
                valueLabel,
                calorieUnitView,
                unitLabel,
                container
            ).forEach { view ->
                view.alpha = 1f
                view.scaleX = 1f
                view.scaleY = 1f
            }
        }

        // The value arrives later through WeightChangeListener, not before onResume returns.
        AppSettings.getInstance(this).getBodyFatAsync(WeightChangeListener(this), true)
    }

    /**
     * skip true marks the first page in analytics and writes no weight. skip false logs an event
     * and stores the weight.
     */
    fun navigateNext(skip: Boolean) {
        if (Logger.isDirectEntry(flowType)) {
            // Setup progress step 4 is saved only for direct-entry flows.
            AppSettings.getInstance(this).saveProgress(4)
        }

        if (skip) {
            AnalyticsApp.getInstance().firstPage = true
        }

        if (Logger.needsTargetWeight(flowType)) {
            TargetWeightSetActivity.start(this, flowType)
        } else {
            // Request code 0. A result of 1 from BMRSetActivity is handled in onActivityResult.
            startActivityForResult(Intent(this, BMRSetActivity::class.java), 0)
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        }

        if (!skip) {
            uf.a_2.logEvent(this, uf.a_2.m("", ""))

            val repo = AppSettings.getInstance(this)
            // Any unit value other than 0 is treated as pounds and converted. Unit 0 keeps the
            // weight as is.
            val kg = if (gender.value != 0) WeightUnits.poundsToKg(0, weight.toDouble()).toFloat() else weight
            repo.context.also { ctx ->
                AppSettings.getInstance(ctx).setWeightUnit(UnitSystem2.fromValue(gender.value))

                Calendar.getInstance().let { calendar ->
                    // Date encoded as yyyyMMdd
                    val datePika = calendar[Calendar.YEAR] * 10000L +
                            (calendar[Calendar.MONTH] + 1) * 100L +
                            calendar[Calendar.DAY_OF_MONTH]
                    WeightRepository.getInstance(ctx).addOrUpdateUserWeight(
                        datePika,
                        kg,
                        UnitSystem2.fromValue(gender.value),
                        null
                    )
                }
            }


            logCommon("WeightSetActivity" + uf.a_2.m("", "") + gender.value + "" + weight)
        }
    }

    /** Switches the weight unit and updates the ruler and labels. */
    fun applyUnit(unitType: UnitSystem2) {
        ResourcesCompat.getFont(this, R.font.outfit_bold)
        ResourcesCompat.getFont(this, R.font.outfit_semibold)
        val lang = resources.configuration.locale

        // The ruler starts at the current weight rounded to one decimal. The value is not
        // converted between units here.
        if (unitType == UnitSystem2.KG) {
            // Kilograms
            val kgValue = MathUtils.round(weight * 10) / 10.0f
            // Kilogram ruler range is 20 to 250 in steps of 0.1.
            binding?.rulerView?.setRange(kgValue, 20.0f, 250.0f, 0.1f)
            binding?.valueLabel?.text = getString(R.string.apply_or_manage_exist_purchase_okay).lowercase(lang)
            binding?.unitValue?.text = kgValue.toString()
        } else {
            // Pounds
            val lbValue = MathUtils.round(weight * 10) / 10.0f
            // Pound ruler range is 44 to 551 in steps of 0.1, roughly the kilogram bounds
            // converted.
            binding?.rulerView?.setRange(lbValue, 44.0f, 551.0f, 0.1f)
            binding?.valueLabel?.text = getString(R.string.join_ugc_now).lowercase(lang)
            binding?.unitValue?.text = lbValue.toString()
        }
        // Assigned last, so the branches above still see the previous unit in gender.
        gender = unitType
    }

    override fun getLayoutId(): Int = R.layout.activity_weight_set

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result of 1 is passed back and this screen closes, so one result unwinds the whole
        // chain of setup screens.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    /**
     * Saves the two values that onCreate restores when gender is set. Calling this before gender
     * is initialised throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat(KEY_WEIGHT, weight)
        outState.putInt(KEY_GENDER, gender.value)
    }

    /**
     * Bundle keys shared by onSaveInstanceState and the restore in onCreate.
     */
    companion object {
        @JvmField
        val KEY_GENDER: String = uf.a_2.m("", "")

        @JvmField
        val KEY_WEIGHT: String = uf.a_2.m("", "")

    }
}
