/*
 * Builds a four-option daily step goal list, shows it in a RecyclerView and keeps the selected
 * option in step with the shared IdListViewModel. On setup it restores the earlier choice from the
 * view model's ids when the anchor date is today; otherwise it may preselect the 8000 goal from a
 * stored step count. selectGoal is the single path that writes countData and selectionData and
 * moves the selected flag.
 */
package app.dailygoal

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding2
import app.diary.IdListViewModel
import app.velsavan.StepGoalAdapter
import app.goal.GoalOption
import app.observer.SettingsEventObserver
import app.oldstore.SettingsStore
import app.startup.StepStatusMonitor.StepHelper
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseBindingFragment
import app.util2.CalendarUtils
import java.util.Calendar

class DailyGoalFragment : BaseBindingFragment<IdListViewModel, RecyclerBinding2>() {
    /**
     * Activity-scoped view model assigned in onBindingReady; selectGoal reads it, so it must not
     * run before setup.
     */
    private lateinit var viewModel2: IdListViewModel

    // 目标列表（使用 GoalOption）
    private val goalItems = ArrayList<GoalOption>()
    /**
     * Positions match goalItems, so goalValues[i] and goalItems[i] describe the same option.
     */
    val goalValues = intArrayOf(2500, 5000, 8000, 15000)
    override fun onBindingReady() {
        val activity = requireActivity()
        // Scoping to the activity gives this fragment the same view model instance as other
        // fragments of that activity.
        viewModel2 = ViewModelProvider(activity).get(IdListViewModel::class.java)
        // 初始化目标列表
        goalItems.clear()
        // Stays selected when no restore branch below picks another option.
        goalItems.add(
            GoalOption(
                getString(R.string.less_8_fworhour),
                goalValues[0],
                requireContext().getString(R.string.common_steps, goalValues[0]),
                selected = true // 默认选中第一个
            )
        )
        goalItems.add(
            GoalOption(
                getString(R.string.recommend),
                goalValues[1],
                requireContext().getString(R.string.common_steps, goalValues[1]),
                false
            )
        )
        goalItems.add(
            GoalOption(
                getString(R.string.advanced),
                goalValues[2],
                requireContext().getString(R.string.common_steps, goalValues[2]),
                false
            )
        )
        goalItems.add(
            GoalOption(
                getString(R.string.water_active),
                goalValues[3],
                requireContext().getString(R.string.common_steps, goalValues[3]),
                false
            )
        )
        // With no binding the list is not shown, but the restore and selection logic below still
        // runs.
        binding?.run {
            val layoutManager = LinearLayoutManager(requireContext())
            rvList.layoutManager = layoutManager

            // 创建并设置适配器
            val stepAdapter = StepGoalAdapter(rvList, viewModel2)
            // The adapter receives the same GoalOption objects, so selectGoal's flag changes
            // appear after notifyDataSetChanged.
            stepAdapter.items.clear()
            stepAdapter.items.addAll(goalItems)
            stepAdapter.notifyDataSetChanged()
            rvList.adapter = stepAdapter
        }

        // 【核心逻辑】回显数据
        // 如果 ids 非空且首项为 0，并且 anchorId 对应的日期是今天，回显目标步数
        if (viewModel2.ids.isNotEmpty() && viewModel2.ids[0] == 0) {
            val last = viewModel2.anchorId
            val now = System.currentTimeMillis()
            val timesToday = Calendar.getInstance()
            val timesAnchor = CalendarUtils.anchorCalendar(timesToday, last, now)
            if (timesToday.get(Calendar.DAY_OF_YEAR) == timesAnchor.get(Calendar.DAY_OF_YEAR)
                && timesToday.get(Calendar.MONTH) == timesAnchor.get(Calendar.MONTH)
                && timesToday.get(Calendar.YEAR) == timesAnchor.get(Calendar.YEAR)
            ) {
                // DEFAULT_INDEX is 0, so this reads ids[1].
                viewModel2.countData.value = viewModel2.ids[DEFAULT_INDEX + 1]
                // 根据步数匹配对应的选项
                when (viewModel2.countData.value) {
                    goalValues[0] -> selectGoal(0)
                    goalValues[1] -> selectGoal(1)
                    goalValues[2] -> selectGoal(2)
                    goalValues[3] -> selectGoal(3)
                }
            }
        } else {
            // Only when getTextL0 is empty, and only a count of exactly 8000 changes the
            // selection.
            if (SettingsStore.getInstance(requireContext()).getTextL0().isEmpty()) {
                val count = StepHelper.getStepCount(requireContext())
                if (count == 8000) {
                    selectGoal(2)
                }
            }

        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel2.selectionData.observe(
            viewLifecycleOwner,
           SettingsEventObserver(5, GoalIndexSelector(this))
        )
    }

    fun selectGoal(index: Int) {
        // The check avoids setting LiveData to an equal value, which would still notify observers.
        if (viewModel2.countData.value != goalItems[index].value) {
            viewModel2.countData.value = goalItems[index].value
        }
        // The 2500 option publishes 3000 here, e.g. index 0 gives countData 2500 but selectionData
        // 3000.
        if (viewModel2.selectionData.value != if (goalItems[index].value == 2500) 3000 else goalItems[index].value) {
            viewModel2.selectionData.value =
                if (goalItems[index].value == 2500) 3000 else goalItems[index].value
        }
        // 更新选中状态
        val oldIndex = goalItems.indexOfFirst { it.selected }
        // Re-selecting the current option returns early, skipping the full list refresh.
        if (oldIndex == index) return

        // Leaves exactly one option marked selected.
        goalItems.forEachIndexed { i, item ->
            item.selected = i == index
        }
        binding?.rvList?.adapter?.notifyDataSetChanged()
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun getTrackingName(): String {
        return DailyGoalFragment::class.java.name
    }

    override fun getLayoutId(): Int = R.layout.fragment_step_daily_goal_recommend

    override fun getViewModelClass(): Class<IdListViewModel> = IdListViewModel::class.java
}
