/*
 * Shows the start weight, the current weight and the chosen unit on one settings screen, and hands
 * each row's click to a shared listener class picked by an index. onStart, refreshViews and the
 * picker's cancel all run the same three refresh steps, so the labels are rebuilt from the
 * preference stores every time rather than kept in fields. Weight and unit values come from the
 * WeightRepository and AppSettings singletons, and the start weight arrives in a callback, so the
 * labels are filled in after the call that asks for them.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.os.Bundle
import app.binding.WeightInfoBinding
import app.callback.ActionClickListener
import app.callback.EventObserver2
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.click.ClickRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.prefs.getWeightLabel
import app.stepdetail.StepDetailVm as StepDetailViewModel
import strings.StringDecoder
import app.ui.callback.DispatchingClickListener
import app.util2.TextViewUtils
import app.util2.WeightUnits
import app.weightchart.PickerDialogHelper
import app.weightchart.WeightHintUpdater
import app.weightchart.WeightLabelUpdater
import app.weightchart.WeightSettingChangeHandler

/**
 * Daily weight settings screen.
 */
class DailyWeightSettingActivity : BaseActivity<StepDetailViewModel, WeightInfoBinding>() {

    /**
     * The lazy delegate builds the helper on first access, once the activity exists, and reuses
     * that one instance after that.
     */
    val pickerHelper by lazy {
        PickerDialogHelper(this).apply {
            onCancel = DailyWeightSettingRefreshAction(this@DailyWeightSettingActivity)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_daily_weight_setting

    override fun getViewModelClass(): Class<StepDetailViewModel> = StepDetailViewModel::class.java

    override fun onBound() {

        // The binding and each row are nullable, so a row missing from the layout just gets no
        // listener. The number passed with each listener picks its action; 17 goes to two
        // different listener classes.
        binding?.apply {
            weightRow?.icon?.setOnClickListener(DispatchingClickListener(this@DailyWeightSettingActivity, 19))

            unitRow?.setOnClickListener(ClickDispatcher3(this@DailyWeightSettingActivity, 21))

            goalRow?.setOnClickListener(ClickRouter(this@DailyWeightSettingActivity, 17))

            reminderRow?.setOnClickListener(ActionClickListener(this@DailyWeightSettingActivity, 17))

            targetRow?.setOnClickListener(ClickDispatcher(this@DailyWeightSettingActivity, 15))

            heightRow?.setOnClickListener(ClickDispatcher2(this@DailyWeightSettingActivity, 24))
        }

        // The outcome is handed to WeightSettingChangeHandler instead of being returned.
        WeightRepository.getInstance(this)
            .withStartWeight(WeightSettingChangeHandler(this))
    }

    /** Shows the weights and the unit again, as onStart does (DailyWeightSettingRefreshAction). */
    fun refreshViews() {
        updateWeightLabel()
        loadStartWeight()
        updateUnitLabel()
    }

    /** Runs onBound's start weight check again after the goal changed (EventObserver2 4). */
    fun refreshGoal() {
        WeightRepository.getInstance(this).withStartWeight(WeightSettingChangeHandler(this))
    }

    fun updateWeightLabel() {
        // The callback gets the start weight in kilograms, and 0f is treated as not set.
        WeightRepository.getInstance(applicationContext).getStartWeight { startWeightInKg ->
            val unitSystem = AppSettings.getInstance(this).getUnitSystem()
            if (startWeightInKg != 0f) {
                // This reads the same setting as unitSystem above, so both branches switch on the
                // same value.
                val label = AppSettings.getInstance(this).getUnitSystem()
                when (label) {
                    UnitSystem2.METRIC -> {
                        binding?.weightLabelText?.text = getString(R.string.metric_kg,
                            TextViewUtils.formatOneDecimal(startWeightInKg))
                    }

                    UnitSystem2.IMPERIAL -> {
                        // Weights of 250 kg and more are shown as 551.1 lb
                        val displayLbs = if (startWeightInKg >= 250f) 551.1f else WeightUnits.kgToPounds(0, startWeightInKg.toDouble()).toFloat()
                        // The label is given one decimal in both unit systems.
                        binding?.weightLabelText?.text = getString(R.string.imperial_lb,
                            TextViewUtils.formatOneDecimal(displayLbs))
                    }
                }
            } else {
                // With no start weight, the not-set text is still chosen per unit system, so the
                // placeholder follows the unit setting.
                when (unitSystem) {
                    UnitSystem2.METRIC -> {
                        binding?.weightLabelText?.text = """${StringDecoder.decode("", "")}${getString(R.string.not_set)}"""
                    }

                    UnitSystem2.IMPERIAL -> {
                        binding?.weightLabelText?.text = """${StringDecoder.decode("", "")}${getString(R.string.not_set_imperial)}"""
                    }
                }

            }
        }
    }

    fun updateUnitLabel() {
        // The unit setting carries a string resource id, which is resolved here for the current
        // locale.
        binding?.unitLabel?.text = getString(AppSettings.getInstance(this).unitSetting.labelRes)
    }

    override fun onStart() {
        super.onStart()
        // The weight label is set at once from preferences, while the current weight is fetched
        // and passed to WeightHintUpdater. The three refresh steps that follow match refreshViews.
        val weightLabel = AppSettings.getInstance(this).getWeightLabel()
        binding?.weightText?.text = weightLabel
        AppSettings.getInstance(this).getCurrentWeight(true, WeightHintUpdater(this))
        updateWeightLabel()
        loadStartWeight()
        updateUnitLabel()
    }

    fun loadStartWeight() {
        // The unit flag is read from settings each time, so a unit change shows up on the next
        // load.
        val isMetric = AppSettings.getInstance(applicationContext).getUnitSystem() == UnitSystem2.METRIC
        // The third flag is left at its default value
        WeightRepository.getInstance(applicationContext)
            .loadStartWeightAndNotify(true, isMetric, onLoaded = WeightLabelUpdater(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with this activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get<Any>(StringDecoder.decode("", ""))
            .observe(this, EventObserver2(this, 4))
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
