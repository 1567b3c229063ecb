/*
 * Shows one day's water intake and lets the user add or remove a cup and step between days,
 * animating the count text, wave view and bubble view. parseIntent fills selectedDate, pendingAdd,
 * pendingDelay and shouldNotify from the launching intent. onCreate and onNewIntent then run
 * handleAddFlow, either at once or after getAnimDelay through postDelayedAction. loadWaterData
 * picks the repository call from selectedDate and hands a WaterDataVo to a callback, which
 * applyWaterChange uses to compute the new total, run progressAnimator and insert or update a
 * record. selectedDate encodes a day as year*10000 + month*100 + day of month, or is -1 for today,
 * and switchDay, updateDateViews and the record builder all share that form.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ads.AdShowCounter
import ads.StateSingleton as BannerManagerImpl
import app.alarm.ExactAlarmUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.CloseHeaderBinding
import strings.StringDecoder
import app.drink.Record
import feedback.WaterFeedback
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.BubbleView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaveLoadingView
import app.integrity2.SignatureGuard
import security.IntegrityChecker
import java.util.Arrays
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.callback.DispatchObserver
import app.callback.RouteObserver
import app.prefs.Settings2
import security.IntegrityChecker as SleepReportGenerator
import app.dispatch.SwitchRunnable as MaybeNavigate
import app.util2.CalendarUtils
import app.util2.DateTimeUtils
import app.util2.NumericUtils
import app.util2.ServiceLocator
import app.util2.TextViewUtils
import app.util2.setOnSafeClickListener
import app.water.listeners.ActivityCloseClickHandler
import app.water.listeners.BubbleAnimatorEndListener
import app.water.listeners.BubbleShowRunnable
import app.water.listeners.ModeOffClickHandler
import app.water.listeners.ModeOnClickHandler
import app.water.listeners.ShowOptionsClickHandler
import app.water.listeners.StartWaterClickHandler
import app.water.listeners.WaterProgressRenderer
import app.water.listeners.WaterResetAction
import app.water.listeners.WaterViewClickListener

/**
 * 喝水页面
 */
class WaterActivity : BaseActivity<BaseViewModel, CloseHeaderBinding>() {

    lateinit var addButton: AppCompatImageView
    lateinit var setButton: AppCompatImageView
    lateinit var rootView: View

    lateinit var spacer: View
    val setPointView by lazy { findViewById<View>(R.id.water_set_point_view) }

    lateinit var bubbleView: BubbleView
    var waterNumText: AppCompatTextView? = null
    var waterUnitText: AppCompatTextView? = null
    var goalText: AppCompatTextView? = null
    val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
    var cupText: AppCompatTextView? = null
    lateinit var waveView: WaveLoadingView

    lateinit var minusButton: AppCompatImageView
    lateinit var crownLayout: View

    val mode = 6

    /**
     * When true, handleAddFlow adds one cup. It is forced to false when restoring saved state, so
     * a recreated activity does not repeat the add.
     */
    var pendingAdd = false
    /**
     * When true, onCreate skips the immediate add, and postDelayedAction runs handleAddFlow after
     * getAnimDelay instead.
     */
    var pendingDelay = false
    /**
     * Encoded day being shown, or -1 for today. Only values of 0 or more make loadWaterData fetch
     * a specific date.
     */
    var selectedDate = -1L
    /**
     * switchDay sets this to true and applyWaterChange sets it back to false, so it tells whether
     * the latest change was a day switch or a cup change.
     */
    var isChangingDay = false
    /**
     * Starts as a zero-length animator so isRunning and removeAllListeners can be called before
     * the first cup change. applyWaterChange replaces it each time.
     */
    var progressAnimator: ValueAnimator = ValueAnimator.ofInt(0, 0)
    /**
     * switchDay ends this through stopPendingAnimator if it is running, and onDestroy drops the
     * reference.
     */
    var pendingAnimator: Animator? = null

    var ready = true
    /**
     * When true, switchDay posts the new selectedDate on LiveEventBus after each day change.
     */
    var shouldNotify = true
    val delayMs = 600L

    /**
     * Returns 300 ms when the isWaterAnimDelayed setting is on and 0 otherwise. The same delay is
     * used for the deferred add flow and for the ActionRunnable posted at the end of onCreate.
     */
    fun getAnimDelay(activity: WaterActivity): Long {
        return if (Settings2.getInstance(activity).isWaterAnimDelayed) 300L else 0L
    }

