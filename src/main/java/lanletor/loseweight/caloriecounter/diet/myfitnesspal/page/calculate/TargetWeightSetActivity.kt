/*
 * Lets the user pick a target weight on a ruler during the guide flow, rates the chosen pace
 * against BMI, and on confirmation stores the weight in kilograms before opening the next step.
 * onCreate restores inputWeight and goalType from saved state, then wires the ruler, the unit
 * switch and the click listeners, while onResume requests body data through
 * TargetWeightSetLoadClick on every resume. updateWeightViews sets the ruler range and target
 * marker for a unit and records it in goalType. refreshIndicators then reads the ruler's two
 * values to choose the advice text, icon and color. goalType is lateinit, so it must be assigned
 * before refreshIndicators, onConfirm or onSaveInstanceState run.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.TargetWeightSetBinding
import app.calculate.listener.TargetWeightBackClickListener
import app.calculate.listener.TargetWeightRulerListener
import app.calculate.listener.TargetWeightSetChangeClick
import app.calculate.listener.TargetWeightSetFalseClick
import app.calculate.listener.TargetWeightSetLoadClick
import app.calculate.listener.TargetWeightSetTrueClick
import app.callback.ViewObserver
import app.log.logCommon
import app.model.ui.ActivityLevel
import app.model.ui.GoalMode
import app.model.ui.checkThreshold
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.stepcounter.utils.MathUtils
import app.util2.TextViewUtils
import app.util2.WeightUnits
import analytics.AnalyticsApp
import app.util2.CalendarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide.GuideGoalSpeedActivity
import logging.Logger
import kotlin.math.abs

// Target weight settings screen
class TargetWeightSetActivity : BaseActivity<BaseViewModel, TargetWeightSetBinding>() {

    /**
     * Unit of inputWeight and of the ruler; assigned from saved state or by updateWeightViews, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var goalType: UnitSystem2

    /**
     * Expressed in the unit of goalType, so it holds kilograms only when goalType is KG; onConfirm
     * converts it before saving.
     */
    @JvmField
    var inputWeight: Float = 0f // weight entered by the user
    /**
     * Recomputed on each refreshIndicators call and rounded to tenths; the advice thresholds 18.5
     * and 30 compare against it.
     */
    var bmi = 0f // current BMI
    var heightMeters: Float = 0f // height in meters

    /**
     * Read from the launch intent; the Logger checks on it set the progress bar, the guide step
     * written on confirm and the next screen.
     */
    @JvmField
    var entryMode = GoalMode.DEFAULT.value
    /**
     * Always read as kilograms: used directly in the KG branch of updateWeightViews and converted
     * to pounds in the other branch.
     */
    var targetWeight = 0f

    companion object {
        val KEY_TARGET_WEIGHT = ""
        val KEY_GOAL_TYPE = ""

        /**
         * Started for a result with request code 0, so a result code of 1 from this screen reaches
         * the caller's onActivityResult; mode travels as the extra read back in onCreate.
         */
        fun start(activity: BaseActivity<*, *>, mode: Int) {
            val intent = Intent(activity, TargetWeightSetActivity::class.java)
            intent.putExtra("", mode)
            activity.startActivityForResult(intent,0)
            activity.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_target_weight_set
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        entryMode = intent.getIntExtra("", GoalMode.DEFAULT.value)
        // Restores state only when both values are valid, a weight above 0 and a unit of 0 or
        // more; otherwise inputWeight stays 0 and goalType stays unset. This runs before
        // super.onCreate.
        if (savedInstanceState != null) {
            val savedWeight = savedInstanceState.getFloat(KEY_TARGET_WEIGHT, -1f)
            val savedUnit = savedInstanceState.getInt(KEY_GOAL_TYPE, -1)
            if (savedWeight > 0 && savedUnit >= 0) {
                inputWeight = savedWeight
                goalType = UnitSystem2.fromValue(savedUnit)
            }
        }
        super.onCreate(savedInstanceState)

        // Progress of the guide flow
        binding?.includeTop?.progressView?.setProgress(if (Logger.needsActivityLevel(entryMode)) 0.39f else 0.847f)
        // Back
        binding?.includeTop?.iconView?.let {
            TextViewUtils.setOnSafeClickListener(it,TargetWeightBackClickListener(this))
        }
        binding?.includeTop?.textView?.let {
            TextViewUtils.setOnSafeClickListener(it, TargetWeightSetTrueClick(this))
        }
        binding?.guideTvTitle?.setText(getString(2131822076))
        binding?.includeBottomButton?.label?.let { TextViewUtils.setOnSafeClickListener(it, TargetWeightSetFalseClick(this)) }
        // Unit switch callback
        binding?.unitContainer?.callback = TargetWeightSetChangeClick(this)
        // Ruler typeface
        val typeface = Typeface.create(getString(R.string.str_insignia_regular), Typeface.NORMAL)
        binding?.weightRuler?.setTextTypeFace(typeface)
        // Ruler movement is reported to TargetWeightRulerListener, which receives this activity.
        binding?.weightRuler?.setOnValueChangeListener(TargetWeightRulerListener(this))
        binding?.weightRuler?.highlightColor =
            ContextCompat.getColor(
                this,
                R.color.color_1D864E_15_alpha
            )
        binding?.weightRuler?.targetLineColor = ContextCompat.getColor(this, R.color.color_1D864E)
        // Observation is tied to this activity's lifecycle, so events stop arriving once it is
        // destroyed.
        LiveEventBus.get<Any?>("").observe(this, ViewObserver(this, 3))
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so the load callback fires again after
        // returning from the next screen.
        AppSettings.getInstance(this)
            .getBodyFatAsync(TargetWeightSetLoadClick(this), false)
    }

    /** Confirms the target weight and opens the next step **/
    fun onConfirm(isNeedToAddToList: Boolean) {
        // Screen order: the next activity is started first, then the weight and goal data are
        // saved only when isNeedToAddToList is false.
        if (isNeedToAddToList) AnalyticsApp.getInstance().firstPage = true
        if (Logger.isGuideMode(entryMode)) AppSettings.getInstance(this).setGuideProgress(11)
        if (Logger.needsActivityLevel(entryMode)) {
            ActivityLevelSetActivity.start(
                this,
                GoalMode.DEFAULT.value
            )
        } else {
            GuideGoalSpeedActivity.start(
                this,
                GoalMode.DEFAULT.value
            )
        }

        if (!isNeedToAddToList) {
            val value = inputWeight
            var weight = value
            // Saved values are always kilograms: for example 154 lb becomes about 69.85 kg, while
            // a KG value passes through unchanged.
            if (goalType != UnitSystem2.KG) {
                weight = WeightUnits.poundsToKg(0, value.toDouble()).toFloat()
            }
            WeightRepository.getInstance(this)
                .saveWeightSettings(weight, goalType, true)

            // When the goal type changes, store it with its matching activity level
            checkThreshold(this,{
                // Acts only when the type passed to the callback differs from the stored goal
                // type, so repeated confirmations with the same type do not reset the activity
                // level or the cached plan.
                if (it != AppSettings.getInstance(this).getGoalType()) {
                    AppSettings.getInstance(this).setGoalType(it)
                    // Maps the goal type's ordinal to an activity level: 0 gives LIGHT, 1 and 4
                    // give MODERATE, 2 and 3 give INTENSE, and any other ordinal throws.
                    val level: ActivityLevel = when (it.ordinal) {
                        0 -> ActivityLevel.LIGHT
                        1 -> ActivityLevel.MODERATE
                        2, 3 -> ActivityLevel.INTENSE
                        4 -> ActivityLevel.MODERATE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    AppSettings.getInstance(this).setActivityLevel(level, false)
                    // Clears the cached plan and posts on the bus so listeners learn the goal has
                    // changed.
                    AppSettings.getInstance(this).cachedPlanData = ""
                    LiveEventBus.get<Any?>("").post(Any())
                }
            })
            // The log line holds the class name, the fields CalendarUtils appends for the unit
            // value, and the raw weight in its entered unit.
            val sb = StringBuilder()
            sb.append("TargetWeightSetActivity")
            sb.append("")
            CalendarUtils.appendFields(sb, goalType.value, "", "")
            sb.append(inputWeight)
            logCommon(sb.toString())
        }
    }

    /** Updates the ruler and labels for the given unit **/
    fun updateWeightViews(type: UnitSystem2) {
        ResourcesCompat.getFont(this, R.font.outfit_bold)
        ResourcesCompat.getFont(this, R.font.outfit_semibold)

        // Both branches round inputWeight to tenths through MathUtils.roundToInt(x*10)/10 and
        // center the ruler on it with a 0.1 step: 20 to 250 in kilograms, 44 to 551 in pounds.
        if (type == UnitSystem2.KG) {
            // Ruler range in kilograms
            val target = MathUtils.roundToInt(inputWeight * 10) / 10f
            binding?.weightRuler?.let { it.setRange(target, 20f, 250f, 0.1f) }
            val locale = resources.configuration.locale
            if (binding?.tvUnit != null) {
                binding?.tvUnit?.text = getString(2131821290).lowercase(locale)
            }

            // targetWeight is used without conversion here because it is already in kilograms; the
            // pound branch converts it first.
            val goalValue = MathUtils.roundToInt(targetWeight * 10) / 10f

            binding?.weightRuler?.targetValue = goalValue

            binding?.tvValue?.text = target.toString()
            binding?.currentWeightLeft?.text = goalValue.toString()
            binding?.currentWeightRight?.text = goalValue.toString()
        } else {
            // Ruler range in pounds
            val target = MathUtils.roundToInt(inputWeight * 10) / 10f
            binding?.weightRuler?.let { it.setRange(target, 44f, 551f, 0.1f) }
            val locale = resources.configuration.locale
            if (binding?.tvUnit != null) {
                binding?.tvUnit?.text = getString(2131821311).lowercase(locale)
            }

            binding?.tvValue?.text = target.toString()

            val goalValue = MathUtils.roundToInt(
                WeightUnits.kgToPounds(UnitSystem2.KG.value, targetWeight.toDouble()).toFloat() * 10
            ) / 10f
            binding?.weightRuler?.targetValue = goalValue
            binding?.currentWeightLeft?.text = goalValue.toString()
            binding?.currentWeightRight?.text = goalValue.toString()
        }
        // inputWeight is not converted here, so callers must pass it already in the unit of type;
        // goalType is assigned last, after the views.
        goalType = type
    }

  /** Refreshes the BMI and the plan texts of the indicator area **/
  fun refreshIndicators() {
    val heightCm = AppSettings.getInstance(this).getHeightCm(true)
    heightMeters = heightCm / 100f
    // The BMI needs kilograms; pound inputs of 551.1 or more are capped at 250 kg instead of being
    // converted.
    val currentWeightKg = if (goalType == UnitSystem2.KG) {
      inputWeight
    } else {
      // values past the pound range fall back to the kilogram maximum
      if (inputWeight >= 551.1f) 250.0f else WeightUnits.poundsToKg(0, inputWeight.toDouble()).toFloat()
    }
    // BMI = weight(kg) / height(m)^2
    bmi = currentWeightKg / (heightMeters * heightMeters)
    // Example: 70 kg and a height of 175 cm give 70 / 3.0625 = 22.857, stored as 22.9. A height of
    // 0 gives an infinite or NaN BMI.
    bmi = MathUtils.roundToInt(bmi*10)/10f

    // currentWeight is the ruler's target marker and minimumWeight is the ruler's selected value;
    // a positive difference means the marker lies above the selection.
    val currentWeight = binding?.weightRuler?.targetValue ?: 0f
    val minimumWeight = binding?.weightRuler?.selectedValue ?: 0f

    val deltaWeight = currentWeight - minimumWeight
    // Percentage gap relative to the marker, floored at 0.1: a marker at 80 and a selection at 72
    // give 8*100/80 = 10. When both are 0 the result is NaN, but only the equal branch runs then,
    // and it does not use the rate.
    var rateNumber = abs(currentWeight - minimumWeight) * 100 / currentWeight
    rateNumber = if (rateNumber < 0.1f) 0.1f else rateNumber
    var text = 0
    var textLabel = 0
    var drawable = 0
    var textColor = 0
    // Gain branch: from a BMI of 18.5 up, the rate picks a tier below 10, below 15, or 15 and
    // above; a lower BMI hides the rate text and shows a warning.
    if(deltaWeight>0){
      if(bmi>=18.5){
        binding?.targetBimTxt?.visibility = View.VISIBLE
        binding?.targetBimTxt?.text = String.format(
          getString(R.string.suicide_check_calorie_level),
          getString(R.string.bulking), rateNumber)
        if (rateNumber < 10) {
          text = 2131821364
          textLabel = R.string.gain_weight_in_healthy_ranges
          drawable = R.drawable.icon_thumbup
          textColor = R.color.color_03B615
        } else if (rateNumber < 15) {
          text = 2131821368
          textLabel = R.string.gain_body_weight_quick
          drawable = R.drawable.icon_sweat
          textColor = R.color.color_FD912E
        } else {
          text = R.string.fast_and_aggressive_bulking_plan2
          textLabel = R.string.gain_weight_at_an_unhealthy_speed
          drawable = R.drawable.icon_fire
          textColor = R.color.color_FF4F02
        }
      }
      else{
        binding?.targetBimTxt?.visibility = View.GONE
        text = 2131821358
        textLabel= R.string.diet_to_gain_weight_warning_two
        drawable = R.drawable.icon_warning
        textColor = R.color.color_FF3002
      }
    }
    else if(deltaWeight<0){
      if(bmi <=30){
        binding?.targetBimTxt?.visibility = View.VISIBLE
        binding?.targetBimTxt?.text = String.format(
          getString(R.string.suicide_check_calorie_level),
          getString(R.string.cutting), rateNumber)
        if (rateNumber < 10) {
          text = 2131821364
          textLabel = R.string.lose_weight_in_healthy_ranges
          drawable = R.drawable.icon_thumbup
          textColor = R.color.color_03B615
        } else {
          text = 2131821368
          textLabel = R.string.lose_weight_at_an_unhealthy_speed
          drawable = R.drawable.icon_sweat
          textColor = R.color.color_FD912E
        }
      }
      else{
        binding?.targetBimTxt?.visibility = View.GONE
        text = 2131821358
        textLabel = R.string.diet_to_lose_weight_warning
        drawable = R.drawable.icon_warning
        textColor = R.color.color_FF3002
      }
    }else{
      binding?.targetBimTxt?.visibility = View.GONE
      text = R.string.nabintro_title
      textLabel = R.string.nabintro_desc
      drawable = R.drawable.vector_ic_calorie_target_not_bad
      textColor = R.color.blue_1863E1
    }
    // Each branch sets all four ids, and a resource id of 0 leaves the current view content
    // untouched.
    if (textLabel!=0) {
      binding?.desTv?.text = getString(textLabel)
    }
    if(text!=0)
      binding?.bmiText?.text = getString(text)
    if(textColor!=0)
      binding?.bmiText?.setTextColor(getColor(textColor))
    if(drawable!=0)
      binding?.iconTip?.setBackgroundResource(drawable)
  }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result of 1 from the next screen is passed back to this screen's caller, and this
        // screen closes; other results keep it open.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }
    /**
     * Writes the same two keys that onCreate reads back; goalType must be assigned by this point,
     * or reading it throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat(KEY_TARGET_WEIGHT, inputWeight)
        outState.putInt(KEY_GOAL_TYPE, goalType.value)
    }
}
