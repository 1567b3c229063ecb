/*
 * Drives the calorie-intake card on MineFragment. It subscribes to several LiveEventBus keys for
 * the fragment's lifecycle, and bind fixes the selected day to today's start, then loads data.
 * Loading is a two-step async chain: a check for any eaten food decides whether the empty layout
 * or the chart shows, then the day's intakes are queried and handed to MissingDayFillCallback.
 * loadChartData launches a fill task whose result goes to CalorieChartCallback, and every load
 * uses the same lazily built DayCalorieCache.
 */
package app.callback

import android.view.View
import app.model.DateStamp
import app.model2.DayCalorieCache
import app.coroutines.CoroutineUtils
import app.model.Measurement
import app.model2.FillDayIntakeTask
import app.model2.HasEatFoodsTask
import app.model2.QueryDayIntakesTask
import app.observer.AsyncUtils
import app.observer.Callback
import strings.StringDecoder as AppUtil
import app.util2.CalendarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieIntakeChartView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import app.click.ClickDispatcher3

class CalIntakeViewHolder(
    view: View,
    fragment: MineFragment
) : BaseFragment(view, fragment) {
    /**
     * Start-of-day timestamp in milliseconds of the day shown; bind sets it, and reloads from
     * observers and RefreshCoroutine read it.
     */
    var selectedDate = 0L
    @JvmField val chartView = lazy { view.findViewById<CalorieIntakeChartView>(R.id.cal_intake_chart) }
    val emptyLayout = lazy { view.findViewById<View>(R.id.ci_empty_layout) }
    /**
     * One cache shared by the food check, the day query and the chart fill task; it is created on
     * first use with a null argument.
     */
    val viewModel = lazy { DayCalorieCache<Any>(null) }
    val cardView = lazy { view.findViewById<View>(R.id.ci_card) }

    init {
        AppUtil.decode("", "")
        
        // Observers
        LiveEventBus.get<Any>(AppUtil.decode("", "")).observe(fragment, ChangeObserver(this, DEFAULT_STATE))
        LiveEventBus.get<Any>(AppUtil.decode("", "")).observe(fragment, ViewObserver(this, DEFAULT_STATE))
        
        val selectObs = LiveEventBus.get<Any>(AppUtil.decode("", ""))
        selectObs.observe(fragment, LiveDataObserver(this, DEFAULT_STATE))
        
        LiveEventBus.get<Any>(AppUtil.decode("", "")).observe(fragment, DispatchObserver(this, DEFAULT_STATE))
        LiveEventBus.get<Any>(AppUtil.decode("", "")).observe(fragment, RouteObserver(this, DEFAULT_STATE))
        
        LiveEventBus.get<Any>(AppUtil.decode("", "")).observe(fragment, ValueObserver(this, DEFAULT_STATE))
        
        // With state 0, EventObserver2 reloads this card for selectedDate on the main scope.
        LiveEventBus.get<Any>(AppUtil.decode("", ""))
            .observe(fragment, EventObserver2(this, DEFAULT_STATE))
        
        val lastObs = LiveEventBus.get<Any>(AppUtil.decode("", ""))
        lastObs.observe(fragment, ChangeObserver(this, 1))
    }

    fun bind() {
        // Normalises now to the start of the day, so any time during today maps to the same
        // selectedDate.
        selectedDate = CalendarUtils.startOfDay(System.currentTimeMillis())
        
        // Listeners
        cardView.value.setOnClickListener(ClickDispatcher3(this, 3))

        // Load data
        loadCalorieData(selectedDate)
    }

    fun loadCalorieData(date: Long) {
        val callback = object : Callback<Any?> {
            override fun onSuccess(data: Any?) {
                // A null result becomes -1. For example, 0 or -1 shows the empty layout and makes
                // the chart INVISIBLE (4), which hides it but keeps its space, while 5 hides the
                // empty layout and shows the chart.
                var l = data as Long? ?: -1L
                emptyLayout.value.visibility = if (l > 0) View.GONE else View.VISIBLE
                chartView.value.visibility = if (l <= 0) 4 else View.VISIBLE
                // The food-check value l and the requested date travel with the intake query, so
                // its callback gets both.
                val cb = MissingDayFillCallback(l, date, this@CalIntakeViewHolder)
                AsyncUtils.execute(cb, QueryDayIntakesTask(viewModel.value, date, null))
            }
            override fun onError(e: Throwable) { Callback.ErrorLogger.log(e) }
            override fun onStart() {}
        }
        
        // Starts the chain; the intake query runs only from onSuccess, so a failed food check is
        // just logged and the day is not queried.
        AsyncUtils.execute(callback, HasEatFoodsTask(viewModel.value, null))
    }

    // Reloads the card's calorie data for its selected day, run on the main scope
    class RefreshCoroutine(private val holder: CalIntakeViewHolder, continuation: Continuation<*>?) :
        Function2<CoroutineScope, Continuation<Unit>, Any?> {
        override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
            holder.loadCalorieData(holder.selectedDate)
            return Unit
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        init {
            AppUtil.decode("", "")
        }

        /**
         * Fills chart data for list and date through the holder's shared cache on a new MainScope;
         * CalorieChartCallback receives the result.
         */
        @JvmStatic
        fun loadChartData(holder: CalIntakeViewHolder, list: ArrayList<Measurement>, date: Long) {
            val cache = holder.viewModel.value
            val callback = CalorieChartCallback(holder, list, date)
            
            // Launch chart data loading task
            CoroutineUtils.launch(MainScope(), null, FillDayIntakeTask(cache, callback, list, null), 3)
        }
    }
}
