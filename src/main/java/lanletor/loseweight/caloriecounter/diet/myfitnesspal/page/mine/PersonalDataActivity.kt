/*
 * Shows personal data from AppSettings and WeightRepository. Every onStart re-reads the stored
 * values and writes them into the labels, so values changed elsewhere appear when the screen comes
 * back. onBound attaches one listener per row and to the icon, and onCreate registers an event-bus
 * observer for the activity's lifetime. The lazily built PickerDialogHelper rewrites the goal
 * label when its dialog is cancelled. Every label write goes through the nullable binding, so
 * writes made before binding exists do nothing.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.os.Bundle
import app.ui.callback.DispatchingClickListener
import app.callback.EventObserver
import app.ui.callback.DispatchingClickListener as SharedClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.LayoutDetailsBinding
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.click.ClickDispatcher
import app.model.ui.UnitSystem2
import app.util2.LocaleUtils
import app.util2.TextViewUtils
import app.callback.ActionClickListener
import app.click.ClickRouter
import app.click.ClickDispatcher2
import weightchart.PersonalDataClickListener
import app.weightchart.PersonalDataResultBinder
import app.weightchart.PersonalDataToggleHandler
import app.weightchart.PickerDialogHelper
import java.util.Date

class PersonalDataActivity : BaseActivity<BaseViewModel, LayoutDetailsBinding>() {

    /**
     * This is built on first access only. Its onCancel re-reads the stored goal type, so the label
     * matches the saved value after the dialog is dismissed.
     */
    val presenter by lazy {
        PickerDialogHelper(this).apply {
            onCancel = {
                updateGoalLabel()
            }
        }
    }

    fun updateProgressPercent() {
        // A percent above zero is shown to one decimal with a percent sign, so 12.5 becomes
        // "12.5%". Zero or a negative value shows a fixed placeholder instead.
        val l = AppSettings.getInstance(this).getPercent()
        binding?.labelTwo?.text =
            if (l > 0f)
                TextViewUtils.formatOneDecimal(l) + "%"
            else StringDecoder.decode("", "")
    }

    fun updateWeightText() {
        binding?.labelThree?.text = AppSettings.getInstance(this).getWeightText()
    }

    fun updateGoalSummary() {
        // The loader's metric flag is the negation of this check, so any unit other than IMPERIAL
        // counts as metric.
        val isImperial = AppSettings
            .getInstance(applicationContext)
            .getWeightUnit() == UnitSystem2.IMPERIAL
        // The third parameter keeps its default value
        WeightRepository.loadStartWeightAndNotify(WeightRepository.getInstance(applicationContext), true, !isImperial) { it: Float? ->
            val msgLabelX =
                if (AppSettings.getInstance(FastingApp.instance).getWeightUnit().code == 0) 2131822284
                else 2131822286

            binding?.labelSix?.text = getString(
                msgLabelX,
                it?.let(TextViewUtils::formatOneDecimal) ?: StringDecoder.decode("", "")
            )
        }
    }

    override fun onStart() {
        super.onStart()
        updateWeightText()
        updateDateText()
        val heightText = AppSettings.getInstance(this).getHeightText()
        binding?.labelFive?.text = heightText
        updateProgressPercent()
        updateGoalSummary()
        // The weight is not returned here. It is delivered to PersonalDataResultBinder, which gets
        // this activity.
        AppSettings.getInstance(this).readWeight(PersonalDataResultBinder(this), true)

        updateGoalLabel()
    }

    override fun getLayoutId() = R.layout.activity_personal_data

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is tied to this activity's lifecycle, so it stops receiving events once the
        // activity is destroyed.
        LiveEventBus
            .get<Any>(StringDecoder.decode("", ""))
            .observe(this, EventObserver(this, 3))
    }

    fun updateGoalLabel() {
        // The label text comes from the stored goal type's labelRes, so it follows whatever goal
        // is saved.
        binding?.labelFour?.text = getString(AppSettings.getInstance(this).getGoalType().labelRes)
    }

    fun updateDateText() {
        val t = AppSettings.getInstance(this).getStartDate()
        // A stored start date of 0 means none is set and shows a placeholder. Otherwise the value,
        // in milliseconds since the epoch, is formatted with the locale's time format.
        binding?.labelOne?.text = if (t != 0L)
            LocaleUtils.LocaleFormats.getTimeFormat(this@PersonalDataActivity)
                .format(Date(t)) else StringDecoder.decode("", "")
    }

    override fun onBound() {
        // Each listener gets this activity and a number that its own class interprets. So the same
        // number on two classes, such as 20 on rowThree and rowOne, is not tied to one action by
        // this code.
        binding?.iconView?.setOnClickListener(PersonalDataClickListener(this, 0))

        binding?.rowThree?.setOnClickListener(ClickRouter(this, 20))

        binding?.rowOne?.setOnClickListener(ActionClickListener(this, 20))

        binding?.rowFive?.setOnClickListener(ClickDispatcher(this, 17))

        binding?.rowTwo?.setOnClickListener(ClickDispatcher2(this, 28))

        binding?.rowSix?.setOnClickListener(app.clicks.ActionClickListener(this, 26))

        binding?.rowSeven?.setOnClickListener(SharedClickListener(this, 23))

        binding?.rowFour?.setOnClickListener(PersonalDataClickListener(this, 1))

        // The repository hands the start weight to PersonalDataToggleHandler, which also receives
        // this activity.
        WeightRepository.getInstance(this)
            .withStartWeight(PersonalDataToggleHandler(this))
    }
}
