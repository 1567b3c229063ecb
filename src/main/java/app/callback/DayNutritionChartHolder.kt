/*
 * Shows a daily nutrition chart for the Mine fragment and keeps it up to date. The init block
 * subscribes four observers to LiveEventBus channels, using the fragment as lifecycle owner so
 * they stop when it does. refreshChart loads data in two async steps. OldestDayFoodTask finishes
 * first, then ChartLoadCallback works out how many days to show and starts GetAllDayEatFoodTask,
 * whose result goes to DayNutritionCallback. Both tasks use the one chartViewModel, which is
 * created lazily by ChartModelFactory.
 */
package app.callback

import android.view.View
import app.model.Task
import app.model2.GetAllDayEatFoodTask
import app.model2.OldestDayFoodTask
import app.model2.WeightPlanModel
import app.observer.AsyncUtils
import app.observer.Callback
import app.util2.CalendarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.DayNutritionChartView
import strings.StringDecoder
import java.util.Date
import kotlin.math.max

class DayNutritionChartHolder(itemView: View, fragment: MineFragment) :
    BaseFragment(itemView, fragment) {

    companion object {
        const val ZERO = 0
    }

    @JvmField
    val chartView = lazy {
        itemView.findViewById<DayNutritionChartView>(R.id.day_nutrition_chart)
    }

    /**
     * Built on first use by ChartModelFactory and then shared by both load tasks of every refresh.
     */
    private val chartViewModel by lazy(ChartModelFactory)

    init {
        LiveEventBus.get<Any>(StringDecoder.decode("", ""))
            .observe(fragment, LiveDataObserver(this, 1))

        LiveEventBus.get<Any>(StringDecoder.decode("", ""))
            .observe(fragment, DispatchObserver(this, 1))

        LiveEventBus.get<Any>(StringDecoder.decode("", ""))
            .observe(fragment, RouteObserver(this, 1))

        LiveEventBus.get<Any>(StringDecoder.decode("", ""))
            .observe(fragment, ValueObserver(this, 1))
    }

    fun refreshChart() {
        // Taken once, so both async steps measure days from the same reference time.
        val startTime = System.currentTimeMillis()
        val task = OldestDayFoodTask(chartViewModel, null)
        AsyncUtils.execute(ChartLoadCallback(startTime, this), task)
    }

    class ChartLoadCallback(
        val startTime: Long, private val fragment: DayNutritionChartHolder
    ) : Callback<Any?> {

        override fun onStart() {
        }

        override fun onError(e: Throwable) {
            Callback.ErrorLogger.log(e)
        }

        override fun onSuccess(data: Any?) {
            // A null task gives 0 days, so showDay = max(1, 6) = 6. If CalendarUtils returns 9, it
            // becomes 10 here, then 11 on the next line, so 11 days are shown.
            val task = data as Task?
            val daysBetweenDates =
                if (task != null) CalendarUtils.daysBetweenDates(Date(startTime), Date(task.deadline)) + 1L else 0L
            // Always show at least six days
            val showDay = max(daysBetweenDates + 1L, 6L).toInt()

            // The second load runs only after the first succeeds. On error only the logger runs
            // and the chart is not reloaded.
            AsyncUtils.execute(
                DayNutritionCallback(
                    startTime,
                    fragment
                ),
                GetAllDayEatFoodTask(
                    startTime,
                    showDay,
                    fragment.chartViewModel,
                    null
                )
            )
        }
    }

    /**
     * Initializer for chartViewModel's lazy delegate; each call builds a new WeightPlanModel with
     * a null argument.
     */
    object ChartModelFactory : Function0<WeightPlanModel<Any>> {
        override fun invoke(): WeightPlanModel<Any> {
            return WeightPlanModel(null)
        }
    }
}
