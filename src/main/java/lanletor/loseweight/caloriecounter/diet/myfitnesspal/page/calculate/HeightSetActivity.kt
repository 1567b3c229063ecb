/*
 * Drives a screen where the user picks a height on a ruler in metric or imperial units, saves it,
 * and moves on to WeightSetActivity. The current value lives in the height and unit fields.
 * onCreate may refill them from a saved Bundle before the base class runs. onResume otherwise
 * loads them from AppSettings, converts when the stored unit differs, and redraws through
 * showUnitLabels and showHeightValue. proceedToWeight stores a metric value and starts the next
 * screen for a result, and a result code of 1 closes this screen with the same code.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import analytics.AnalyticsApp
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import app.binding.CalorieSelectBinding2
import app.callback.EventObserver2
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.core.content.res.ResourcesCompat
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import app.calculate.listener.HeightLayoutListener
import app.calculate.listener.HeightRulerListener
import app.calculate.listener.HeightSetBackClickListener
import app.calculate.listener.HeightSetNoClickListener
import app.calculate.listener.HeightSetYesClickListener
import app.calculate.listener.HeightUnitSelectedListener
import logging.Logger
import app.stepcounter.utils.MathUtils
import app.model.ui.GoalMode
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.tasks.ErrorReporter
import strings.StringDecoder
import app.util2.TextViewUtils
import java.math.BigDecimal

class HeightSetActivity : BaseActivity<BaseViewModel, CalorieSelectBinding2>() {

    /**
     * Height in the units held by unit, not always metric. A value of 0 means nothing was
     * restored, which makes onResume load the stored height.
     */
    var height: Float = 0f
    /**
     * Flow id from the launching intent. It picks the progress value, decides whether the
     * onboarding step is written, and is forwarded to WeightSetActivity.
     */
    var source: Int = GoalMode.DEFAULT.value
    var unit: UnitSystem2 = UnitSystem2.METRIC

    /**
     * Read once on first use, so the arrow icon chosen in onCreate stays as it was even if the
     * unit changes later on this screen.
     */
    private val isMetric: Boolean by lazy {
        AppSettings.getInstance(this).unitId == 1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_height_set
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        source = intent.getIntExtra(StringDecoder.decode("", ""), GoalMode.DEFAULT.value)
        // Restored values are applied only when both are valid (height above 0, unit id not
        // negative). Otherwise the fields keep their defaults and onResume reloads them from
        // settings.
        if (savedInstanceState != null) {
            val savedHeight = savedInstanceState.getFloat(heightKey, -1f)
            val unitId = savedInstanceState.getInt(unitKey, -1)
            Logger.log(StringDecoder.decode("", "") + savedHeight + StringDecoder.decode("", "") + unitId)
            if (savedHeight > 0 && unitId >= 0) {
                height = savedHeight
                unit = UnitSystem2.fromValue(unitId)
            }
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("", ""))
            androidx.datastore.preferences.protobuf.e_2.n(builder, height, "", "cigsvaJV")
            Logger.log(builder.append(unit.value).toString())
        }
        super.onCreate(savedInstanceState)
        binding?.valueText?.text = getString(2131821184)
        binding?.toolbarBinding?.progressView?.apply {
            setProgress(
                if (Logger.isOnboardingFlow(source)) {
                    0.3038f
                } else {
                    0.231f
                }
            )
        }
        binding?.toolbarBinding?.iconView?.let {
            TextViewUtils.setOnSafeClickListener(it, HeightSetBackClickListener(this@HeightSetActivity))
        }
        binding?.toolbarBinding?.textView?.let {
            TextViewUtils.setOnSafeClickListener(it, HeightSetYesClickListener(this@HeightSetActivity))
        }
        binding?.buttonB?.let {
            TextViewUtils.setOnSafeClickListener(it, HeightSetNoClickListener(this@HeightSetActivity))
        }
        binding?.unitSelector?.callback =
            HeightUnitSelectedListener(this@HeightSetActivity)
        val boltTf =  Typeface.create(getString(2131821873), Typeface.NORMAL)
        binding?.ruler?.apply {
            setTextTypeFace(boltTf)
            setOnValueChangeListener(HeightRulerListener(this@HeightSetActivity))
        }
        binding?.arrowIcon?.setImageResource(if (isMetric) {
            2131231113
        } else {
            2131231112
        })
        // The listener is attached to the divider, whose height shiftRulerViews uses for both the
        // offsets and the arrow position.
        binding?.divider?.viewTreeObserver?.addOnGlobalLayoutListener(
            HeightLayoutListener(this@HeightSetActivity)
        )
        LiveEventBus.get<Any?>(StringDecoder.decode("", "")).observe(
            this, EventObserver2(this@HeightSetActivity, 3)
        )
    }

    override fun onResume() {
        super.onResume()
        val unit = AppSettings.getInstance(this).unit
        // A zero height means onCreate restored nothing, so both the unit and the height come from
        // settings.
        if (height == 0f) {
            this.unit = unit
            height = AppSettings.getInstance(this).getHeight(false)
            ErrorReporter.report(
                "", "",
                StringDecoder.decode("", "") + height,
                "", ""
            )
        }
        // After a restore, the stored unit may differ from the restored one, so the height is
        // converted into the stored unit. With IMPERIAL.value equal to 1, leaving metric turns 170
        // into 170 × 0.3937 ≈ 66.9, and going back to metric turns 66.9 into about 169.9.
        if (this.unit.value != unit.value) {
            this.unit = unit
            height = (if (unit.value == UnitSystem2.METRIC.value) {
                when (UnitSystem2.IMPERIAL.value) {
                    0 -> height.toDouble()
                    1 -> height / 0.3937000036239624
                    else -> 0.0
                }
            } else {
                when (UnitSystem2.IMPERIAL.value) {
                    0 -> height.toDouble()
                    1 -> height * 0.3937000036239624
                    else -> 0.0
                }
            }).toFloat()
        }
        val locale = resources.configuration.locale
        // showUnitLabels also writes this.unit, so the unit passed to showHeightValue on the next
        // lines matches the labels.
        showUnitLabels(this.unit)
        ErrorReporter.report(
            "", "",
            StringDecoder.decode("", "") + height,
            "", ""
        )
        showHeightValue(height, this.unit)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys are the ones onCreate reads back, and there a height of 0 or a negative unit
        // value is ignored.
        outState.putFloat(heightKey, height)
        outState.putInt(unitKey, unit.value)

        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        androidx.datastore.preferences.protobuf.e_2.n(builder, height, "", "")
        androidx.datastore.preferences.protobuf.e_2.m(
            "", "",
            builder.append(unit.value).toString(),
            "", "",
            StringDecoder.decode("", "")
        )
    }

    /**
     * When isSkip is true, the stored height and unit stay as they were and only the analytics
     * flag is set. Otherwise the value is saved in metric form.
     */
    fun proceedToWeight(isSkip: Boolean) {
        if (Logger.isCalculateFlow(source)) {
            AppSettings.getInstance(this@HeightSetActivity).setOnboardingStep(3)
        }
        if (isSkip) {
            AnalyticsApp.getInstance().firstPage = true
        } else {
            var height = this.height
            // Settings receive the metric value. With unit.value 1, 66.9 is divided by 0.3937 to
            // give about 169.9; unit.value 0 keeps the number, and any other value yields 0.
            if (unit != UnitSystem2.METRIC) {
                height = when (unit.value) {
                    0 -> height.toDouble()
                    1 -> {
                        height / 0.3937000036239624
                    }
                    else -> {
                        0.0
                    }
                }.toFloat()
            }
            AppSettings.getInstance(this).height = height
            AppSettings.getInstance(this).setUnit(unit)
            TextViewUtils.logMessage(
                "HeightSetActivity" + StringDecoder.decode("", "") + unit.value + StringDecoder.decode(
                    "",
                    ""
                ) + this.height + StringDecoder.decode("", "") + height
            )
        }
        val intent = Intent(this, WeightSetActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), source)
        // The request code is 0, but onActivityResult ignores it and reacts only to result code 1.
        startActivityForResult(intent, 0)
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 is handed back to this screen's caller before finishing, so a close that
        // starts further down the chain passes upward.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    fun showHeightValue(h: Float, u: UnitSystem2?) {
        // Any unit other than IMPERIAL, including null, takes the metric branch.
        if (u == UnitSystem2.IMPERIAL) {
            binding?.also {
                it.currentText.text = ""
                it.unitText.text = ""

                // Example: h = 66.4 rounds to hh = 66, so minH = 3.3 + 27 × 0.083 = 5.541. With hh
                // = 39, minH equals the lower bound 3.3 given to setRange.
                val hh = BigDecimal(h.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
                val minH = 3.3f + (hh - 39) * 0.083f
                ErrorReporter.report("", "",
                    StringDecoder.decode("", "") + hh + StringDecoder.decode("", "") + minH
                , "", "")
                it.ruler.setRange(minH, 3.3f, 8.2f, 0.083f, 12)
                it.minText.text = getString(2131822149).lowercase(resources.configuration.locale)
                it.unitText.visibility = View.VISIBLE
                it.maxText.text = getString(2131821218).lowercase(resources.configuration.locale)
                it.maxText.visibility = View.VISIBLE
            }
        } else {
            binding?.also {
                it.currentText.text = h.toInt().toString()
                // The metric ruler spans 100 to 250 in steps of 1, and the current value passes
                // through MathUtils.convert first.
                it.ruler.setRange(MathUtils.convert(h), 100f, 250f, 1f, 10)
                it.minText.text = getString(2131820769)
                it.unitText.visibility = View.GONE
                it.maxText.visibility = View.GONE
            }
        }
    }

    fun showUnitLabels(u: UnitSystem2) {
        ResourcesCompat.getFont(this@HeightSetActivity, R.font.outfit_bold)
        ResourcesCompat.getFont(this@HeightSetActivity, R.font.outfit_semibold)
        if (u == UnitSystem2.METRIC) {
            val locale = resources.configuration.locale
            binding?.also {
                it.minText.text = getString(2131820769).lowercase(locale)
                it.unitText.visibility = View.GONE
                it.maxText.visibility = View.GONE
            }
        } else {
            val locale = resources.configuration.locale
            binding?.also {
                it.minText.text = getString(2131822149).lowercase(locale)
                it.unitText.visibility = View.VISIBLE
                it.maxText.text = getString(2131821218).lowercase(locale)
                it.maxText.visibility = View.VISIBLE
            }
        }
        // Writing unit here keeps the field in step with the labels just shown.
        unit = u
    }

    companion object {

        val heightKey = StringDecoder.decode("", "")
        val unitKey = StringDecoder.decode("", "")

        // 按指针相对中点的偏移量平移尺子及其标签
        @JvmStatic
        fun shiftRulerViews(activity: HeightSetActivity) {
            val binding = activity.binding
            // The ruler's maxOptionalOffset is split at its midpoint. Offsets below it scale by
            // the background height and offsets above by the divider height, with the sign
            // opposite to the offset's distance from the midpoint.
            val height = binding?.ruler?.maxOptionalOffset ?: 0f
            val midpoint = height / 2
            val offset = (binding?.ruler?.currPointOffset ?: 0f)
            // Example: maxOptionalOffset 400 gives midpoint 200. Offset 100 with background height
            // 80 gives -80 × (-100) / 200 = 40, while offset 300 with divider height 2 gives -1.
            val diff = if (offset < midpoint) {
                -(binding?.background?.height ?: 0) * (offset - midpoint) / midpoint
            } else {
                -(binding?.divider?.height ?: 0) * (offset - midpoint) / midpoint
            }
            // The indicator, ruler and all three text labels move by the same diff, so they stay
            // aligned with each other.
            binding?.indicator?.translationY = diff
            binding?.ruler?.translationY = diff
            binding?.currentText?.translationY = diff
            binding?.minText?.translationY = diff
            binding?.unitText?.translationY = diff
            binding?.maxText?.translationY = diff
            // The arrow sits below the others by the divider height plus dp_2, then moves by the
            // same diff.
            binding?.arrowIcon?.translationY = (binding?.divider?.height ?: 0) + diff + activity
                .resources.getDimension(R.dimen.dp_2)
        }

    }

}
