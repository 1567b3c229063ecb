package app.dailysummary

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.OverviewBinding
import app.binding.WaterCardBinding
import app.calorie.summary.BudgetEditState
import app.calorie.summary.BudgetViewModel
import app.calorie.summary.CalorieDayObserver
import app.calorie.summary.CalorieSummaryState
import app.calorie.summary.CalorieSummaryViewModel
import app.calorie.summary.LoadedTotalsCallback
import app.calorie.summary.FastingTimelineState
import app.listeners.HomeDailyFragment
import app.model.DayLog
import app.model.SessionRecord
import app.model2.GetDayRecentSport
import app.observer.Callback
import app.util2.CalendarUtils
import kotlin.jvm.internal.Ref
import app.observer.SingleTypeAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/**
 * The cards of the home day summary, shown by [fragment]: each model's [ItemHolder.viewType] picks its card
 * (1 calories, 3 water, 4 weight, 5 steps, 6 burned; the fasting state otherwise). The water and weight cards
 * get their card holders, which wire the card's buttons; the calorie, burned and steps cards load the chosen day.
 */
class DailyCardAdapter(val fragment: HomeDailyFragment) : SingleTypeAdapter<DailyCardAdapter.ItemHolder>() {

    /** A card's model; [viewType] tells the card. */
    open class ItemHolder : BaseViewModel() {
        @JvmField
        var viewType: Int = 0
    }

    private val cards = HashMap<RecyclerView.ViewHolder, BaseViewHolder<*, *>>()

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getLayoutId(viewType: Int): Int = when (viewType) {
        1 -> R.layout.item_daily_calorie_counter
        3 -> R.layout.item_daily_water_step
        4 -> R.layout.item_daily_weight_card
        5 -> R.layout.item_daily_step
        6 -> R.layout.item_daily_burn
        else -> R.layout.item_daily_fasting_state
    }

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, position: Int) {
        if (cards[holder]?.item === item) return
        when (item) {
            is BudgetEditState -> cards[holder] = WaterItemHolder(holder.itemView, fragment, item, binding as WaterCardBinding)
            is FastingTimelineState -> cards[holder] = WeightItemHolder(holder.itemView, fragment, item, binding as OverviewBinding)
                .also { it.refreshWeightData(fragment.selectedDate) }
            is CalorieSummaryViewModel -> item.loadDate(day(fragment.selectedDate))
            is BudgetViewModel -> item.goals.execute(
                LoadedTotalsCallback(item, object : SessionsLoadedAction {
                    override fun invoke(sessions: List<SessionRecord>) = binding.invalidateAll()
                }),
                GetDayRecentSport(day(fragment.selectedDate), item.goals)
            )
            is CalorieSummaryState -> item.lazyTracker.value.fetchSteps(
                day(fragment.selectedDate), 1, false,
                CalorieDayObserver(item, day(fragment.selectedDate), System::currentTimeMillis, Ref.ObjectRef(), binding::invalidateAll)
                    as Callback<DayLog?>
            )
        }
    }

    // The page's chosen day (yyyyMMdd) as the millis of its midnight, as the cards' loaders take it.
    private fun day(dateKey: Long): Long = CalendarUtils.yyyymmddToCalendar(dateKey, true).timeInMillis
}
