/*
 * Routes LiveData changes to one of nine screen handlers chosen by the case id fixed at
 * construction. The target is cast to the type that case expects, and the value is cast to that
 * case's payload type. Handlers refresh holders, redraw today's step chart, convert a weight
 * between unit systems, scroll a list, update a search item or re-emit a view model's data.
 */
package app.callback

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import app.coroutines.CoroutineUtils
import app.observer.AsyncUtils
import app.diary.FoodSearchVm
import app.log.logCommon
import app.model.DayLog
import app.model.Product
import app.model.Record
import app.model.ui.UnitSystem2
import app.oldstore.SettingsStore
import app.prefs.AppSettings
import app.stepcounter.utils.MathUtils
import app.stepdetail.MineViewModel
import strings.StringDecoder
import app.tasks.ErrorReporter
import app.tracker.meal.CalorieSearchActivity
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.WeightSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import java.util.Calendar

/**
 * Pairing the wrong target type with a case id throws ClassCastException on the first change,
 * since every branch casts the target without checking.
 */
class LiveDataObserver(val target: Any, val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                // The string payload is only cast, never read; any change triggers a rebind.
                val holder = target as CalIntakeViewHolder
                value as String?
                holder.bind()
            }
            1 -> {
                val holder = target as DayNutritionChartHolder
                value as String?
                holder.refreshChart()
            }
            2 -> {
                val holder = target as ChartCardHolder
                value as Record
                // Any exception while updating the chart is printed and swallowed, so a failed
                // update leaves the chart as it was.
                try {
                    val currentTimeMillis = System.currentTimeMillis()
                    val recordTime = value.date
                    val calendarPointer = java.util.Calendar.getInstance().apply {
                        timeInMillis = currentTimeMillis
                    }

                    // A record dated yesterday at 23:00 differs from now in DAY_OF_YEAR, so the
                    // chart is left unchanged.
                    val calendarReference = Calendar.getInstance().apply { timeInMillis = recordTime }
                    // only a record from today updates the chart
                    if (calendarPointer.get(Calendar.DAY_OF_YEAR) == calendarReference[Calendar.DAY_OF_YEAR] && calendarPointer[Calendar.MONTH] == calendarReference[Calendar.MONTH] && calendarPointer[Calendar.YEAR] == calendarReference[Calendar.YEAR]) {
                        val context = holder.host.activity ?: return
                        // Below Android Q the stored step counter setting decides; from Q on, only
                        // the runtime permission grant counts, whatever the setting says.
                        val stepEnabled = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            SettingsStore.getInstance(context).stepCounterEnabled
                        }else {
                            if (androidx.core.content.ContextCompat.checkSelfPermission(context, StringDecoder.decode("", "")) != PackageManager.PERMISSION_GRANTED) {
                                false
                            }else {
                                true
                            }
                        }
                        (holder.emptyLazy.value as View).visibility = if (stepEnabled) View.GONE else View.VISIBLE
                        // INVISIBLE rather than GONE keeps the chart's layout space while the
                        // empty view covers it.
                        holder.chartView.visibility = if (stepEnabled) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    if (stepEnabled) {
                        // The chart is redrawn only when the data source already holds a day log;
                        // otherwise nothing is drawn until later data arrives.
                        val dayLog = AsyncUtils.currentValue(holder.dataSource)
                        if (dayLog != null) {
                            // Every entry gets the same step count from the record, overwriting
                            // any previous index values.
                            for (entry in dayLog.entries.orEmpty()) {
                                entry.index = value.steps
                            }
                            holder.renderChart(false)
                        }
                        }
                    }
                }catch (e:Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val activity = target as MainActivity
                activity.binding?.tabBottomDivider?.visibility = View.VISIBLE
            }
            4 -> {
                val activity = target as WeightSetActivity
                val state = value as Int?
                val originalSystem = AppSettings.getInstance(activity).getUnitSystem()
                // Only state 1 acts, and only when the activity's gender field differs from the
                // stored unit system; a null or other state does nothing.
                if (state != null) {
                    if (state == 1) {
                        if (activity.gender != originalSystem) {
                            if (originalSystem == UnitSystem2.IMPERIAL) {    //公制单位跳转到英制单位
                                val uiCalorie = WeightUnits.kgToPounds(UnitSystem2.METRIC.code, activity.weight.toDouble()).toFloat()
                                activity.weight = uiCalorie
                                activity.binding?.calorieUnitView?.showImperialSelected()
                                activity.applyUnit(UnitSystem2.IMPERIAL)
                            } else {
                                // The weight is multiplied by 10, passed through
                                // MathUtils.roundToInt and divided by 10.0f before converting, so
                                // the pound value is reduced to one decimal first, e.g. 154.32
                                // gives 1543.2 and then about 154.3 if the call rounds to nearest.
                                val uiCalorie = WeightUnits.poundsToKg(UnitSystem2.METRIC.code, (MathUtils.roundToInt(activity.weight * 10) / 10.0f).toDouble()).toFloat()
                                activity.weight = uiCalorie
                                activity.binding?.calorieUnitView?.showMetricSelected()
                                activity.applyUnit(UnitSystem2.METRIC)

                            }
                        }

                    }
                }
            }
            5 -> {
                val fragment = target as MineFragment
                // A new MainScope is created for each change, so the scroll and flag update run on
                // the main thread after this call returns.
                CoroutineUtils.launch(kotlinx.coroutines.MainScope(), null) {
                    fragment.binding?.mineRecyclerView?.smoothScrollToPosition(2)
                    fragment.hasScrollToToday = true

                }
            }
            6 -> {
                val viewModel = target as FoodSearchVm
                val product = value as Product?
                viewModel.updateItem(product!!)
            }
            7 -> {
                val viewModel = target as MineViewModel
                val text = value as String?
                ErrorReporter.report("", "", "${StringDecoder.decode("", "")}$text", "", "")
                // Setting the current value again makes LiveData notify its observers once more
                // without changing the data.
                viewModel.liveData.setValue(viewModel.liveData.getValue())
            }
            else ->{
                val activity = target as CalorieSearchActivity
                value as String?
                logCommon(StringDecoder.decode("", ""))
                // The search is reset to 0 before the third section is refreshed, so the refresh
                // works on the reset state.
                activity.resetSearch(0)
                activity.refreshSections(activity.sectionThird)
            }
        }
    }
}
