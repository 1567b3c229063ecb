/*
 * Lets the user pick one of six diet types shown as cards and passes the choice on to the next
 * setup screen. onBound reads the entry mode from the intent, fills each card with an icon and
 * title, and highlights the type stored in AppSettings. After that, card clicks change
 * selectedDietType and repaint all six cards through highlightDietType. The selection survives
 * recreation through the STATE_DIET_TYPE bundle key. proceedNext picks the next activity from the
 * entry mode and saves the choice unless skipping. When a started screen returns code 1, this one
 * returns 1 and closes too.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsApp
import androidx.core.content.ContextCompat
import app.binding.ContentBindingBase
import strings.StringDecoder
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide.GuideGoalSpeedActivity
import app.calculate.listener.DietTypeBackClick
import app.calculate.listener.DietTypeSetClickListener
import app.calculate.listener.DietTypeTrueClick
import app.log.logCommon
import app.model.ui.GoalMode
import app.model.ui.NutritionSummary
import app.prefs.AppSettings
import logging.Logger

class DietTypeSetActivity : BaseActivity<BaseViewModel, ContentBindingBase>(), View.OnClickListener {
    /**
     * Set in onBound from AppSettings, or in onCreate from saved state. Because it is lateinit,
     * reading it before either assignment throws.
     */
    lateinit var selectedDietType: NutritionSummary
    /**
     * The card titles are loaded from string resources in onBound and passed once each to
     * bindCard.
     */
    var balancedTitle = ""
    var lowCarbsTitle = ""
    var ketoTitle = ""
    var highProteinTitle = ""
    var lowFatTitle = ""
    var vegetarianTitle = ""
    /**
     * onBound replaces this with the intent extra, which falls back to 0 when absent.
     * Logger.isGuideEntry on this value decides the progress level, whether step 9 is recorded and
     * which screen follows.
     */
    var entryPoint = GoalMode.DEFAULT.value

    override fun getLayoutId(): Int = R.layout.activity_diet_type_set

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onBound() {
        entryPoint = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        balancedTitle = getString(2131820866)
        lowCarbsTitle = getString(2131820869)
        ketoTitle = getString(2131820868)
        highProteinTitle = getString(2131820867)
        lowFatTitle = getString(2131820870)
        vegetarianTitle = getString(2131820873)
        selectedDietType = AppSettings.Companion.getInstance(this).dietType
        binding?.titleView?.text = getString(2131820871)
        // The progress bar position depends on whether this screen was reached through the guide
        // entry mode.
        binding?.progressBinding?.progressView
            ?.setProgress(if (Logger.isGuideEntry(entryPoint)) 0.693f else 0.868f)
        // Each call pairs one drawable with one card view. onClick matches clicks by view id, so a
        // card is only selectable if its view id is one of the card ids listed there.
        bindCard(2131231006, binding?.itemContainer, balancedTitle)
        bindCard(2131231158, binding?.headerView, lowCarbsTitle)
        bindCard(2131231123, binding?.dividerView, ketoTitle)
        bindCard(2131231115, binding?.contentView, highProteinTitle)
        bindCard(2131231130, binding?.emptyView, lowFatTitle)
        bindCard(2131231204, binding?.footerView, vegetarianTitle)
        // Paints the stored type so one card shows as selected before any click.
        highlightDietType(selectedDietType)
        binding?.progressBinding?.iconView?.setOnSafeClickListener(DietTypeBackClick(this))
        binding?.progressBinding?.textView?.setOnSafeClickListener(DietTypeTrueClick(this))
        binding?.textInput?.label?.setOnSafeClickListener(DietTypeSetClickListener(this))
        binding?.itemContainer?.setOnClickListener(this)
        binding?.headerView?.setOnClickListener(this)
        binding?.dividerView?.setOnClickListener(this)
        binding?.contentView?.setOnClickListener(this)
        binding?.emptyView?.setOnClickListener(this)
        binding?.footerView?.setOnClickListener(this)
    }

    /**
     * Safe calls silently skip a null card or a card that lacks tv_title or iv_icon.
     */
    fun bindCard(iconRes: Int, itemView: View?, title: String) {
        itemView?.findViewById<TextView>(R.id.tv_title)?.text = title
        itemView?.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(iconRes)
    }

    /**
     * Each card is compared against the given type on its own, so the one matching card gets the
     * selected style and the other five get the plain style. A value that matches none of the six
     * leaves every card plain.
     */
    fun highlightDietType(dietType: NutritionSummary) {
        setCardSelected(binding?.itemContainer, dietType == NutritionSummary.BALANCED)
        setCardSelected(binding?.headerView, dietType == NutritionSummary.LOW_CARBS)
        setCardSelected(binding?.dividerView, dietType == NutritionSummary.KETO)
        setCardSelected(binding?.contentView, dietType == NutritionSummary.HIGH_PROTEIN)
        setCardSelected(binding?.emptyView, dietType == NutritionSummary.LOW_FAT)
        setCardSelected(binding?.footerView, dietType == NutritionSummary.VEGETARIAN)
    }

    /**
     * The two branches differ in text color, font family resource and background drawable, and
     * both apply Typeface.BOLD. The check icon is hidden in both branches, so a selection shows
     * only through color, font and background.
     */
    fun setCardSelected(itemView: View?, selected: Boolean) {
        val titleView = itemView?.findViewById<TextView?>(R.id.tv_title)
        if (selected) {
            val whiteColor = ContextCompat.getColor(this, R.color.white)
            val boldTypeface = Typeface.create(getString(2131821873), Typeface.BOLD)
            titleView?.typeface = boldTypeface
            titleView?.setTextColor(whiteColor)
            itemView?.setBackgroundResource(R.drawable.bg_guide_level_btn_stroke_calorie)
        } else {
            val darkGrayColor = ContextCompat.getColor(this, R.color.black_222222)
            val regularTypeface = Typeface.create(getString(2131821874), Typeface.BOLD)
            titleView?.typeface = regularTypeface
            titleView?.setTextColor(darkGrayColor)
            itemView?.setBackgroundResource(R.drawable.bg_guide_level_btn_normal_calorie)
        }
        val checkView = itemView?.findViewById<ImageView?>(R.id.iv_check)
        checkView?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores a selection written by onSaveInstanceState, passing the stored name to
        // NutritionSummary.Companion.from. A missing or empty value leaves selectedDietType as it
        // was.
        if (savedInstanceState != null) {
            val savedType = savedInstanceState.getString(STATE_DIET_TYPE)
            if (!savedType.isNullOrEmpty()) {
                selectedDietType = NutritionSummary.Companion.from(savedType)
                highlightDietType(selectedDietType)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A started screen that finishes with result 1 makes this one return 1 and close as well,
        // so the screens close one after another back to the caller.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the enum name, which onCreate reads back under the same key.
        outState.putString(STATE_DIET_TYPE, selectedDietType.name)
    }

    override fun onClick(view: View?) {
        if (view == null) return
        // Card clicks only change the selection in memory and repaint the cards. Nothing reaches
        // AppSettings until proceedNext runs with isSkip false.
        when (view.id) {
            R.id.back_iv -> finish()
            R.id.tv_skip -> proceedNext(true)
            R.id.card_diet_low_carbs -> {
                selectedDietType = NutritionSummary.LOW_CARBS
                highlightDietType(selectedDietType)
            }

            R.id.card_diet_high_protein -> {
                selectedDietType = NutritionSummary.HIGH_PROTEIN
                highlightDietType(selectedDietType)
            }

            R.id.card_diet_balanced -> {
                selectedDietType = NutritionSummary.BALANCED
                highlightDietType(selectedDietType)
            }

            R.id.card_diet_vegetarian -> {
                selectedDietType = NutritionSummary.VEGETARIAN
                highlightDietType(selectedDietType)
            }

            R.id.card_diet_low_fat -> {
                selectedDietType = NutritionSummary.LOW_FAT
                highlightDietType(selectedDietType)
            }

            R.id.card_diet_keto -> {
                selectedDietType = NutritionSummary.KETO
                highlightDietType(selectedDietType)
            }
        }
    }

    fun proceedNext(isSkip: Boolean) {
        if (isSkip) {
            AnalyticsApp.Companion.getInstance().firstPage = true
        }
        // The same entryPoint check is made twice. On a guide entry, step 9 is recorded and
        // ActivityLevelSetActivity opens in DEFAULT mode; any other entry opens
        // GuideGoalSpeedActivity in NON_GUIDE mode.
        if (Logger.isGuideEntry(entryPoint)) {
            AppSettings.Companion.getInstance(this).setStep(9)
        }
        if (Logger.isGuideEntry(entryPoint)) {
            ActivityLevelSetActivity.Companion.start(this, GoalMode.DEFAULT.value)
        } else {
            GuideGoalSpeedActivity.start(this, GoalMode.NON_GUIDE.value)
        }
        // Skipping keeps the stored diet type; otherwise save and log the selection
        if (!isSkip) {
            val settings = AppSettings.Companion.getInstance(this)
            settings.saveDietType(selectedDietType)
            // The log line joins the class name, a decoded string and the enum name, then sends
            // the result through logCommon.
            StringBuilder("DietTypeSetActivity")
                .append(StringDecoder.decode("", ""))
                .append(selectedDietType.name)
                .toString().logCommon()
        }
    }

    /**
     * STATE_DIET_TYPE is the bundle key that onSaveInstanceState writes and onCreate reads.
     */
    companion object {
        @JvmField
        val STATE_DIET_TYPE: String = StringDecoder.decode("", "")
    }
}
