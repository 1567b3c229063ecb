/*
 * Sets up a number picker for a custom daily step goal. It lists goals from 1000 to 40000 in steps
 * of 1000 and preselects an entry taken from the activity-scoped IdListViewModel or from
 * StepStatusMonitor. Picker changes and shared count updates are wired back into that view model:
 * its selectionData holds the chosen goal and is written by PickerValueListener and
 * GoalValueObserver, while countData pushes outside goal values that move the picker.
 * goalViewModel is assigned in onBindingReady, so both helpers may only run after that call.
 */
package app.dailygoal

import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.binding.NumberPickerBinding2
import app.diary.IdListViewModel
import app.observer.MultiPageEventObserver
import app.startup.StepStatusMonitor
import strings.StringDecoder
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseBindingFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import java.util.ArrayList
import java.util.Calendar

/**
 * 自定义步数界面
 */
class CustomDailyGoalFragment : BaseBindingFragment<BaseViewModel,NumberPickerBinding2>() {
    companion object {
        /**
         * Picker index kept when no list entry equals the starting step count.
         */
        const val INITIAL_INDEX = 0
    }

    lateinit var goalViewModel: IdListViewModel

    override fun getTrackingName(): String {
        return javaClass.name
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_step_daily_goal_custom
    }

    override fun onBindingReady() {
        // Scales a 56 px gap on an 812 px tall design to the real screen height, so 1624 px of
        // height gives a 112 px top margin.
        val topMargin: Int = resources.displayMetrics.heightPixels * 56 / 812
        val layoutParams = binding?.topView?.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            (layoutParams as MarginLayoutParams).topMargin = topMargin
        }
        goalViewModel = ViewModelProvider(requireActivity())[IdListViewModel::class.java]
        val sp: Int = StepStatusMonitor.getStepCount(requireContext())
        // A non-zero selection wins, and a zero selection falls back to the monitor's count. A
        // null selection also passes the test and then resolves to 0 through the elvis operator.
        val stepCount =
            if (!(goalViewModel.selectionData.getValue() == 0)) goalViewModel.selectionData.getValue() ?: 0 else sp

        val list: MutableList<String> = ArrayList<String>()
        var startIndex = INITIAL_INDEX
        val INITIAL_STEP: Int = 1000
        val endValue: Int = 40 * INITIAL_STEP

        // 上次选择的日期是否为今天
        var isChange: Boolean = false
        val current: Long = System.currentTimeMillis()
        val currentC: Calendar = Calendar.getInstance()
        val lastTime = goalViewModel.anchorId

        val generateWC: Calendar =
            CalendarUtils.calendarAt(currentC, lastTime, current)
        // The picker is only preselected when the calendar built from anchorId falls on the same
        // day, month and year as now.
        if (currentC[Calendar.DAY_OF_YEAR] == generateWC[Calendar.DAY_OF_YEAR]
            && currentC[Calendar.MONTH] == generateWC[Calendar.MONTH]
            && currentC[Calendar.YEAR] == generateWC[Calendar.YEAR]
        ) {
            isChange = true
        }

        // Builds 40 labels, "1000" through "40000". A starting count of 8000 makes startIndex 7,
        // and a count that is not a multiple of 1000 in range leaves it at 0.
        var startDate = INITIAL_STEP
        while (startDate <= endValue) {
            list.add(startDate.toString())
            if (stepCount == startDate) {
                startIndex = list.size - 1
            }
            if (startDate == endValue) {
                break
            }
            startDate += INITIAL_STEP
        }

        // The picker works on indexes 0 to 39 and shows the labels, so callers map goal values
        // through the list.
        binding?.pickerView?.apply {
            displayedValues = list.toTypedArray<String>()
            minValue = 0
            maxValue = list.size - 1
            if (isChange) {
                value = startIndex
            }
        }
        binding?.pickerView?.setOnValueChangedListener(PickerValueListener(this@CustomDailyGoalFragment, sp))
        // A stored non-zero selection overrides the same-day preselection. The value is matched by
        // its string form, so values not in the list give index -1.
        if (!(goalViewModel.selectionData.getValue() == 0)) {
            val selectDate: String = goalViewModel.selectionData.getValue().toString()
            val indexOf: Int = list.indexOf(selectDate)
            binding?.pickerView?.setValue(indexOf)
        }
        // External goal values arriving on countData move the picker and the selection through
        // GoalValueObserver.
        goalViewModel.countData.observe(
            viewLifecycleOwner, MultiPageEventObserver(
                7, GoalValueObserver(list, this@CustomDailyGoalFragment)
        ))
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    internal class GoalValueObserver(
        private val mList: List<String>,
        private val myCustomDailyGoalFragment: CustomDailyGoalFragment
    ) :
        Function1<Int?, Unit> {
        override fun invoke(i: Int?): Unit {
            // A value that is in the list moves the picker to it and becomes the selection. A
            // value of 2500 is replaced by a selection of 3000, and the picker moves to the index
            // of the entry returned by StringDecoder. Null or any other value changes nothing.
            if (mList.contains(i.toString())) {
                myCustomDailyGoalFragment.binding?.pickerView?.value = mList.indexOf(i.toString())
                myCustomDailyGoalFragment.goalViewModel.selectionData.setValue(i)
            } else if (i == 2500) {
                myCustomDailyGoalFragment.binding?.pickerView?.value = mList.indexOf(StringDecoder.decode("", ""))
                myCustomDailyGoalFragment.goalViewModel.selectionData
                    .setValue(3000)
            }
        }
    }
}
