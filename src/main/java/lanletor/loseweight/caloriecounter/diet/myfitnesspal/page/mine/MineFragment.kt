/*
 * Runs a list screen backed by MineAdapter. The adapter is bound into the layout in onCreate. The
 * spacer is pushed below the status bar, row spacing is added, and change animations are turned
 * off. Three event-bus observers, plus a boolean flag in the fragment arguments, handle scrolling
 * to today's cards. refreshDayRange finds the range-start and range-end cards by their view types
 * and re-binds every row between them, both cards included. The two nested suspend classes let
 * that refresh be launched as a coroutine.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import app.callback.DispatchObserver
import app.callback.LiveDataObserver
import app.callback.MineAdapter
import app.callback.WeightCard
import app.callback.ViewObserver
import cards.RangeEndCard
import cards.RangeStartCard
import app.ui.callback.DispatchingClickListener as SharedClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.RecyclerListBinding4
import strings.StringDecoder
import app.chart.ui.SpacingItemDecoration
import app.diary.CounterViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseBindingFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import kotlinx.coroutines.CoroutineScope
import tasks.DispatchRunnable
import app.util2.StatusBarHelper
import app.stepdetail.MineViewModel

class MineFragment : BaseBindingFragment<MineViewModel, RecyclerListBinding4>() {

    val weightPickerState = WeightCard.WeightPickerState()
    /**
     * The same adapter instance is set as binding variable 17 in onCreate and is notified by
     * refreshDayRange.
     */
    val observer = MineAdapter(this)

    /** Set once the list has been scrolled to today's cards (ViewObserver / LiveDataObserver 4). */
    var hasScrollToToday = false

    override fun getTrackingName(): String {
        return MineFragment::class.java.simpleName
    }

    override fun shouldSkipTracking(): Boolean {
        // Tracking is skipped only when the host is a MainActivity whose view model reports
        // isFull. Any other host, or a null view model, gives false.
        return ((activity as? MainActivity)
            ?.viewModel as CounterViewModel?)?.isFull() ?: false
    }

    override fun getLayoutId() = R.layout.fragment_mine

    override fun getViewModelClass() = MineViewModel::class.java

    override fun onBindingReady() {
        activity?.let {
            // The top margin equals the status bar height, so content starts below it. The step is
            // skipped when the fragment has no activity.
            binding?.spacer?.apply {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = StatusBarHelper.Padding.getStatusBarHeight(it)
            }
        }
        binding?.recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.dp_12).toInt(),
                resources.getDimension(R.dimen.dp_200).toInt()
            )
        )
        // With change animations off, notifyItemRangeChanged re-binds rows without a crossfade. If
        // the animator is null or not a SimpleItemAnimator, the cast throws, and the catch stops
        // that from breaking onBindingReady.
        try {
            val itemAnimator = binding?.recyclerView?.itemAnimator
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.imageView?.setOnClickListener(SharedClickListener(this, 21))
    }

    override fun onHidden() {
        // This is a one-time request. The flag is read, the scroll is posted to the list's message
        // queue, and then the flag is cleared so later onHidden calls do not scroll again.
        val shouldScroll = arguments?.getBoolean(SCROLL_TO_TODAY_KEY, false) ?: false
        if (shouldScroll) {
            binding?.recyclerView?.post(DispatchRunnable(this, 5))
            arguments?.putBoolean(SCROLL_TO_TODAY_KEY, false)
        }
    }

    /** Whether the list stands at today's cards (ViewObserver 4 sets it after scrolling there). */
    var myPosValue = false

    fun startMyPosValue(value: Boolean) {
        myPosValue = value
    }

    /**
     * Returns the index of the first row whose viewType equals the argument. It returns 0 when no
     * row matches or the items are not loaded. Example: rows typed [A, B, C] with C passed give 2.
     */
    fun findPositionOfDay(day: Int): Int {
        viewModel?.items?.value?.forEachIndexed { index, row ->
            if (row.viewType == day)
                return index
        }
        return 0
    }

    // Refreshes the rows between the two range cards
    fun refreshDayRange() {
        // Example: with the start card at index 3 and the end card at index 9, start is 3 and
        // count is 9 - 3 + 1 = 7. That covers indices 3 to 9, both cards included.
        val start = findPositionOfDay(RangeStartCard().type)
        val count = findPositionOfDay(RangeEndCard().type) - start + 1
        observer.notifyItemRangeChanged(start, count)
    }

    override fun onResume() {
        super.onResume()
        // Posts an empty string to a bus channel on every resume, so observers of that channel are
        // notified each time the screen comes back.
        LiveEventBus.get<String>(StringDecoder.decode("", ""))
            .post("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBindingVariable(17, observer)

        // observe(this, ...) ties each observer to the fragment's lifecycle, so the bus stops
        // delivering to it once the fragment is destroyed.
        LiveEventBus.get<Any>(StringDecoder.decode("", ""))
            .observe(this, ViewObserver(this, 4))
        LiveEventBus.get<Any>(StringDecoder.decode("", ""))
            .observe(this, LiveDataObserver(this, 5))
        LiveEventBus.get<Any>(StringDecoder.decode("", ""))
            .observe(this, DispatchObserver(this, 5))
    }

    /**
     * Both nested classes do the same thing: when launched as a coroutine, they refresh the rows
     * between the range cards.
     */
    class MineScrollSuspendA(private val fragment: MineFragment) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.refreshDayRange()
        }
    }

    class MineScrollSuspendB(private val fragment: MineFragment) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.refreshDayRange()
        }
    }

    companion object {
        /**
         * This is the argument key that onHidden reads and then resets to false.
         */
        val SCROLL_TO_TODAY_KEY = StringDecoder.decode("", "")
    }
}
