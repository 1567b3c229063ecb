/*
 * Runs an onboarding screen where the user picks one or more reasons behind their goal from six
 * cards. The selection lives in six Boolean fields. setupTitleText seeds them from a restored
 * bundle string or from AppSettings.goalReasons by substring match. onBound then draws the title,
 * progress bar and cards from that state, and onClick toggles fields and restyles the tapped card.
 * getSelectedGoals turns the fields back into one label string, which is saved when state is saved
 * and, in proceed(false), written to AppSettings.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import analytics.AnalyticsApp
import app.binding.ToolbarBinding
import app.calculate.listener.WhyOfGoalBackClickListener
import app.calculate.listener.WhyOfGoalNoClickListener
import app.calculate.listener.WhyOfGoalYesClickListener
import app.callback.RouteObserver
import app.log.logCommon
import app.model.ui.GoalMode
import app.model.ui.GoalType
import app.prefs.AppSettings
import app.tasks.ErrorReporter
import app.util2.ForegroundColorApplier
import app.util2.setOnSafeClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import strings.StringDecoder
import logging.Logger

/**
 * WhyOfGoalActivity - Screen to select motivation/goals.
 */
class WhyOfGoalActivity : BaseActivity<BaseViewModel, ToolbarBinding>(), View.OnClickListener {

    // Selected goal states
    var lookBetter = false
    var forSummer = false
    var specialEvents = false
    var improveHealth = false
    var boostEnergy = false
    var releaseStress = false

    /**
     * Selection string restored from the saved bundle in onCreate; when non-null it takes
     * precedence over AppSettings.goalReasons in setupTitleText.
     */
    var goalText: String? = null
    var dietType: GoalType = GoalType.DEFAULT
    /**
     * Filled from an int extra in setupTitleText, 0 when absent; it picks the progress value and
     * whether proceed advances the onboard step and opens DietTypeSetActivity.
     */
    var goalMode: Int = GoalMode.DEFAULT.value

