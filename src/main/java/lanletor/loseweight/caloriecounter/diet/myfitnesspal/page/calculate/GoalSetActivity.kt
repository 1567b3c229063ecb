/*
 * Shows goal options on an onboarding screen and keeps the picked goal both in goalType and in the
 * view model's list. When the user continues or skips, it opens WhyOfGoalActivity. Item and footer
 * clicks are handed to listener objects that receive this activity. setGoalType and saveAndOpenWhy
 * are public, so code outside the class can drive the screen. On recreation the selected index is
 * saved and restored, and firstResume is cleared so onResume does not replace the restored goal
 * with the one stored in AppSettings.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsApp
import app.binding.ResultBinding
import app.callback.EventObserver
import app.callback.ActionClickListener
import app.calculate.listener.GoalBackClickListener
import app.calculate.listener.GoalYesClickListener
import app.calculate.listener.GoalNoClickListener
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.click.ClickRouter
import app.fasting.CalorieCalculateViewModel
import app.log.logCommon
import app.model.ui.GoalMode
import app.model.ui.GoalType
import app.model.ui.toGoalType
import app.prefs.AppSettings
import app.util2.setOnSafeClickListener
import screen.PageHelper
import window.WindowHelper
import strings.StringDecoder
import logging.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity

class GoalSetActivity : BaseActivity<CalorieCalculateViewModel, ResultBinding>() {

    companion object {
        /**
         * Bundle key for the index of the selected goal item.
         */
        private val stateKey = StringDecoder.decode("", "")
        const val DEFAULT_INDEX = 0
    }

    /**
     * Entry mode from the launching intent. It sets the progress amount, decides whether flow step
     * 7 is recorded, and is forwarded to WhyOfGoalActivity.
     */
    private var goal = GoalMode.DEFAULT.value

    /**
     * Goal written by saveAndOpenWhy. It stays MAINTAIN until onResume loads the stored goal, a
     * restore sets it, or setGoalType changes it.
     */
    private var goalType = GoalType.MAINTAIN

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Runs only on recreation. The same index goes into both the view model and goalType, and
        // firstResume is cleared so onResume keeps this value.
        bundle?.also {
            val typeIndex =
                it.getInt(stateKey, 0)
            viewModel?.updateGoal(typeIndex)
            goalType = typeIndex.toGoalType()
            firstResume = false
        }

    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // -1 when no item is selected, 0 when there is no list yet
        val selectedIndex = viewModel?.calculateList?.value?.indexOfLast { it.selected } ?: 0

        bundle.putInt(stateKey, selectedIndex)
    }

    override fun onBound() {
        logCommon(StringDecoder.decode("", ""))
        // A missing extra gives 0 here.
        goal = intent.getIntExtra(StringDecoder.decode("", ""), 0)

        PageHelper.setup(this)

        WindowHelper.setup(this)

        binding?.footer?.apply {
            iconView.setOnSafeClickListener(GoalBackClickListener(this@GoalSetActivity))
            // Shows 0.0868 when Logger.isShortFlow accepts goal, otherwise 0.539.
            progressView.setProgress(if (Logger.isShortFlow(goal)) 0.0868f else 0.539f)

            textView.setOnSafeClickListener(GoalYesClickListener(this@GoalSetActivity))
        }

        LiveEventBus.get<Any?>(StringDecoder.decode("", "")).observe(this@GoalSetActivity, EventObserver(
            this@GoalSetActivity,
            2
        ))

        binding?.apply {
            fourthItem.root.setOnClickListener(ClickDispatcher3(this@GoalSetActivity, 19))
            secondItem.root.setOnClickListener(ClickRouter(this@GoalSetActivity, 14))
            thirdItem.root.setOnClickListener(ActionClickListener(this@GoalSetActivity, 15))
            fifthItem.root.setOnClickListener(ClickDispatcher(this@GoalSetActivity, 14))
            firstItem.root.setOnClickListener(ClickDispatcher2(this@GoalSetActivity, 21))

            header.label.setOnSafeClickListener(GoalNoClickListener(this@GoalSetActivity))
        }
    }

    /**
     * Keeps goalType and the view model in step by feeding both the same int. Here that int is
     * converted to a GoalType.
     */
    fun setGoalType(type: Int) {
        goalType = type.toGoalType()
        viewModel?.updateGoal(type)
    }

    /**
     * A direct entry records flow step 7 before either branch. With isSkip false, goalType is
     * written to AppSettings. With true, only newUser is set and the stored goal stays as it was.
     * Either way WhyOfGoalActivity starts for a result.
     */
    fun saveAndOpenWhy(isSkip: Boolean) {
        if (Logger.isDirectEntry(goal)) {
            AppSettings.get(this).setFlowStep(7)
        }
        if (!isSkip) {
            AppSettings.get(this).setGoalType(goalType)
            logCommon("GoalSetActivity" + StringDecoder.decode("", "") + goalType.value)
        } else {
            AnalyticsApp.getInstance().newUser = true
        }

        val intent = Intent(this, WhyOfGoalActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), goal)
        startActivityForResult(intent, 0)
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 from the next screen closes this one and returns 1 to its caller.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    /**
     * True until the first onResume, or a state restore in onCreate, clears it.
     */
    private var firstResume = true
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            // Loads the stored goal only on the first resume of a fresh start, so later resumes
            // keep whatever the user has picked since.
            goalType = AppSettings.get(applicationContext).getGoalType()
            firstResume = false
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_goal_set

    override fun getViewModelClass(): Class<CalorieCalculateViewModel> {
        return CalorieCalculateViewModel::class.java
    }

}
