/*
 * Step detail screen. After binding, init runs two signature-fragment checks, starts a step helper
 * coroutine, and wires the list adapter, progress ring and click dispatchers to StepDetailVm. The
 * adapter callbacks change the view model's days list in place, and the progress LiveData drives
 * the ring through ProgressViewUpdater. showStepGoalDialog lets the user pick a goal and stores it
 * on the selected record. It then sends goals to StepGoalLambda, first from stored preferences and
 * afterwards from Google Fit. Launcher builds the start intent, and stepCounter is unregistered on
 * destroy.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import ads.AdShowCounter
import analytics.FaLog
import app.binding.FastingPlanBinding2
import app.clicks.ActionClickListener
import app.chart.ui.SpacingItemDecoration
import security.PackageGuard
import app.click.ClickDispatcher
import app.click.ClickDispatcher3
import app.coroutines.CoroutineUtils
import app.time.LazyUtils
import app.dialogs.IndexCallback
import app.dialogs.StepGoalDialog
import security.IntegrityChecker as CertGuard
import app.callback.ActionClickListener as PanelClickListener
import app.listeners.ModifyFoodObserver
import app.listeners.StepHelperInitCoroutine
import app.observer.AsyncUtils
import app.log.logCommon
import app.model.DayLog
import app.model2.StepGoalLambda
import app.oldstore.SettingsStore
import kotlinx.coroutines.MainScope
import app.startup.StepStatusMonitor
import app.stepdetail.StepDetailCallback
import app.stepdetail.StepDetailVm
import strings.StringDecoder
import app.ui.callback.DispatchingClickListener
import app.ui.stepdetail.StepDetailAdapter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.GoalsReadRequest
import goals.GoalProgress as FitGoals
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FastingPlanProgressCircleView
import googlefit.FailureCallback
import googlefit.GoalUpdateCallback
import googlefit.GoogleFitDataManager
import googlefit.SuccessCallback
import java.text.SimpleDateFormat
import java.util.Arrays

class StepDetailActivity : BaseActivity<StepDetailVm, FastingPlanBinding2>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned outside this class body; onDestroy unregisters it, and a null value skips that
     * step.
     */
    var stepCounter: StepStatusMonitor? = null

    override fun getLayoutId(): Int = R.layout.activity_step_detail
    override fun getViewModelClass(): Class<StepDetailVm> = StepDetailVm::class.java

    /**
     * Base-class hook that hands all screen setup to init.
     */
    override fun onBound() {
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        stepCounter?.unregister()
    }

    override fun onBackPressed() {
        // Reports the back press to AdShowCounter before the default back handling runs.
        AdShowCounter.recordBack(this)
        super.onBackPressed()
    }

    fun init() {
        // 校验签名片段，不一致时终止
        try {
            // Takes the 31-character slice from index 510 up to 541 of the signature string; a
            // shorter string throws, and the catch treats that as a failure.
            val signature = CertGuard.getSignature(this).substring(510, 541)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            // On an even millisecond a random-length prefix comparison runs, and otherwise the
            // full byte arrays are compared; both paths call fail on a mismatch.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Bytes 0 through end inclusive are compared, with end drawn at random below half
                // the slice length, for example below 15 for 31 bytes.
                val end = CertGuard.random.nextInt(actual.size / 2)
                var i = 0
                var result: Int
                while (true) {
                    if (i > end) {
                        // 134217728 equals 0x8000000, so the xor below is zero only when the whole
                        // prefix matched; the mismatch code 16 gives a nonzero result and calls
                        // fail.
                        result = 134217728
                        break
                    }
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    CertGuard.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                CertGuard.fail()
            }
        } catch (e: Exception) {
            // Any exception, including an out-of-range substring, counts as a failed check.
            e.printStackTrace()
            CertGuard.fail()
        }
        try {
            // Same check against PackageGuard, using the slice from 1802 up to 1833.
            val signature = PackageGuard.getSignature(this).substring(1802, 1833)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = PackageGuard.random.nextInt(actual.size / 2)
                var i = 0
                var result: Int
                while (true) {
                    if (i > end) {
                        result = 134217728
                        break
                    }
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    PackageGuard.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                PackageGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PackageGuard.fail()
        }

        // Starts StepHelperInitCoroutine for this activity on a new MainScope.
        CoroutineUtils.launch(MainScope(), null, StepHelperInitCoroutine(this, null), 3)

        // 适配器：条目选中切换与“查看更多”回调
        val adapter = StepDetailAdapter().apply {
            // Toggles the tapped entry and clears every other entry of that day, so at most one
            // entry is selected. Tapping entry 2 twice selects it and then deselects it.
            // Out-of-range day or entry indexes do nothing.
            onValueChanged = { dayIndex, idx ->
                val days = viewModel?.days?.value
                if (days != null && dayIndex >= 0 && dayIndex < days.size) {
                    val entries = days[dayIndex].entries
                    if (idx >= 0 && idx < entries.size) {
                        entries.forEachIndexed { i, e ->
                            if (i == idx) e.selected = !e.selected else e.selected = false
                        }
                    }
                }
            }
            // Does nothing while the view model is fetching. Otherwise it marks each day of
            // viewType 2 as done and assigns the same list back so observers run again. Then it
            // fetches the week.
            onSeeMoreClicked = {
                val vm = viewModel
                if (vm != null) {
                    logCommon(StringDecoder.decode("", ""))
                    if (!vm.fetching) {
                        val days = vm.days.value
                        days?.forEach { d -> if (d.viewType == 2) d.done = true }
                        if (days != null) {
                            vm.days.value = days
                        }
                        vm.fetchWeek()
                    }
                }
            }
        }

        // Each listener carries an action code (21, 17, 18, 13) for its dispatcher; the subtitle
        // and title both use code 13, through different listener classes.
        binding?.statusPanel?.icon?.setOnClickListener(ActionClickListener(this, 21))
        setVariable(1, adapter)

        val progressCircle = binding?.progressCircle
        // Ring colours and a 16dp stroke are set here, before the progress observer starts feeding
        // values.
        progressCircle?.setColorProgress(getColor(R.color.color_7487CB))
        progressCircle?.setColorProgressBg(getColor(R.color.gray_EAECF2))
        progressCircle?.setDimenRingWidth(resources.getDimension(R.dimen.dp_16).toInt())
        binding?.recordList?.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.dp_12).toInt(),
                resources.getDimension(R.dimen.dp_30).toInt()
            )
        )
        binding?.valueText?.setOnClickListener(DispatchingClickListener(this, 17))
        binding?.iconView?.setOnClickListener(ClickDispatcher3(this, 18))

        // 进度回调：val progress → progressCircle
        viewModel?.let { vm ->
            vm.progress.observe(this, ModifyFoodObserver(2, ProgressViewUpdater(progressCircle)))
        }
        binding?.subtitleText?.setOnClickListener(PanelClickListener(this, 13))
        binding?.titleText?.setOnClickListener(ClickDispatcher(this, 13))
        // Sets the title and subtitle visibility for the current counter state as the last setup
        // step.
        refreshVisibility()
    }

    fun refreshVisibility() {
        // A counterState of 1 counts as disabled. The subtitle shows only when counting is
        // disabled and not paused, and the title shows in every other case.
        val isDisabled = StepStatusMonitor.counterState == 1
        if (!isDisabled || SettingsStore.get(this).isStepCountingPaused()) {
            binding?.subtitleText?.setVisibility(View.GONE)
            binding?.titleText?.setVisibility(View.VISIBLE)
        } else {
            binding?.subtitleText?.setVisibility(View.VISIBLE)
            binding?.titleText?.setVisibility(View.GONE)
        }
    }

    fun showStepGoalDialog() {
        val vm = viewModel

        // Opens the goal dialog for the selected time, or 0 if none is set. The start value is the
        // selected record's index, 8000 if there is no record, and null if there is no view model.
        val dialog = StepGoalDialog.newInstance(
            supportFragmentManager,
            vm?.selectedTime ?: 0L,
            false,
            vm?.let { it.selectedRecord?.index ?: 8000 }
        )
        dialog.intCallback = object : IndexCallback {
            // On a pick, the summary is refreshed with the record's step count (0 if missing) and
            // the value is stored as the record's index. Goals are pushed only when the repository
            // yields a DayLog with items.
            override fun onIndexSelected(value: Int) {
                val vm = viewModel
                if (vm != null) {
                    val progress = vm.selectedRecord?.item?.steps ?: 0
                    vm.showSummary(value, progress)
                    vm.selectedRecord?.index = value
                    // AsyncUtils.get's result is cast to DayLog; a null result or null items skips
                    // the goal sync.
                    val entries = (AsyncUtils.get(vm.repository) as DayLog?)?.items
                    if (entries != null) {
                        val repository = vm.repository
                        val callback = StepDetailCallback(vm)
                        val manager = GoogleFitDataManager.instance
                        val app = FastingApp.instance
                        val onGoals = StepGoalLambda(repository, callback, entries)
                        // 读取 Google Fit 目标；未登录时回调空值
                        val account = GoogleSignIn.getLastSignedInAccount(app)
                        // With no signed-in Google account, the goal callback receives null and an
                        // error is logged under the manager's tag.
                        if (account == null) {
                            onGoals.invoke(null, false)
                            Log.e(manager.tag, "")
                        } else {
                            val stepPrefs = app.getSharedPreferences("", Context.MODE_PRIVATE)
                            // Stored goals default to -1 when never saved; they are sent to
                            // onGoals right away, before the Fit read completes.
                            val stepGoal = stepPrefs.getInt("google_fit_step_goal", -1)
                            val heartPrefs = app.getSharedPreferences("", Context.MODE_PRIVATE)
                            val heartGoal = heartPrefs.getInt("google_fit_heart_goal", -1)
                            onGoals.invoke(FitGoals(stepGoal, heartGoal), false)
                            // Reads the current step-count and heart-points goals. Success goes
                            // through GoalUpdateCallback, which also gets the stored values, and
                            // failure goes through FailureCallback; both receive onGoals.
                            val request = GoalsReadRequest.Builder()
                                .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                                .addDataType(DataType.TYPE_HEART_POINTS)
                                .build()
                            Fitness.getGoalsClient(app, account).readCurrentGoals(request)
                                .addOnSuccessListener(SuccessCallback(0, GoalUpdateCallback(stepGoal, app, heartGoal, onGoals)))
                                .addOnFailureListener(FailureCallback(manager, onGoals))
                        }
                    }
                }
            }
        }
    }

    class Launcher {
        companion object {
            /**
             * Starts the screen with the time as an extra. The extra key depends on whether the
             * time's decimal string parses and formats back identically under the decoded date
             * pattern.
             */
            fun start(context: Context, time: Long) {
                val intent = Intent(context, StepDetailActivity::class.java)
                var extraTime = time
                try {
                    val date = extraTime.toString()
                    val sdf = SimpleDateFormat(StringDecoder.decode("", ""))
                    // Round-trip check: the value is valid only if formatting its parsed date
                    // gives back exactly the same string.
                    val isValid = date == sdf.parse(date)?.let { sdf.format(it) }

                    val key: String
                    if (isValid) {
                        key = StringDecoder.decode("", "")
                        // A valid value is converted through LazyUtils.toCalendar to epoch millis
                        // before it is stored.
                        extraTime = LazyUtils.toCalendar(extraTime).timeInMillis
                    } else {
                        key = StringDecoder.decode("", "")
                    }
                    intent.putExtra(key, extraTime)
                } catch (e: Exception) {
                    // Any error is logged, and the activity still starts without the time extra,
                    // because putExtra is never reached.
                    FaLog.errorForFA("", "", StringDecoder.decode("", "") + e, "", "")
                }
                context.startActivity(intent)
            }
        }

    }

    /**
     * Passes view-model progress to the ring and raises any positive value below 0.1 to 0.1: 0.03
     * becomes 0.1, 0 stays 0 and 0.5 is unchanged.
     */
    class ProgressViewUpdater(private val view: FastingPlanProgressCircleView?) : (Float) -> Unit {
        override fun invoke(value: Float) {
            val v = value * 1
            val fixed = if (v > 0.0F && v < 0.1) 0.1F else v
            view?.setProgress(fixed)
        }
    }
}