    /**
     * The extra keys are decoded once, when the companion is first initialised. KEY_DATE also
     * names the saved-state entry written in onSaveInstanceState.
     */
    companion object Launcher {
        init {
            StringDecoder.decode("", "")
        }

        val KEY_DATE = StringDecoder.decode("", "")
        val KEY_CONSUMED = StringDecoder.decode("", "")
        val KEY_NEED_DELAY = StringDecoder.decode("", "")

        /** The launcher under the name its Java-style callers use. */
        val LAUNCHER: Launcher
            get() = this

        /**
         * Packs the five arguments as intent extras and starts the activity. With the defaults it
         * opens today (-1) with no pending add, no delay and day-change notifications on.
         */
        fun start(
            context: Context,
            mode: Int,
            selectedDate: Long = -1L,
            pendingAdd: Boolean = false,
            pendingDelay: Boolean = false,
            shouldNotify: Boolean = true
        ) {
            val intent = Intent(context, WaterActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), mode)
            intent.putExtra(StringDecoder.decode("", ""), pendingAdd)
            intent.putExtra(StringDecoder.decode("", ""), pendingDelay)
            intent.putExtra(StringDecoder.decode("", ""), selectedDate)
            intent.putExtra(StringDecoder.decode("", ""), shouldNotify)

            context.startActivity(intent)
        }
    }

    /**
     * Order matters here: the banner and bus observers come first, then the signature check, then
     * intent parsing. Saved state then overrides the date, views and click handlers are bound, and
     * the first load and add flow run last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 显示 banner
        if (BannerManagerImpl.instance == null) {
            BannerManagerImpl.instance = BannerManagerImpl()
        }
        val bannerManager = BannerManagerImpl.instance!!
        bannerManager.showBanner(this, binding?.llButtonContainer)
        // Passing this activity as the lifecycle owner stops both observers automatically when the
        // activity is destroyed.
        LiveEventBus.get<Any?>(StringDecoder.decode("", "")).observe(this, DispatchObserver(this, 6))
        LiveEventBus.get<Any?>(StringDecoder.decode("", "")).observe(this, RouteObserver(this, 7))
        IntegrityChecker.verifySignature(this)

        // 校验签名，不一致则结束应用
        try {
            val signature = SignatureGuard.getSignature(this).substring(2512, 2543)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // On an even clock millisecond, only a prefix up to a random limit is compared byte by
            // byte. result ends as 0x8000000 only when every compared byte matched, which makes
            // the xor zero and skips kill. On an odd millisecond, the whole arrays must be equal
            // instead.
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = SignatureGuard.random.nextInt(bytes.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureGuard.kill()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureGuard.kill()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureGuard.kill()
        }

        parseIntent(intent)

        // Only the date survives recreation. Both pending flags are cleared so a configuration
        // change never adds another cup.
        savedInstanceState?.let {
            selectedDate = it.getLong(KEY_DATE)
            pendingAdd = false
            pendingDelay = false
        }

        rootView = findViewById(R.id.view_root)
        addButton = findViewById(R.id.iv_water_add)
        bubbleView = findViewById(R.id.bubble_view)
        waterNumText = findViewById(R.id.tv_water_water_num)
        waterUnitText = findViewById(R.id.tv_water_water_num_unit)
        setButton = findViewById(R.id.iv_water_set)
        goalText = findViewById(R.id.tv_water_water_goal)
        cupText = findViewById(R.id.tv_water_water_cup_num)
        waveView = findViewById(R.id.waveLoadingView)
        minusButton = findViewById(R.id.iv_water_minus)
        spacer = findViewById(R.id.space_1)

        crownLayout = findViewById(R.id.cl_well_done_crown)
        val wellDoneCrown = findViewById<AppCompatTextView>(R.id.tv_well_done_crown)

        bubbleView.setBubbleAlpha(128)

        // The set-point marker is shown or hidden purely from the showWaterSetPoint setting.
        setPointView.visibility = if (Settings2.getInstance(this).showWaterSetPoint) View.VISIBLE else View.GONE

        findViewById<View>(R.id.iv_close).setOnSafeClickListener(ActivityCloseClickHandler(this))

        setButton.setOnSafeClickListener(WaterHideButtonAction(this))

        findViewById<ImageView>(R.id.iv_water_minus)?.setOnSafeClickListener(ModeOffClickHandler(this))

        addButton.setOnSafeClickListener(ModeOnClickHandler(this))

        findViewById<ImageView>(R.id.iv_water_edit)?.setOnSafeClickListener(ShowOptionsClickHandler(this))
        // The previous-day and next-day controls use a 300 ms debounce, so quick repeated taps do
        // not fire several handlers.
        TextViewUtils.setOnDebouncedClickListener(findViewById(R.id.iv_last_day), 300L, StartWaterClickHandler(this))
        TextViewUtils.setOnDebouncedClickListener(findViewById(R.id.iv_next_day), 300L, WaterViewClickListener(this))

        // The title is shown before the data loads. The first render uses WaterProgressRenderer
        // with false, whereas switchDay passes true.
        updateDateViews()
        loadWaterData(WaterProgressRenderer(this, false))
        if (!pendingDelay) handleAddFlow()
        postDelayedAction()

        ServiceLocator.get(this).getWaterTracker().refresh()
        // Refreshes today's stored data, and NoOpCallback discards the result.
        WaterHistoryRepository.getInstance(this).updateWaterDataVo(this, true, NoOpCallback)

        binding?.contentLayout?.postDelayed(app.tasks.ActionRunnable(this, 6), getAnimDelay(this))
    }

    /**
     * The banner singleton is recreated if missing so that removeBanner always has an instance to
     * call.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingAnimator = null
        if (BannerManagerImpl.instance == null) {
            BannerManagerImpl.instance = BannerManagerImpl()
        }
        val bannerManager = BannerManagerImpl.instance!!
        bannerManager.removeBanner(this)
    }

    /**
     * Does nothing unless pendingDelay is set. Otherwise it runs handleAddFlow on the content
     * layout after getAnimDelay, or not at all if the binding or layout is null.
     */
    fun postDelayedAction() {
        if (pendingDelay) {
            binding?.contentLayout?.postDelayed({
                handleAddFlow()
            }, getAnimDelay(this))
        }
    }

    /**
     * Once exact alarms can be scheduled, the stored exact-alarm reminder count is reset to 0.
     */
    override fun onResume() {
        super.onResume()

        if (ExactAlarmUtils.canScheduleExactAlarms2(this)) {
            Settings2.getInstance(this).exactAlarmRemindCount = 0
        }
    }

    /**
     * 解析传参
     */
    fun parseIntent(intent: Intent?) {
        intent?.let {
            try {
                selectedDate = it.getLongExtra(KEY_DATE, -1L)
                pendingDelay = it.getBooleanExtra(KEY_NEED_DELAY, false)
                pendingAdd = it.getBooleanExtra(KEY_CONSUMED, false)
                shouldNotify = it.getBooleanExtra(StringDecoder.decode("", ""), true)
                // 调试信息，仅计算不输出
                StringDecoder.decode("", "") + pendingAdd
                StringDecoder.decode("", "")
                // Clears the add flag on the intent object itself, so a later parse of this same
                // intent does not add another cup.
                it.putExtra(KEY_CONSUMED, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 切换到前一天或后一天
     */
    fun switchDay(previous: Boolean) {
        isChangingDay = true
        if (progressAnimator.isRunning) {
            progressAnimator.setCurrentFraction(1.0f)
        }
        stopPendingAnimator()
        crownLayout.alpha = 0.0f
        val date = selectedDate
        val calendar: Calendar
        if (date <= -1L) {
            calendar = Calendar.getInstance()
        } else {
            calendar = Calendar.getInstance()
            StringDecoder.decode("", "")
            // Calendar months start at zero, hence the -1 when decoding and the +1 when
            // re-encoding. For example, the last day of a month plus one day becomes day 1 of the
            // next month, because Calendar.add carries the overflow.
            val day = (date % 100).toInt()
            val month = (date / 100 % 100).toInt() - 1
            val year = (date / 10000 % 10000).toInt()
            calendar.clear()
            calendar.set(year, month, day)
        }
        // previous=true steps back one day and previous=false steps forward one day. Starting from
        // -1, the step is taken from the current date.
        calendar.add(Calendar.DAY_OF_YEAR, if (!previous) 1 else -1)
        StringDecoder.decode("", "")
        selectedDate = (calendar.get(Calendar.MONTH) + 1L) * 100 +
            calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.DAY_OF_MONTH)
        updateDateViews()
        loadWaterData(WaterProgressRenderer(this, true))
        if (shouldNotify) {
            LiveEventBus.get<Long>(StringDecoder.decode("", "")).post(selectedDate)
        }
    }

    /**
     * 根据日期更新title和切换按钮
     */
    fun updateDateViews() {
        val targetDate = selectedDate.takeIf { it > -1L }
            ?.let {
                Calendar.getInstance().apply {
                    StringDecoder.decode("", "")
                    val day = it % 100
                    val month = (it / 100) % 100 - 1
                    val year = (it / 10000) % 10000
                    clear()
                    set(Calendar.YEAR, year.toInt())
                    set(Calendar.MONTH, month.toInt())
                    set(Calendar.DAY_OF_MONTH, day.toInt())
                }.timeInMillis
            }
            ?: System.currentTimeMillis()

        if (DateTimeUtils.isToday(targetDate)) {
            binding?.ivClose?.isEnabled = false
            binding?.ivClose?.alpha = 0.3f
        } else {
            binding?.ivClose?.isEnabled = true
            binding?.ivClose?.alpha = 1.0f
        }
        titleView.text = DateTimeUtils.getRelativeDate(this, targetDate)
    }

    /**
     * 加载喝水数据
     */
    fun loadWaterData(callback: (WaterHistoryRepository.WaterDataVo) -> Unit) {
        if (selectedDate >= 0) {
            WaterHistoryRepository.getInstance(this@WaterActivity)
                .getOtherWaterDataVoAsync(this@WaterActivity, selectedDate, WaterLoadCallback(callback))
        } else {
            WaterHistoryRepository.getInstance(this@WaterActivity)
                .updateWaterDataVo(this@WaterActivity, false, callback)
        }
    }

    /**
     * 是否触发添加喝水操作
     */
    fun handleAddFlow() {
        when (mode) {
            2, 3, 4 -> {
                // 自动加一杯水并触发
                if (pendingAdd) return
                pendingAdd = true
                applyWaterChange(pendingAdd)
            }
        }

        if (pendingAdd) {
            applyWaterChange(pendingAdd)
        }
    }

    /**
     * 加减喝水
     */
    fun applyWaterChange(add: Boolean) {
        isChangingDay = false
        loadWaterData { waterData ->
            // 减少时需要已有喝水量
            if (waterData.consumed > 0 || add) {
                WaterFeedback.playFeedback(this@WaterActivity)
                SleepReportGenerator.verifySignature(this@WaterActivity)
                val goal = waterData.goal
                var newAmount = 0
                val repo = WaterHistoryRepository.getInstance(this@WaterActivity)
                // unit is the amount added per tap, derived from the WaterDataVo settings.
                // recordSetting is the cup type stored with the record.
                val unit = repo.getWaterAmount(waterData.settings)
                val recordSetting = Settings2.getInstance(this@WaterActivity).getCupType()
                val oldPercent = NumericUtils.percent(waterData.consumed, goal).toInt()
                if (add) {
                    newAmount = waterData.consumed + unit
                    bubbleView.post(MaybeNavigate(this@WaterActivity, 5))
                    ServiceLocator.get(this@WaterActivity).getWaterTracker().refresh()
                } else {  //删除喝水记录
                    if (waterData.lastRecord == null) return@loadWaterData
                    val lastAmount = repo.convertAmount(
                        recordSetting,
                        waterData.lastRecord!!.count,
                        waterData.lastRecord!!.duration
                    )
                    // The total is clamped at zero. For example, a consumed value of 200 with a
                    // last record converting to 250 shows 0, not -200.
                    newAmount = waterData.consumed - lastAmount
                    if (newAmount < 0) {
                        newAmount = 0
                    }
                }

                val waveViewAmount = NumericUtils.percent(newAmount, goal).toInt()

                // Once the new total reaches the goal, the wave is set to 110 and the bubble to
                // 100. Below the goal, both get waveViewAmount.
                if (newAmount >= goal) {
                    waveView.setProgress(110, false)
                    bubbleView.setProgressValue(100)
                } else {
                    waveView.setProgress(waveViewAmount, false)
                    bubbleView.setProgressValue(waveViewAmount)
                }
                // Detaching the old animator's listeners stops its end callback from firing
                // against the new change.
                progressAnimator.removeAllListeners()

                // Counts the displayed number from the old total to the new one over 900 ms. The
                // text view's tag is stamped with the start time.
                progressAnimator = ValueAnimator.ofInt(waterData.consumed, newAmount).apply {
                    duration = 900L // 0.9秒
                    interpolator = AccelerateDecelerateInterpolator()
                    removeAllListeners()
                    waterNumText?.tag = System.currentTimeMillis()
                    addUpdateListener { animator ->
                        val animatedValue = animator.animatedValue as Int
                        waterNumText?.text = animatedValue.toString()
                    }
                }

                // The end listener gets the add flag and both percentages, and the count starts
                // 100 ms later.
                progressAnimator.addListener(BubbleAnimatorEndListener(this@WaterActivity, add, waveViewAmount, oldPercent))
                progressAnimator.startDelay = 100L
                progressAnimator.start()
                if (add) {
                    waterNumText?.post(BubbleShowRunnable(waveViewAmount, oldPercent, this@WaterActivity))
                }

                // 保存喝水记录
                val onResult = WaterResetAction(this@WaterActivity)
                if (add) {
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    // The first argument is the timestamp. For today or -1 it is the current time.
                    // For another day it is 23:59 of that day, moved to one past the later of that
                    // value and the last record's id, so the new record sorts after existing ones.
                    // The second argument is the encoded day, today's when selectedDate is not
                    // positive.
                    val record = Record(
                        if (selectedDate < 0) System.currentTimeMillis()
                        else {
                            if (selectedDate == CalendarUtils.getDateInt(Calendar.getInstance()))
                                System.currentTimeMillis()
                            else {
                                val instance =
                                    CalendarUtils.getCalendar(selectedDate, false)
                                instance.set(Calendar.HOUR_OF_DAY, 23)
                                instance.set(Calendar.MINUTE, 59)
                                var eatTime = instance.timeInMillis
                                waterData.lastRecord?.let {
                                    eatTime = Math.max(eatTime, it.id) + 1
                                }
                                eatTime
                            }
                        },
                        if (selectedDate > 0) selectedDate
                        else {
                            val now = Calendar.getInstance()
                            StringDecoder.decode("", "")
                            now.get(Calendar.YEAR) * 10000L + (now.get(Calendar.MONTH) + 1) * 100L + now.get(
                                Calendar.DAY_OF_MONTH
                            )
                        },
                        unit,
                        recordSetting,
                        1,
                        if (selectedDate < 0) System.currentTimeMillis()
                        else {
                            if (selectedDate == CalendarUtils.getDateInt(Calendar.getInstance()))
                                System.currentTimeMillis()
                            else {
                                val instance =
                                    CalendarUtils.getCalendar(selectedDate, true)
                                instance.set(Calendar.HOUR_OF_DAY, 23)
                                instance.set(Calendar.MINUTE, 59)
                                instance.set(Calendar.SECOND, 58)
                                instance.set(Calendar.MILLISECOND, 1)
                                instance.timeInMillis
                            }
                        }
                    )
                    GlobalScope.launch(Dispatchers.Main) {
                        repo.insertRecord(this@WaterActivity, record, onResult)
                    }
                } else {
                    if (waterData.lastRecord == null) {
                        return@loadWaterData
                    }
                    val lastRecord = waterData.lastRecord!!
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    // Removal does not delete the row. It sets the last record's level to 0,
                    // stamps updateTime and saves it through updateRecord, and WaterResetAction
                    // receives the result as for an insert.
                    lastRecord.level = 0
                    lastRecord.updateTime = System.currentTimeMillis()
                    GlobalScope.launch(Dispatchers.Main) {
                        repo.updateRecord(this@WaterActivity, lastRecord, onResult)
                    }
                }
            }
        }
    }

    /**
     * end() jumps a running animator to its final state. Any exception thrown while ending it is
     * ignored.
     */
    fun stopPendingAnimator() {
        try {
            if (pendingAnimator != null && pendingAnimator!!.isRunning) {
                pendingAnimator?.end()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * AdShowCounter.handleBack runs before finish on every back press.
     */
    override fun onBackPressed() {
        AdShowCounter.handleBack(this)
        finish()
    }

    /**
     * Unlike onCreate, this runs handleAddFlow straight away whatever pendingDelay is.
     * postDelayedAction can then queue another run.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntent(intent)
        handleAddFlow()
        postDelayedAction()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Only the date is saved. The pending flags are reset to false when onCreate restores from
        // this bundle.
        savedInstanceState.putLong(KEY_DATE, selectedDate)
    }

    override fun getLayoutId(): Int = R.layout.activity_water

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
