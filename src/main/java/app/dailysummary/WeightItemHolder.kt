/*
 * Drives the weight card on the daily page: it turns a list of dated weights into a title, a
 * change subtitle and a unit message, stores them on the item and rebinds. refreshWeightData turns
 * a yyyyMMdd day into a start-of-day time and feeds updateViewState, first from the weight cache
 * when showing today, then from the repository. Taps on the input buttons or a chart point open a
 * weight picker whose save listener sets retryCount and selectedTime, which later updateViewState
 * calls read to choose the sync time. An event bus observer triggers refreshWeightData again.
 */
package app.dailysummary

import android.text.TextUtils
import android.view.View
import app.binding.OverviewBinding
import fasting.WeightCache
import app.calorie.summary.FastingTimelineState
import app.weightchart.ChartDataSource
import app.weightchart.WeightChartBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import app.lazy.LazyUtils
import strings.StringDecoder
import app.dialogs.WeightPickerDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.weight_chart.WeightLineChart
import app.coroutines.CoroutineUtils
import app.listeners.HomeDailyFragment
import app.model.DateStamp
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.model.ui.UnitSystem
import app.util2.ListUtils
import app.util2.TextViewUtils
import app.util2.WeightUnits
import java.util.Calendar
import java.util.TimeZone

@Suppress("DEPRECATION")
internal class WeightItemHolder(
    view: View,
    fragment: HomeDailyFragment,
    item: FastingTimelineState,
    binding: OverviewBinding
) : BaseViewHolder<FastingTimelineState, OverviewBinding>(view, fragment, item, binding) {

    val chartLazy: Lazy<WeightLineChart> = LazyUtils.lazy {
        view.findViewById<WeightLineChart>(R.id.line_chart_weight)
    }

    /**
     * The chart view and its binder are lazy, but init reads the binder, so both are built while
     * the holder is constructed.
     */
    val presenterLazy: Lazy<WeightChartBinder> = LazyUtils.lazy {
        val context = view.context
        WeightChartBinder(context, ChartDataSource(), chartLazy.value)
    }

    /**
     * Set to 1 or 2 by WeightSaveListener; each updateViewState that finds a weight uses
     * selectedTime for syncing and decrements it.
     */
    var retryCount: Int = 0

    /**
     * Time picked in the weight dialog; used as the sync time while retryCount is positive.
     */
    var selectedTime: Long = 0L

    /**
     * Clears enabled first, so the cache shortcut in refreshWeightData is skipped until enabled is
     * set true again.
     */
    fun updateViewState(weightList: ArrayList<DateStamp>, timeMillis: Long) {
        val item = item
        item.enabled = false
        // An index equal to item.notFound means no entry matches timeMillis; then dirty becomes
        // true and the title is the decoded fallback text.
        val index = item.findStageIndex(weightList, timeMillis)
        val notFoundIndex = item.notFound
        var weight: Float? = null
        if (index != notFoundIndex) {
            weight = weightList[index].weight
        }

        val title: String
        title = if (weight == null) {
            item.dirty = true
            StringDecoder.decode("", "")
        } else {
            item.dirty = false

            val context2 = FastingApp.getInstance()
            val value: Float
            value = when (AppSettings.getInstance(context2).goal) {
                UnitSystem.METRIC -> weight
                UnitSystem.IMPERIAL -> {
                    // Imperial weights of 250 or more show a fixed 551.1 instead of being
                    // converted; smaller values go through kgToPounds.
                    if (weight >= 250.0f) {
                        551.1f
                    } else {
                        WeightUnits.kgToPounds(0, weight.toDouble()).toFloat()
                    }
                }
            }
            TextViewUtils.formatOneDecimal(value)
        }
        item.title = title

        val currentIndex = item.findStageIndex(weightList, timeMillis)
        // The previous entry is the one just before the current index, so index 0 or a missing
        // current entry gives notFound and an empty subtitle.
        val previousIndex = (currentIndex - 1).takeIf { it in 0 until weightList.size }
            ?: notFoundIndex
        val messageHtml = if (currentIndex == notFoundIndex || previousIndex == notFoundIndex) {
            ""
        } else {
            // Both entries must hold a weight here, as the non-null assertions throw otherwise.
            val currentWeight: Float = weightList[currentIndex].weight!!
            val previousWeight: Float = weightList[previousIndex].weight!!
            val difference = currentWeight - previousWeight
            // Equal weights leave the subtitle empty; previous 70.0 and current 69.5 give
            // difference -0.5, a loss, so visible becomes false.
            if (difference == 0.0f) {
                ""
            } else {
                val isLoss = difference < 0.0f
                item.visible = !isLoss
                val unit = AppSettings.getInstance(FastingApp.getInstance()).goal
                val diffString = CoroutineUtils.formatWeightDiff(unit, currentWeight, previousWeight)
                // SI uses one format string and every other unit another; a difference string
                // equal to the decoded constant leaves the subtitle empty as well.
                when (unit) {
                    UnitSystem.SI -> if (diffString == StringDecoder.decode("", "")) "" else FastingApp.getInstance().getString(
                        2131822284,
                        ListUtils.wrapString(diffString, isLoss, false)
                    )

                    else -> if (diffString == StringDecoder.decode("", "")) "" else FastingApp.getInstance().getString(
                        2131822286,
                        ListUtils.wrapString(diffString, isLoss, false)
                    )
                }
            }
        }
        item.subtitle = messageHtml

        val context = FastingApp.getInstance()
        val goalSystem = AppSettings.getInstance(context).goal
        val messageRes = when (goalSystem) {
            UnitSystem.METRIC -> 2131821291
            UnitSystem.IMPERIAL -> 2131821311
        }
        item.message = context.getString(messageRes)

        // Only when a weight was found does the holder ask settings to read the weight, handing it
        // a SyncAction with the list and the chosen sync time.
        if (!item.dirty) {
            var syncTime = timeMillis
            // After a save, the time picked in the dialog is used instead of the shown day
            if (this.retryCount > 0) {
                this.retryCount--
                syncTime = this.selectedTime
            }
            val activity = activity
            if (activity != null) {
                AppSettings.getInstance(activity)
                    .readWeight(SyncAction(this, activity, weightList, syncTime), true)
            }
        }

        val binding = binding
        binding.setVariable(14, item)
        // The icon is INVISIBLE (4) when the subtitle is empty and VISIBLE (0) otherwise.
        binding.iconView.visibility = if (TextUtils.isEmpty(item.subtitle)) 4 else 0
    }

    companion object {

        /**
         * Opens the weight picker and routes its result to WeightSaveListener; useFallbackDate
         * takes the fragment's selected day, otherwise the chart binder's marker date for animate
         * is used.
         */
        fun showWeightDialog(
            showWeightDialog: WeightItemHolder,
            animate: Boolean = false,
            useFallbackDate: Boolean = false,
            showToast: Boolean = false,
        ) {
            val activity = showWeightDialog.activity ?: return
            val fragment = showWeightDialog.fragment
            val date = if (useFallbackDate) {
                // selectedDate holds the day as yyyyMMdd
                val selectedDate = fragment.selectedDate
                val calendar = Calendar.getInstance()
                calendar.clear()
                calendar.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
                // The month is lowered by one because Calendar months start at 0, and clear()
                // beforehand leaves the time fields at zero, so the result is the start of that
                // day in the decoded zone.
                calendar.set(
                    (selectedDate / 10000L % 10000L).toInt(),
                    ((selectedDate / 100L % 100L).toInt() - 1),
                    (selectedDate % 100L).toInt()
                )
                calendar.timeInMillis
            } else {
                showWeightDialog.presenterLazy.value.getMarkerDate(animate)
            }
            WeightPickerDialog.Factory.newInstance(
                date,
                WeightSaveListener(showWeightDialog, activity, showToast)
            ).show(fragment.childFragmentManager)
        }
    }

    /**
     * Both buttons open the dialog on the selected day, and only the input button also asks for a
     * toast; tapping a chart point opens it at the marker date with animate set.
     */
    init {
        val snippetLazy = LazyUtils.lazy { view.findViewById<View>(R.id.dw_update_weight_btn) }
        val homeValueLazy = LazyUtils.lazy { view.findViewById<View>(R.id.dw_input_weight_btn) }
        val homeValueView = homeValueLazy.value
        TextViewUtils.setOnSafeClickListener(homeValueView) {
            showWeightDialog(this, useFallbackDate = true, showToast = true)
        }
        val snippetView = snippetLazy.value
        TextViewUtils.setOnSafeClickListener(snippetView) {
            showWeightDialog(this, useFallbackDate = true)
        }
        presenterLazy.value.onPointSelected = { _ ->
            showWeightDialog(this, animate = true)
        }
        // EventObserver kind 0 is tied to the fragment's view lifecycle, so each event posted
        // while that view lives refreshes this holder for the selected date.
        LiveEventBus.get<Any?>(StringDecoder.decode("", "")).observe(fragment.viewLifecycleOwner, EventObserver(0, this, fragment))
    }

    /**
     * Builds the start-of-day time the same way as showWeightDialog, then updates the view up to
     * twice: from the cache, then from the repository.
     */
    fun refreshWeightData(timeMillis: Long) {
        val fragment = fragment
        val activity = fragment.activity ?: return
        // timeMillis holds the day as yyyyMMdd
        val day = (timeMillis % 100L).toInt()
        val month = ((timeMillis / 100L % 100L).toInt() - 1)
        val year = (timeMillis / 10000L % 10000L).toInt()
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
        calendar.set(year, month, day)
        val startOfDayMillis = calendar.timeInMillis
        // The cache path gives an immediate update from a copy of the cached list, only when today
        // is shown and enabled is set; updateViewState then clears enabled.
        if (fragment.selectedDate == fragment.todayDate && (item as FastingTimelineState).enabled) {
            val cachedWeights = WeightCache.getCachedWeights()
            if (cachedWeights != null) {
                updateViewState(ArrayList(cachedWeights), startOfDayMillis)
            }
        }
        // The repository result is dropped once the holder no longer has an activity.
        WeightRepository.getInstance(activity).getWeightModelList { weightList ->
            if (this.activity != null) {
                updateViewState(weightList, startOfDayMillis)
            }
        }
    }
}
