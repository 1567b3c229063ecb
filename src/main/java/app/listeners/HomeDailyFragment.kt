package app.listeners

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerSearchBinding
import app.calorie.summary.BudgetEditState
import app.calorie.summary.BudgetViewModel
import app.calorie.summary.CalorieSummaryViewModel
import app.calorie.summary.CalorieSummaryState
import app.calorie.summary.FastingTimelineState
import app.callback.EventObserver2
import app.callback.EventRelay
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.dailysummary.DailyCardAdapter
import app.callback.DispatchObserver
import app.diary.RefreshViewModel
import app.integrity2.SignatureGuard
import security.InstallGuard
import app.startup.StepStatusFlagCoordinator
import strings.StringDecoder
import app.sync.DataSyncer
import app.sync.SyncCallback
import app.util2.CalendarUtils
import app.util2.DateTimeUtils
import app.util.ScreenUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseBindingFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.NoOpBuilderAction
import com.jeremyliao.liveeventbus.LiveEventBus
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import kotlinx.coroutines.delay

class HomeDailyFragment : BaseBindingFragment<RefreshViewModel, RecyclerSearchBinding>() {
    companion object {
        const val initialValue = 0
    }

    private val adapter = DailyCardAdapter(this)
    private var coordinator: StepStatusFlagCoordinator? = null

    /** The page's step monitor (DispatchObserver 3 sets up a new one when it is missing). */
    var stepMonitor: StepStatusFlagCoordinator?
        get() = coordinator
        set(value) {
            coordinator = value
        }

    override fun onBindingReady() {
        val ctx = activity
        if (ctx != null) {
            val charset: Charset = Charsets.UTF_8
            // 完整性校验，不通过时终止
            try {
                val s = SignatureGuard.readSignature(ctx).substring(1809, 1840)
                val bytes = s.toByteArray(charset)
                val expected = "".toByteArray(charset)
                if (System.currentTimeMillis() % 2 == 0L) {
                    val end = SignatureGuard.random.nextInt(bytes.size / 2)
                    var i = 0
                    var result: Int
                    while (true) {
                        if (i > end) {
                            result = 134217728
                            break
                        }
                        if (bytes[i] != expected[i]) {
                            result = 16
                            break
                        }
                        i++
                    }
                    if ((result xor 0x8000000) != 0) {
                        SignatureGuard.fail()
                    }
                } else if (!Arrays.equals(expected, bytes)) {
                    SignatureGuard.fail()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SignatureGuard.fail()
            }
            try {
                val s = InstallGuard.readSignature(ctx).substring(2625, 2656)
                val bytes = s.toByteArray(charset)
                val expected = "".toByteArray(charset)
                if (System.currentTimeMillis() % 2 == 0L) {
                    val end = InstallGuard.random.nextInt(bytes.size / 2)
                    var i = 0
                    var result: Int
                    while (true) {
                        if (i > end) {
                            result = 134217728
                            break
                        }
                        if (bytes[i] != expected[i]) {
                            result = 16
                            break
                        }
                        i++
                    }
                    if ((result xor 0x8000000) != 0) {
                        InstallGuard.fail()
                    }
                } else if (!Arrays.equals(expected, bytes)) {
                    InstallGuard.fail()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                InstallGuard.fail()
            }
            binding?.leftNum?.let {
                (it.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight(ctx)
            }
        }
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(this, DispatchObserver(this, 3))
        StepStatusFlagCoordinator(requireActivity()).also { coordinator ->
            coordinator.listener = HomeDailyStepListener(this)
            this.coordinator = coordinator
        }

        binding?.fragmentRecycler?.addItemDecoration(DataObserver())
        viewModel?.let {
            val list = ArrayList<DailyCardAdapter.ItemHolder>()
            list.add(getViewModelProvider().get(CalorieSummaryViewModel::class.java))
            list.add(getViewModelProvider().get(BudgetViewModel::class.java))
            list.add(getViewModelProvider().get(BudgetEditState::class.java))
            list.add(getViewModelProvider().get(CalorieSummaryState::class.java))
            list.add(getViewModelProvider().get(FastingTimelineState::class.java))
            it.results.value = list
            it.lastRefreshTime = System.currentTimeMillis()
        }

        binding?.closeImage?.setOnClickListener(ClickDispatcher(this, 12))
        val backImageView = binding?.backImage
        backImageView?.isEnabled = false
        binding?.backImage?.setOnClickListener(ClickDispatcher2(this, 20))
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(this, EventObserver2(this, 2))
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(this, EventRelay(this, 1))
        viewModel?.loading?.observe(this) {
            setSelectedDate(if (selectedDate == todayDate) {
                val instance = Calendar.getInstance()
                instance.get(Calendar.YEAR) * 10000L + (instance.get(Calendar.MONTH) + 1) * 100 + instance.get(Calendar.DAY_OF_MONTH)
            } else {
                selectedDate
            })
        }
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(this, DispatchObserver(this, 1))
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_daily

    override fun getViewModelClass(): Class<RefreshViewModel> = RefreshViewModel::class.java

    @set:JvmName("assignSelectedDate")
    var selectedDate: Long = CalendarUtils.dataToCalendar(Calendar.getInstance())
    var todayDate = CalendarUtils.dataToCalendar(Calendar.getInstance())

    override fun shouldSkipTracking(): Boolean {
        return (activity as? MainActivity)?.viewModel?.isFull() == true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingVariable(17, adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        coordinator?.unregister()
    }

    var onDateChanged: ((selectedDate: Long) -> Unit)? = null
    fun setSelectedDate(selectedDate: Long) {
        this.selectedDate = selectedDate
        todayDate = CalendarUtils.dataToCalendar(Calendar.getInstance())

        viewModel?.refresh(true)
        onDateChanged?.invoke(selectedDate)

        context?.let {
            binding?.rightText?.text = DateTimeUtils.getDateText(
                it, CalendarUtils.yyyyMmDdToCalendarInTheDay(
                    selectedDate, true
                ).timeInMillis
            )
            if (this@HomeDailyFragment.selectedDate == todayDate) {
                binding?.backImage?.alpha = 0.3f
                binding?.backImage?.isEnabled = false
            } else {
                binding?.backImage?.alpha = 1.0f
                binding?.backImage?.isEnabled = true
            }
        }


    }

    /**
     * 延迟一秒后启动同步，并重新加载喝水记录。
     */
    suspend fun syncWaterAfterDelay() {
        delay(1000L)
        DataSyncer<Any?>(null).start(onComplete = SyncCallback)
        context?.let {
            WaterHistoryRepository.getInstance(it).loadRecords(it, true, NoOpBuilderAction)
        }
    }


    override fun getTrackingName(): String {
        return HomeDailyFragment::class.java.simpleName
    }

    class DataObserver: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.adapter != null&& parent.getChildAdapterPosition(view) == 0) {
                outRect.top =
                    view.resources.getDimension(R.dimen.dp_10).toInt()
            }
            outRect.bottom = if (parent.adapter != null &&  parent.adapter?.itemCount?.let { parent.getChildAdapterPosition(view) == it - 1 } == true) {
                view.resources.getDimension(R.dimen.dp_180).toInt()
            } else {
                view.resources.getDimension(R.dimen.dp_15).toInt()
            }
        }
    }

}