    override fun getLayoutId(): Int = R.layout.activity_why_of_goal

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the restored selection is already set ahead of any setup
        // the base class starts from there.
        goalText = savedInstanceState?.getString(SAVE_KEY)
        super.onCreate(savedInstanceState)
    }

    fun setupTitleText() {
        goalMode = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        dietType = AppSettings.get(this).goalType

        // A restored selection wins over the stored one, so the user's unsaved picks survive
        // recreation.
        val currentGoalText = goalText ?: AppSettings.get(this).goalReasons

        val goalLog = StringDecoder.decode("", "") + currentGoalText
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")

        // Each flag is a plain substring test, so a label counts as chosen wherever it appears in
        // the text. A string holding only the lookBetter and boostEnergy labels sets just those
        // two flags.
        lookBetter = currentGoalText.contains(getString(2131821349))
        forSummer = currentGoalText.contains(getString(2131821875))
        specialEvents = currentGoalText.contains(getString(2131821975))
        improveHealth = currentGoalText.contains(getString(2131821216))
        boostEnergy = currentGoalText.contains(getString(2131820684))
        releaseStress = currentGoalText.contains(getString(2131821802))

        // Keeps the rule that at least one reason is chosen: with empty or unmatched text,
        // lookBetter becomes the default.
        if (!lookBetter && !forSummer && !specialEvents && !improveHealth && !boostEnergy && !releaseStress) {
            lookBetter = true
        }

        // Cập nhật tvTitle sử dụng SpannableString
        binding?.titleText?.let { titleTv ->
            val format = resources.getString(2131821141)
            // The diet type's label is lowercased before being placed into the title format.
            val dietString = dietType.labelRes.let { getString(it).lowercase() }
            val message = String.format(format, dietString)
            
            val color = getColor(R.color.color_1D864E)
            val colorSpan = ForegroundColorApplier(color)

            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            // The start index is taken in the formatted text. The end index is taken after the
            // first marker is removed, so both point into the final marker-free text. For example,
            // a start marker at 4 is removed, then an end marker found at 9 in the shortened text
            // colors positions 4 to 9.
            val startIdx = message.indexOf(StringDecoder.decode("", ""))
            val clean1 = message.replace(StringDecoder.decode("", ""), "")
            val endIdx = clean1.indexOf(StringDecoder.decode("", ""))
            val clean2 = clean1.replace(StringDecoder.decode("", ""), "")
            
            val spannable = SpannableString(clean2)
            // If either marker is missing, the title is shown without color.
            if (startIdx >= 0 && endIdx >= 0) {
                colorSpan(spannable, startIdx, endIdx)
            }
            titleTv.text = spannable
        }
    }

    override fun onBound() {
        logCommon(StringDecoder.decode("", ""))
        // Must run before the cards are styled below, since setCardSelected is fed the flags this
        // call sets.
        setupTitleText()

        // Observation is bound to this activity's lifecycle, so RouteObserver stops receiving
        // events once it is destroyed.
        LiveEventBus.get<Any?>(StringDecoder.decode("", "")).observe(this, RouteObserver(this, 4))

        // Progress bar setup
        val progress = if (Logger.isMaintainMode(goalMode)) 0.1302f else 0.616f
        binding?.topSection?.progressView?.setProgress(progress)

        binding?.topSection?.iconView?.setOnSafeClickListener(
            WhyOfGoalBackClickListener(this))

        binding?.topSection?.textView?.setOnSafeClickListener(
            WhyOfGoalYesClickListener(this))

        binding?.bottomButton?.label?.setOnSafeClickListener(
            WhyOfGoalNoClickListener(this))

        // Gán listener cho 6 thẻ lựa chọn
        binding?.viewFour?.setOnClickListener(this)
        // All six cards share onClick, which tells them apart by view id.
        binding?.viewTwo?.setOnClickListener(this)
        binding?.viewSix?.setOnClickListener(this)
        binding?.viewThree?.setOnClickListener(this)
        binding?.viewOne?.setOnClickListener(this)
        binding?.viewFive?.setOnClickListener(this)

        // Khởi tạo nội dung cho 6 thẻ
        bindCard(2131231188, binding?.viewFour, getString(2131821349))
        // Each card shows the same label string that setupTitleText matches and getSelectedGoals
        // writes for its flag, so displayed and stored text agree.
        bindCard(2131231196, binding?.viewTwo, getString(2131821875))
        bindCard(2131231201, binding?.viewSix, getString(2131821975))
        bindCard(2131231114, binding?.viewThree, getString(2131821216))
        bindCard(2131231011, binding?.viewOne, getString(2131820684))
        bindCard(2131231119, binding?.viewFive, getString(2131821802))

        // Đồng bộ trạng thái chọn cho 6 thẻ
        setCardSelected(binding?.viewFour, lookBetter)
        setCardSelected(binding?.viewTwo, forSummer)
        setCardSelected(binding?.viewSix, specialEvents)
        setCardSelected(binding?.viewThree, improveHealth)
        setCardSelected(binding?.viewOne, boostEnergy)
        setCardSelected(binding?.viewFive, releaseStress)
    }

    /**
     * Fills a card's tv_title and iv_icon children; a null card is skipped silently.
     */
    fun bindCard(iconRes: Int, cardView: View?, title: String) {
        StringDecoder.decode("", "")
        cardView?.findViewById<TextView>(R.id.tv_title)?.text = title
        cardView?.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(iconRes)
    }

    /**
     * Applies one of two looks: selected gives white bold text, a visible check mark and the
     * stroke background; unselected gives dark text, hides the check and uses the normal
     * background. The typeface family name comes from a string resource.
     */
    fun setCardSelected(cardView: View?, isSelected: Boolean) {
        val tvTitle = cardView?.findViewById<TextView>(R.id.tv_title)
        if (isSelected) {
            val color = ContextCompat.getColor(this, R.color.white)
            val typeface = Typeface.create(getString(2131821873), Typeface.BOLD)
            tvTitle?.typeface = typeface
            tvTitle?.setTextColor(color)
            cardView?.findViewById<ImageView>(R.id.iv_check)?.visibility = View.VISIBLE
            cardView?.setBackgroundResource(R.drawable.bg_guide_level_btn_stroke_calorie)
        } else {
            val color = ContextCompat.getColor(this, R.color.black_222222)
            val typeface = Typeface.create(getString(2131821874), Typeface.BOLD)
            tvTitle?.typeface = typeface
            tvTitle?.setTextColor(color)
            cardView?.findViewById<ImageView>(R.id.iv_check)?.visibility = View.GONE
            cardView?.setBackgroundResource(R.drawable.bg_guide_level_btn_normal_calorie)
        }
    }

    /**
     * A result code of 1 from the screen opened in proceed is passed up with the same code and
     * this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        val id = v?.id ?: return

        when (id) {
            // Các thẻ chọn mục đích
            R.id.card_why_look_better -> {
                // Each card toggles its flag, then undoes the change if it left nothing chosen.
                // With only lookBetter on, tapping it flips it off, isNoneSelected is true, so it
                // returns to true and the card stays selected.
                lookBetter = !lookBetter
                if (isNoneSelected()) lookBetter = true
                setCardSelected(v, lookBetter)
            }
            R.id.card_why_for_summer -> {
                forSummer = !forSummer
                if (isNoneSelected()) forSummer = true
                setCardSelected(v, forSummer)
            }
            R.id.card_why_improve_health -> {
                improveHealth = !improveHealth
                if (isNoneSelected()) improveHealth = true
                setCardSelected(v, improveHealth)
            }
            R.id.card_why_boost_energy -> {
                boostEnergy = !boostEnergy
                if (isNoneSelected()) boostEnergy = true
                setCardSelected(v, boostEnergy)
            }
            R.id.card_why_release_stress -> {
                releaseStress = !releaseStress
                if (isNoneSelected()) releaseStress = true
                setCardSelected(v, releaseStress)
            }
            R.id.card_why_special_events -> {
                specialEvents = !specialEvents
                if (isNoneSelected()) specialEvents = true
                setCardSelected(v, specialEvents)
            }
            R.id.back_iv -> finish()

            // Passes true, which sets AnalyticsApp firstPage and skips saving the selection.
            R.id.tv_skip -> {
                logCommon(StringDecoder.decode("", ""))
                proceed(true)
            }
        }
    }

    /**
     * True only when all six flags are false; onClick uses it to keep at least one reason chosen.
     */
    fun isNoneSelected(): Boolean = !lookBetter && !forSummer && !specialEvents && !improveHealth && !boostEnergy && !releaseStress

    /**
     * withReason true marks AnalyticsApp firstPage; false reports and stores the current
     * selection. The navigation steps run in both cases.
     */
    fun proceed(withReason: Boolean) {
        if (withReason) {
            AnalyticsApp.getInstance().firstPage = true
        }

        // Weight-loss mode: update onboard step to 8
        if (Logger.isWeightLossMode(goalMode)) {
            // Onboard step 8 is recorded only in weight-loss mode.
            AppSettings.get(this).setOnboardStep(8)
        }

        // Weight-loss mode: navigate to DietTypeSetActivity
        if (Logger.isWeightLossMode(goalMode)) {
            StringDecoder.decode("", "")
            val intent = Intent(this, DietTypeSetActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), 0)
            // Request code 0; its result code is checked in onActivityResult.
            startActivityForResult(intent, 0)
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        }

        // Save selected goals
        if (!withReason) {
            // The joined label string overwrites AppSettings.goalReasons, which setupTitleText
            // reads on the next visit.
            val selectedGoals = getSelectedGoals()
            val eventValue = StringDecoder.decode("", "") + selectedGoals
            StringDecoder.decode("", "")
            ErrorReporter.report("", "", eventValue, "", "")
            AppSettings.get(this).goalReasons = selectedGoals
            logCommon("WhyOfGoalActivity" + StringDecoder.decode("", "") + selectedGoals)
        }
    }

    // Build the string of selected goals
    fun getSelectedGoals(): String {
        // Every chosen label but the last one listed is followed by a separator. If releaseStress
        // is off, the string ends with a separator; with nothing chosen it is empty.
        val sb = StringBuffer()
        if (lookBetter) { sb.append(getString(2131821349)).append(StringDecoder.decode("", "")) }
        if (forSummer) { sb.append(getString(2131821875)).append(StringDecoder.decode("", "")) }
        if (specialEvents) { sb.append(getString(2131821975)).append(StringDecoder.decode("", "")) }
        if (improveHealth) { sb.append(getString(2131821216)).append(StringDecoder.decode("", "")) }
        if (boostEnergy) { sb.append(getString(2131820684)).append(StringDecoder.decode("", "")) }
        if (releaseStress) { sb.append(getString(2131821802)) }
        return sb.toString()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the live selection so onCreate can restore it into goalText after recreation.
        outState.putString(SAVE_KEY, getSelectedGoals())
    }

    /**
     * SAVE_KEY names the bundle entry written in onSaveInstanceState and read back in onCreate.
     */
    companion object {
        @JvmField
        val SAVE_KEY: String = StringDecoder.decode("", "")
    }
}
