/*
 * Edits the user's calorie budget and the body data behind it from one screen. A single-click
 * listener routes taps by view id. Several taps open picker or list dialogs whose callbacks
 * receive this activity, two launch other screens in edit mode, and the add button checks and
 * saves a calorie goal directly. A lazily built PickerDialogHelper serves the goal and target rows
 * and also the view model's selectedIndex events, and after those dialogs the view model is told
 * to loadData(true). onBound wires the observers and click listeners, and when a start weight is
 * found it switches the helper's label mode.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.e1_2
import app.budget.BudgetDateSetter
import app.budget.BudgetItemSelectedListener
import app.budget.BudgetSliderListener
import app.budget.BudgetToggleListener
import app.budget.GoalWeightChangedAction
import app.budget.WeightSelectionListener
import click.SingleClickListener
import app.binding.MainScreenBinding
import app.dialogs.CalorieDatePickerDialog
import app.dialogs.CalorieDoublePickerDialog
import app.dialogs.CalorieGoalListDialog
import app.dialogs.CalorieSingleRadioDialog
import app.dialogs.DoublePickerDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.ActivityLevelSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide.GuideGoalSpeedActivity
import java.util.Calendar
import app.listeners.SearchObserver
import app.model.ui.GoalMode
import app.observer.CalorieEventObserver
import app.prefs.AppSettings
import app.prefs.WeightRepository
import strings.StringDecoder
import ui.DashboardViewModel
import app.click.ClickRouter
import app.weightchart.PickerDialogHelper

/**
 * Pairs DashboardViewModel with MainScreenBinding; the layout and view-model class come from
 * getLayoutId and getViewModelClass below.
 */
