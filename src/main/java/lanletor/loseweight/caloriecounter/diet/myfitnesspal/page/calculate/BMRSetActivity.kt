/*
 * Shows one step of a profile setup flow built around a single stored value read through
 * AppSettings.getBmr(). onBound caches that value, sexType and birthMillis from AppSettings, then
 * draws the screen, wires the click listeners and attaches a header scroll listener. updateDisplay
 * switches between two layouts depending on whether the cached value is -1, and fills the totals
 * from CalorieCalculator.observeBmr. updateBmr lets the user pick a new value, which is saved and
 * redrawn. onConfirm records step 5 and opens TransitActivity, and onActivityResult closes this
 * screen when that child returns result 1.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import app.binding.CalorieSummaryBinding
import app.calculate.listener.BmrSetBackClick
import app.calculate.listener.BmrSetCheckClick
import app.calculate.listener.BmrSetFalseClick
import app.calculate.listener.BmrSetRecalcClick
import app.calculate.listener.BmrSetRefreshClick
import app.calculate.listener.BmrSetTextUpdateClick
import app.calculate.listener.BmrSetTrueClick
import app.calculate.listener.HeaderAlphaScrollListener
import app.dialogs.DoublePickerDialog
import app.log.logCommon
import app.prefs.AppSettings
import strings.StringDecoder as StringCodec
import app.util2.CalorieCalculator
import app.util2.LocaleUtils
import app.util2.formatOneDecimal
import app.util2.setOnSafeClickListener
import analytics.AnalyticsApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import java.util.Date

class BMRSetActivity :
    BaseActivity<BaseViewModel, CalorieSummaryBinding>() {

    companion object {
        /**
         * Used as the request code for TransitActivity; onActivityResult never checks it and
         * reacts only to the result code.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Cached copy of AppSettings.getBmr(); -1f selects the layout with dividers and spacers, and
     * any other value is shown through formatOneDecimal followed by a percent sign.
     */
    var bmrValue = 0f
    /**
     * A value of 0 picks the first subtitle string in onResume; any other value picks the second.
     */
    var sexType = 0
    /**
     * 0 means no date is stored, so the date text falls back to the decoded string instead of a
     * formatted date.
     */
    var birthMillis = 0L

    override fun getLayoutId(): Int = R.layout.activity_bmr_set

    override fun onResume() {
        super.onResume()
        // onResume reads sexType and birthMillis, so it shows whatever onBound last cached, or the
        // field defaults of 0 if onBound has not run yet.
        binding?.tvSubtitle?.text = getString(if (sexType == 0) 2131821066 else 2131821400)
        val profileSummary = AppSettings.getInstance(this).getProfileSummary()
        binding?.summaryText?.text = profileSummary
        AppSettings.getInstance(this).getBodyFatAsync(BmrSetTextUpdateClick(this), true)
        binding?.tvLeft?.text = if (birthMillis != 0L) {
            // Formats the stored milliseconds with the locale's date format.
            LocaleUtils.getDateFormat(this).format(Date(birthMillis))
        } else {
            StringCodec.decode("", "")
        }
    }

    override fun onBound() {
        // These fields must be filled before updateDisplay, which branches on bmrValue.
        bmrValue = AppSettings.getInstance(this).getBmr()
        sexType = AppSettings.getInstance(this).getSexType()
        AppSettings.getInstance(this).markCalculated(true)
        AppSettings.getInstance(this).getProfile()
        birthMillis = AppSettings.getInstance(this).getBirthMillis()
        //刷新数据
        updateDisplay()

        binding?.includedBottom?.progressView?.setProgress(0.385f)
        binding?.includedBottom?.iconView?.setOnSafeClickListener(BmrSetBackClick(this))
        binding?.includedBottom?.textView?.setOnSafeClickListener(BmrSetTrueClick(this))
        binding?.includedTop?.label?.setOnSafeClickListener(BmrSetFalseClick(this))
        binding?.llContainer?.setOnSafeClickListener(BmrSetRefreshClick(this))
        binding?.ivIcon?.setOnSafeClickListener(BmrSetRecalcClick(this))
        binding?.tvTitle?.setOnSafeClickListener(BmrSetCheckClick(this))
        binding?.includedBottom?.progressView?.setProgress(0.4f)
        binding?.circleProgress?.setCurrentProgress(100f)
        // The scroll listener is attached only when a binding exists.
        binding?.let { binding ->
            loadData(binding)
        }
    }

    @SuppressLint("DefaultLocale")
    fun updateDisplay() {
        // Each total delivered by observeBmr rewrites both texts and puts the circle back at full
        // progress.
        CalorieCalculator.observeBmr(this) { totalBmr ->
            binding?.tvBurned?.text = buildBoldSubtitle(
                String.format(getString(R.string.complete_your_onboarding), totalBmr.toString()),
                totalBmr.toString()
            )
            binding?.tvEaten?.text = totalBmr.toString()
            binding?.circleProgress?.setCurrentProgress(100f)
        }
        // Exact float comparison against the -1 marker; any other value, including 0, takes the
        // second branch.
        if (bmrValue == -1f){
            binding?.viewDivider1?.visibility = View.VISIBLE
            binding?.spaceTop?.visibility = View.VISIBLE
            binding?.viewDivider2?.visibility = View.VISIBLE
            binding?.spaceMid?.visibility = View.VISIBLE
            binding?.tvGoal?.visibility = View.VISIBLE
            binding?.spaceBottom?.visibility = View.VISIBLE
            binding?.ivIcon?.visibility = View.GONE
            binding?.tvTitle?.text = StringCodec.decode("", "")
        }else{
            binding?.viewDivider1?.visibility = View.GONE
            binding?.spaceTop?.visibility = View.GONE
            binding?.viewDivider2?.visibility = View.GONE
            binding?.spaceMid?.visibility = View.GONE
            binding?.llContainer?.visibility = View.GONE
            binding?.spaceBottom?.visibility = View.GONE
            binding?.ivIcon?.visibility = View.VISIBLE
            // The text color is set only in this branch.
            binding?.tvTitle?.setTextColor(getColor(R.color.color_1D864E))
            binding?.tvTitle?.text = bmrValue.formatOneDecimal() + "%"
        }
    }

    /**
     * Bolds the first occurrence of keyword inside fullSentence. For "Your BMR is 1500 kcal" with
     * keyword "1500", indexOf gives 12 and the end is 12 + 4 = 16. SPAN_INCLUSIVE_INCLUSIVE also
     * bolds text later inserted at either edge of the span.
     */
    private fun buildBoldSubtitle(
        fullSentence: String,
        keyword: String
    ): SpannableString {
        val spannable = SpannableString(fullSentence)
        val boldSpan = StyleSpan(Typeface.BOLD)

        val keywordStart = fullSentence.indexOf(keyword)
        val keywordEnd = fullSentence.indexOf(keyword) + keyword.length
        spannable.setSpan(
            boldSpan,
            keywordStart,
            keywordEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable

    }

    private fun loadData(binding: CalorieSummaryBinding) {
        with(binding) {
            // If any of the three views is missing, the method returns early and no scroll
            // listener is set.
            val contentLayout = includedBottom?.rootLayout ?: return
            val backgroundView = includedBottom?.backgroundView ?: return
            val topView = root?.findViewById<View>(R.id.topView) ?: return
            HeaderAlphaScrollListener(
                contentLayout,
                backgroundView,
                topView
            )
                .let { listener ->
                    this@BMRSetActivity.binding?.scrollRoot?.setOnScrollChangeListener(listener)
                }
        }
    }

    /**
     * The firstPage flag is only ever set to true here, never cleared.
     */
    fun onConfirm(isBackToGoalSettings: Boolean) {
        if (isBackToGoalSettings) {
            AnalyticsApp.getInstance().firstPage = true
        }
        AppSettings.getInstance(this).setStep(5)
        StringCodec.decode("", "")
        val nextStepIntent = Intent(this, TransitActivity::class.java)
        // Started for a result so that onActivityResult can pass a result of 1 back up the chain.
        startActivityForResult(nextStepIntent, DEFAULT_INDEX)
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
    }

    /**
     * The picker starts at the stored value rather than the cached field. A selection updates the
     * field, saves it with the true flag, redraws through updateDisplay and logs the new value.
     */
    fun updateBmr() {
        val dialog = DoublePickerDialog
            .newInstance(
                AppSettings.getInstance(this).getBmr(),
                object : DoublePickerDialog.OnGoalSelectedListener {
                    override fun onGoalSelected(value: Float) {
                        bmrValue = value
                        AppSettings.getInstance(this@BMRSetActivity).setBmr(bmrValue, true)
                        updateDisplay()
                        logCommon(javaClass.simpleName + StringCodec.decode("", "") + bmrValue)
                    }
                }
            )
        dialog.show(supportFragmentManager)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Result 1 is passed on to this activity's caller before finishing, so each screen in the
        // chain closes in turn; any other result leaves this screen open.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    /**
     * Supplies the view model type that the base class uses for this screen.
     */
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
}