class CalorieBudgetEditActivity : BaseActivity<DashboardViewModel, MainScreenBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Built on first access, so it never exists before the activity does. Its onCancel calls
     * loadData(true), so cancelling a helper dialog still refreshes the view model.
     */
    private val helper: PickerDialogHelper by lazy {
        val h = PickerDialogHelper(this)
        h.onCancel = { viewModel?.loadData(true) }
        h
    }

    override fun getLayoutId() = R.layout.activity_calorie_budget_edit
    override fun getViewModelClass() = DashboardViewModel::class.java

    /**
     * Dispatches on the tapped view's id. A null view, or an id not listed in the when, does
     * nothing.
     */
    private val clickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View?) {
            when (view?.id) {
                R.id.top_bar_close_icon -> {
                    // Closes with the same setResult(null, -1233) call that a successful save on
                    // the add button makes.
                    viewModel?.setResult(null, -1233)
                }

                R.id.cbe_gender_bg -> {
                    val genderList = arrayListOf(this@CalorieBudgetEditActivity.getString(2131821066),
                        this@CalorieBudgetEditActivity.getString(2131821400))
                    // indexOfFirst gives -1 when currentWeightText matches neither label, ignoring
                    // case, or is null. That index is passed unchanged to the dialog as its
                    // preselection.
                    val selectedIndex = genderList.indexOfFirst {
                        it.equals(viewModel?.currentWeightText?.value, ignoreCase = true)
                    }
                    CalorieSingleRadioDialog(this@CalorieBudgetEditActivity.getString(2131821107),
                        selectedIndex,
                        genderList,
                        BudgetToggleListener(this@CalorieBudgetEditActivity))
                        .show(supportFragmentManager)
                }

                R.id.cbe_birthday_bg -> {
                    val curBirthday = AppSettings.getInstance(this@CalorieBudgetEditActivity)
                        .getBirthMillis()
                    // Without a stored birthday, default to today's month and day in 1990
                    val selectedBirthday = if (curBirthday == 0L) {
                        val defaultCal = Calendar.getInstance().timeInMillis
                        val (_, m, d) = Calendar.getInstance()
                            .apply { timeInMillis = defaultCal }
                            .let { arrayOf(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DATE]) }
                        // The time fields are zeroed so the default falls at midnight. Calendar is
                        // lenient by default, so on February 29 the day rolls over to March 1 of
                        // 1990.
                        val tempCal = Calendar.getInstance()
                        tempCal[Calendar.YEAR] = 1990
                        tempCal[Calendar.MONTH] = m
                        tempCal[Calendar.DATE] = d
                        tempCal[Calendar.HOUR_OF_DAY] = 0
                        tempCal[Calendar.MINUTE] = 0
                        tempCal[Calendar.SECOND] = 0
                        tempCal[Calendar.MILLISECOND] = 0
                        tempCal.timeInMillis
                    } else curBirthday
                    CalorieDatePickerDialog(selectedBirthday,
                        false,
                        true,
                        BudgetDateSetter(this@CalorieBudgetEditActivity)
                    ).show(supportFragmentManager)
                }

                R.id.cbe_height_bg -> {
                    // Height is read with getHeight(true) and passed alongside the stored unit.
                    // The picked value comes back through WeightSelectionListener.
                    CalorieDoublePickerDialog.DialogFactory.create(
                        AppSettings.getInstance(this@CalorieBudgetEditActivity)
                            .unit,
                        AppSettings.getInstance(this@CalorieBudgetEditActivity)
                            .getHeight(true),
                        WeightSelectionListener(this@CalorieBudgetEditActivity)
                    ).show(supportFragmentManager)
                }

                R.id.cbe_weight_bg -> {
                    // The start-weight load reports to a GoalWeightChangedAction bound to this
                    // activity instead of opening a dialog here.
                    WeightRepository.loadStartWeightAndNotify(
                            WeightRepository.getInstance(this@CalorieBudgetEditActivity),
                            false,
                            l = GoalWeightChangedAction(this@CalorieBudgetEditActivity))
                }

                R.id.cbe_goal_bg -> {
                    // The same call runs for a selectedIndex event of 3 in onBound. Any result
                    // reloads data.
                    helper.showUnitSelector(l = { _ ->
                            viewModel?.loadData(true)
                        })
                }

                R.id.cbe_target_bg -> {
                    // The callback's argument is cast to Boolean, and data reloads only when it is
                    // false. The same call runs for a selectedIndex event of 2.
                    helper.loadSettingsAndShow(l = {
                            if (!(it as Boolean)) viewModel?.loadData(true)
                        })
                }

                R.id.cbe_speed_bg -> {
                    GuideGoalSpeedActivity.start(
                        this@CalorieBudgetEditActivity, GoalMode.EDIT.value)
                }

                R.id.sd_add_btn_layout -> {
                    // The remainingCalories text is parsed as a double and truncated toward zero,
                    // so "1850.9" becomes 1850. A parse failure is logged and yields 0, which
                    // falls outside the range and leads to the range message.
                    viewModel?.also { v ->
                        v.remainingCalories.value.let { str ->
                            val msg = if (TextUtils.isEmpty(str)) {
                                // A null or empty text picks this plain message, since
                                // TextUtils.isEmpty treats null as empty.
                                BaseViewModel.getString2(2131821265)
                            } else str?.let {
                                val value = try {
                                    (if (TextUtils.isEmpty(it)) 0.0 else it.toDouble()).toInt()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    0
                                }
                                // Accepts 500 through 10000 inclusive, so 499 and 10001 fail.
                                // calorieGoal and resultChanged change only when the value differs
                                // from the stored goal, while isGoalSet becomes true either way.
                                // return@also then ends the handler before any message is shown.
                                if (value in 500..10000) {
                                    v.settings
                                        .apply {
                                            if (value != calorieGoal) {
                                                calorieGoal = value
                                                v.resultChanged = true
                                            }
                                            isGoalSet = true
                                        }
                                    v.setResult(null, -1233)
                                    return@also
                                } else BaseViewModel.getFormattedString(2131821264,
                                    BaseViewModel.getString2(
                                        2131820728),
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""))
                            } ?: ""
                            // Reached only on empty, unparsable or out-of-range input, with the
                            // message chosen above.
                            e1_2.n(msg, 0)
                        }
                    }
                }

                R.id.cbe_diet_bg -> {
                    viewModel?.also { v ->
                        v.presets?.map { this@CalorieBudgetEditActivity.getString(it.nameRes) }
                            ?.also { items ->
                                CalorieGoalListDialog(this@CalorieBudgetEditActivity.getString(2131820865),
                                    viewModel?.macroText?.value
                                        ?: "", ArrayList(items)).apply {
                                        onClick = BudgetItemSelectedListener(this@CalorieBudgetEditActivity,
                                            this)
                                    }
                                    .show(supportFragmentManager)
                            }
                    }
                }

                R.id.cbe_fat_percent_bg -> {
                    // Starts from the stored bodyFat value. The result goes to
                    // BudgetSliderListener.
                    DoublePickerDialog.newInstance(
                        AppSettings.getInstance(this@CalorieBudgetEditActivity)
                            .bodyFat,
                        BudgetSliderListener(this@CalorieBudgetEditActivity)
                    ).show(supportFragmentManager)
                }

                R.id.cbe_act_level_bg -> {
                    // Like the speed row, this opens the other screen in GoalMode.EDIT.
                    ActivityLevelSetActivity.Companion.start(
                        this@CalorieBudgetEditActivity, GoalMode.EDIT.value)
                }
            }
        }
    }

    override fun onBound() {
        // Events 2 and 3 repeat the target-row and goal-row actions with the same callbacks. Any
        // other value is ignored.
        viewModel?.selectedIndex
            ?.observe(this, CalorieEventObserver(1) {
            when (it) {
                2 -> {
                    helper.loadSettingsAndShow(l = {
                            if (!(it as Boolean)) viewModel?.loadData(true)
                        })
                }

                3 -> {
                    helper.showUnitSelector(l = { _ ->
                            viewModel?.loadData(true)
                        })
                }
            }
        })

        // The icon turns to 180 degrees only when isActive is true. False or null resets it to 0.
        viewModel?.isActive?.observe(this, SearchObserver(2) {
            binding?.iconView?.apply {
                if (it == true) rotation = 180f else rotation = 0f
            }
        })

        // The header uses ClickRouter with 15, not the shared listener. Every other binding view
        // goes through clickListener's id switch.
        binding?.headerView?.setOnClickListener(ClickRouter(this, 15))
        binding?.dinnerLayout?.setOnClickListener(clickListener)
        binding?.containerLayout?.setOnClickListener(clickListener)
        binding?.breakfastLayout?.setOnClickListener(clickListener)
        binding?.bottomDivider?.setOnClickListener(clickListener)
        binding?.footerLayout?.setOnClickListener(clickListener)
        binding?.adBanner?.icon?.setOnClickListener(clickListener)
        binding?.lunchLayout?.setOnClickListener(clickListener)
        binding?.summaryLayout?.setOnClickListener(clickListener)
        binding?.snackLayout?.setOnClickListener(clickListener)
        binding?.nutritionLayout?.setOnClickListener(clickListener)
        binding?.vitaminLayout?.setOnClickListener(clickListener)
        binding?.mealLayout?.setOnClickListener(clickListener)

        // The lookup uses the application instance, not this activity. On failure the helper's
        // label mode is left untouched.
        if (viewModel != null) {
            WeightRepository.getInstance(BaseViewModel.getApp())
                .withStartWeight { success, _, _ ->
                if (success) helper.applyLabelMode(false)
            }
        }
    }
}
