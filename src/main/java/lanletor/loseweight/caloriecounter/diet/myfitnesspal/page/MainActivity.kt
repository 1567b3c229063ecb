/*
 * Hosts the app's two main tab pages: a daily page at index 0 and a Mine page at index 1. It swaps
 * them when the view model's primaryCount changes, and shows or hides an overlay tab bar through
 * its count and busy values. Overlay actions open the food, water, weight and sports screens. The
 * activity also runs the startup prompts (rating, notification permission, step permission),
 * handles the Google sign-in result, and drives BackupController's upload and download tasks.
 * Boolean flags such as dialogShown, startupChecked, intentHandled and permissionChecked go into
 * the instance state, so these one-time flows do not repeat when the activity is recreated.
 * ensureLocationPermission runs from both onResume and onWindowFocusChanged, but
 * permissionFlowStarted lets it act only once.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import ads.AdShowCounter
import ads.StateSingleton
import app.alarm.ExactAlarmUtils
import analytics.AnalyticsApp
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import anim.ShowAnimRunnable
import app.backup.BackupController
import backup.BackupListener
import app.backup.GoogleSignInHelper
import app.backup.LongPrefStore
import app.backup.BackupSyncManager as SyncScheduler
import com.google.firebase.FirebaseApp
import strings.StringDecoder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util2.ConsentManager
import crash.CrashLog
import app.binding.MainActivityBinding
import app.dialogs.IndexClickListener
import app.dialogs.LayoutDialogFragment
import app.dialogs.CalorieGoalDialog as NotificationPermissionDialog
import app.dialogs.NotificationTurnOnFragment
import app.dialogs.PermissionDialog
import app.dialogs.RateGuideFragment
import app.dialogs.WhyNeedPermissionDialog
import app.callback.ViewObserver as BackupCallback
import app.callback.LiveDataObserver as SyncEventObserver
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.MainTabContainerView
import app.listeners.FirebaseLoginCallback as BackupListenerImpl
import app.listeners.HomeDailyFragment
import app.listeners.MainResetLambda
import app.listeners.SliderChangeAction
import app.listeners.TimeFormatReceiver
import hooks.ActivityHooks
import security.IntegrityChecker as PackageGuard
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.observer.PageEventObserver as OnTabSelectListener
import app.observer.MultiPageEventObserver as OverlayVisibilityObserver
import localization.changeLanguage
import app.location.MealTypes
import app.observers.ActivityObserver as MenuRequestObserver
import app.text.PermissionRequest
import app.text.StateListener
import app.prefs.NotificationHelper
import app.prefs.ReminderIntents
import app.prefs.Settings2
import app.prefs.WeightRepository
import app.prefs.AppSettings as SettingsDelegate
import app.integrity2.SignatureGuard
import session.AppSession
import app.oldstore.SettingsStore
import app.startup.StepStatusMonitor
import com.google.firebase.storage.FirebaseStorage
import app.tasks.ActionRunnable
import app.theme.StatusBarTheme as StatusBarMode
import tracking.FlagHolder
import transfer.DownloadTask
import transfer.UploadTask
import app.util2.AppBootstrap
import logging.Logger
import app.util2.TextViewUtils
import app.util2.CalendarUtils
import app.util2.ConsentManager as ConsentFlow
import app.util2.DateTimeUtils
import app.util2.DismissAction
import app.util2.LaunchCountAction as RateConfirmAction
import app.util2.SkipFirstCallback as RateDismissAction
import app.click.SuccessDialog
import security.IntegrityChecker as InstallGuard
import app.diary.CounterViewModel

class MainActivity : BaseActivity<CounterViewModel, MainActivityBinding>() {

    /**
     * Set once ensureLocationPermission has acted, whatever the outcome. It is not saved in the
     * instance state, so a recreated activity may run that flow again.
     */
    var permissionFlowStarted = false
    /**
     * Saved and restored with the instance state. onCreate skips handleIntent when this is already
     * true, so a recreated activity does not act on its launch intent a second time.
     */
    var intentHandled = false
    /**
     * Dismissed and cleared in onDestroy.
     */
    var dialog: LayoutDialogFragment? = null
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    lateinit var receiver: TimeFormatReceiver
    /**
     * Guards the consent-or-startup-dialog branch in onCreate. It is saved in the instance state,
     * so that branch runs once across recreations.
     */
    var startupChecked = false
    /**
     * Guards showStartupDialogs, so the rating prompt and notification request are reached at most
     * once per saved state.
     */
    var dialogShown = false
    /**
     * Created in onCreate. onActivityResult needs it to finish sign-in, and restartSync reads the
     * current user id from it.
     */
    @JvmField var accountHelper: GoogleSignInHelper? = null
    /**
     * Becomes true from the notification permission callback. When true, each onResume aligns the
     * three reminder switches with what the system currently allows.
     */
    var permissionChecked = false
    /**
     * Time in milliseconds at which the last sign-in result (request code 1501) arrived.
     */
    var lastResultTime = 0L
    /**
     * Set by the settings-screen result callback. The next onResume reads and clears it, then
     * checks the permission again.
     */
    var stepPermissionRequested = false
    /**
     * Stays null until the end of onCreate. ensureLocationPermission acts only when this is
     * exactly true.
     */
    var permissionMissing: Boolean? = null
    /**
     * Tracks window focus. ensureLocationPermission waits for it before showing any dialog.
     */
    var hasWindowFocus = false
    /**
     * Created on first access and reused afterwards. Its selectedDate is a long in the yyyyMMdd
     * form; the count observer splits it into a calendar date, and the step-permission code passes
     * it on.
     */
    val dateHolder by lazy { HomeDailyFragment().apply { onDateChanged = ActivityLevelLoader(this@MainActivity) } }
    /**
     * Index order matters. primaryCount values 0 and 1 select these entries, and the same index
     * becomes the suffix of each fragment's tag.
     */
    val fragments = arrayListOf<Fragment>(dateHolder, MineFragment())
    /**
     * Holds the calendar day seen at the last onResume, so a change of day can be detected there.
     */
    var today: Calendar = Calendar.getInstance()
    /**
     * Starts true so that the first tab selection does not count an ad show. While true, onPause
     * and onResume skip their page tracking; the first tab switch clears it.
     */
    var suppressResume = true
    /**
     * ActivityLogSink receives this controller's failure and success callbacks. restartSync
     * replaces the controller's upload and download tasks.
     */
    val actionRouter = BackupController(this, ActivityLogSink())
    /** Opens the app's system settings for a missing permission (PermissionDialog); back here, onResume checks it again. */
    val activityMissingActionResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        stepPermissionRequested = true
    }
    override fun getViewModelClass(): Class<CounterViewModel> = CounterViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * Acts only when all of these hold: the flow has not started, the permission is known to be
     * missing, StepStatusMonitor is waiting for it, and the window has focus. If the permission
     * has since been granted, step tracking starts for the selected date. Otherwise the first
     * attempt shows the explanation dialog and records that it was shown; later attempts go
     * straight to PermissionDialog.
     */
    fun ensureLocationPermission() {
        if (!permissionFlowStarted && permissionMissing == true && StepStatusMonitor.awaitingPermission && hasWindowFocus) {
            // From Android Q onward this is a runtime permission check. On older versions the
            // stored activityPermissionGranted flag stands in for it. onCreate and onResume repeat
            // the same check.
            val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(
                    this, StringDecoder.decode("", "")
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                SettingsStore.get(this).activityPermissionGranted
            }
            if (hasPermission) {
                StepStatusMonitor.startStepTracking(this, dateHolder.selectedDate)
            } else {
                val dateMillis = dateHolder.selectedDate
                if (SettingsStore.get(this).stepDialogShown) {
                    PermissionDialog.show(supportFragmentManager)
                } else {
                    SettingsStore.get(this).stepDialogShown = true
                    WhyNeedPermissionDialog.show(supportFragmentManager, dateMillis)
                }
            }
            // Set on every path through the block, so a grant, a dialog or a skip all count as the
            // single attempt.
            permissionFlowStarted = true
        }
    }
    override fun getLoadingLayoutId(): Int = R.layout.layout_dialog_loading_with_text

    /**
     * A primaryCount of 0 reports the daily page. Any other value, including a missing view model
     * or value, reports the Mine page. The current page is left before the new one is entered, so
     * the tracker's enter and leave calls stay paired.
     */
    fun trackPageView() {
        val tracker = AnalyticsApp.getInstance()
        val isDate = viewModel?.primaryCount?.value == 0
        val pageName = if (isDate) HomeDailyFragment::class.java.simpleName else MineFragment::class.java.simpleName
        tracker.leavePage(tracker.currentPage)
        tracker.enterPage(pageName)
    }

    /**
     * Runs once per saved state. launchCount++ returns the value before the increment, so a stored
     * 5 gives openCount 5, shows the prompt and stores 6. The rating prompt appears only when
     * openCount is 1, 5 or 10, the app is not rated, and the prompt has been shown fewer than two
     * times. In that case the method returns early, and the notification request waits for
     * onFinished, which the prompt's callbacks receive. In every other case notifications are
     * requested straight away.
     */
    fun showStartupDialogs() {
        if (!dialogShown) {
            dialogShown = true
            Logger.log(StringDecoder.decode("", ""))
            val onFinished: () -> Unit = { requestNotificationPermissions() }
            val settings = SettingsStore.get(this)
            val openCount = settings.launchCount++
            if (openCount == 1 || openCount == 5 || openCount == 10) {
                val rated = Settings2.get(this).rated
                if (!rated && Settings2.get(this).rateShownCount < 2) {
                    RateGuideFragment().apply {
                        setFullScreen()
                        // The same BooleanRef and onFinished go to both the good-rating action and
                        // the dismiss listener.
                        val handled = Ref.BooleanRef()
                        onGoodRating = RateConfirmAction(handled, this@MainActivity, onFinished)
                        onNeedsWork = DismissAction(this@MainActivity)
                        dismissListeners.add(RateDismissAction(handled, onFinished))
                    }.show(supportFragmentManager)
                    return
                }
            }
            requestNotificationPermissions()
        }
    }

    /**
     * Only item ids 3 and 4 can ask WaterActivity to record. With a positive foodTime, recording
     * happens only if that time differs from the stored lastHandledTime. For example, item 4 with
     * time 500 and a stored 500 launches with needRecord false. Item 4 with time 600 stores 600
     * and launches with true. Item 3 with time -1 skips the comparison and stays true. Any
     * exception is printed and the launch is abandoned.
     */
    fun openWaterAction(itemId: Int, foodTime: Long) {
        var needRecord = itemId == 3 || itemId == 4
        try {
            if (needRecord && foodTime > 0) {
                needRecord = foodTime != SettingsStore.get(this).lastHandledTime
            }

            if (itemId == 4 && needRecord) {
                // Only item 4 stores its time, so only that path suppresses a repeat of the same
                // value.
                SettingsStore.get(this).lastHandledTime = foodTime
            }

            WaterActivity.Launcher.start(this, itemId, -1L, needRecord, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Initializes Firebase first, so the storage calls that follow have an app instance. An empty
     * uid (no helper, no user, or no id) is reported through the controller listener's onFailed,
     * and nothing else happens. Otherwise the old upload timer and both running tasks are
     * cancelled before new tasks are built for the account. Only the download is started here.
     */
    fun restartSync() {
        val accountId = accountHelper?.auth?.currentUser?.uid.orEmpty()
        val controller = actionRouter
        val context = controller.context
        FirebaseApp.initializeApp(context)
        FirebaseStorage.getInstance()
        if (accountId.isEmpty()) {
            controller.listener?.onFailed(StringDecoder.decode("", ""))
        } else {
            // When StepStatusMonitor's counterState is 1, a broadcast is sent. setPackage limits
            // it to this app's own receivers.
            if (StepStatusMonitor.counterState == 1) {
                val broadcast = Intent(StringDecoder.decode("", ""))
                broadcast.setPackage(context.packageName)
                context.sendBroadcast(broadcast)
            }
            controller.uploadTask?.let {
                it.timer.cancel()
                it.runningTask?.cancel()
            }
            controller.downloadTask?.runningTask?.cancel()
            controller.uploadTask = UploadTask(accountId, controller)
            controller.downloadTask = DownloadTask(accountId, controller)
            controller.downloadTask?.start()
        }
    }

    /**
     * Request code 1501 carries the Google sign-in result. Loading is hidden and the divider is
     * set to 8, which is View.GONE. A successful account is passed to signInWithGoogle. A null
     * account throws inside the try and is reported through the generic catch. Code 601 with
     * result 602 shows SuccessDialog instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1501) {
            lastResultTime = System.currentTimeMillis()
            viewModel?.showLoading(false)
            binding?.dividerView?.visibility = 8
            val helper = accountHelper
            if (helper != null) {
                val listener = helper.callback
                listener?.warn(StringDecoder.decode("", ""))
                if (requestCode == 1501) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        val account = task.getResult(ApiException::class.java)
                        helper.signInWithGoogle(account!!)
                    } catch (e: ApiException) {
                        // Status 12501 pauses the listener instead of reporting an error. Every
                        // other status is reported together with its message.
                        if (e.statusCode == 12501) {
                            listener?.pause()
                        } else {
                            e.printStackTrace()
                            listener?.report(StringDecoder.decode("", "") + e.message)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        listener?.report(StringDecoder.decode("", "") + e.message)
                    }
                }
            }
        }
        if (requestCode == 601 && resultCode == 602) {
            SuccessDialog.Factory
                .create(this)
                .show()
        }
    }

    /**
     * While the overlay tab bar is visible (0 is View.VISIBLE), back posts busy=true, which the
     * busy observer uses to hide the bar. The back press is consumed and does not close the
     * activity.
     */
    override fun onBackPressed() {
        if (binding?.tabBarView?.visibility == 0) {
            viewModel?.busy?.postValue(true)
            trackPageView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val flag = this.intent
        if (flag.getBooleanExtra(EXTRA_FLAG, false)) {
            StringDecoder.sendEvent(this, StringDecoder.decode("", ""))
        }
        ReminderIntents.scheduleReminders(this)

        AdShowCounter.prepare(this)
        FastingApp.getInstance().resources.changeLanguage(Locale.ENGLISH)
        // The singleton is created on demand, then attached to this activity together with the
        // explore tab. onDestroy detaches it using the same lazy creation.
        if (StateSingleton.instance == null) {
            StateSingleton.instance = StateSingleton()
        }
        StateSingleton.instance!!.attach(this, binding?.exploreTab)
        val settings = SettingsStore.get(this)
        // Records the first-open page once. The stored firstOpenLogged flag keeps it from
        // repeating on later launches.
        if (!settings.hasLoggedFirstOpen()) {
            settings.firstOpenLogged = true
            with(AnalyticsApp.getInstance()) {
                enterPage(StringDecoder.decode("", ""))
                leavePage(currentPage)
            }
        }
        // Clears translucent status, lets content lay out behind the status bar with dark icons,
        // and gives the bar a transparent colour of 0 drawn by the window.
        val window = window
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (StatusBarMode.LIGHT == StatusBarMode.LIGHT) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0
        }

        // Only count values greater than fragments.size open the overlay; values 0 to 2 change
        // nothing here. The label shows the selected date. Day is date%100, month is the middle
        // two digits minus one because Calendar months start at 0, and year is the leading digits.
        // clear() zeroes the time fields, so timeInMillis is the start of that day.
        viewModel?.count?.observe(this, MenuRequestObserver(2) { index: Int ->
            if (index > fragments.size) {
                val n = binding
                if (n != null) {
                    // currentDate is encoded as yyyyMMdd
                    val date = dateHolder.selectedDate
                    val calendar = Calendar.getInstance()
                    val day = (date % 100).toInt()
                    val month = (date / 100 % 100).toInt() - 1
                    val year = (date / 10000 % 10000).toInt()
                    calendar.clear()
                    calendar.set(year, month, day)
                    n.tabLabel.text = DateTimeUtils.getDateText(this, calendar.timeInMillis)
                    val view = n.tabBarView
                    view.setBgAnimStyle(MainTabContainerView.AnimStyle.BOUNCE)
                    view.setBounceBgColor(resources.getColor(R.color.black_alpha78))
                    view.visibility = View.VISIBLE
                    // The bar is made visible first, and its show animation runs 50 ms later.
                    view.postDelayed(ShowAnimRunnable(view), 50L)
                }
            }
        })

        // Shows the fragment at the given index and hides the others. Values at or above
        // fragments.size are ignored. Two integrity checks run before the switch.
        viewModel?.primaryCount?.observe(this, OnTabSelectListener(3) { index: Int ->
            if (index < fragments.size) {
                val divisor = 2L
                // Compares part of SignatureGuard's signature string with an expected byte array.
                // When the current millisecond is even, only bytes 0 up to a random index in the
                // first half are compared. result becomes 0x8000000 when every compared byte
                // matches and 16 on the first mismatch, so the xor is non-zero only on a mismatch.
                // On odd milliseconds the whole arrays are compared. A mismatch or any exception
                // calls fail().
                try {
                    val signature = SignatureGuard.signature(this).substring(2261, 2292)
                    val bytes = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % divisor == 0L) {
                        val last = SignatureGuard.random.nextInt(bytes.size / 2)
                        var position = 0
                        var result = 0
                        while (true) {
                            if (position > last) {
                                result = 0x8000000
                                break
                            }
                            if (bytes[position] != expected[position]) {
                                result = 16
                                break
                            }
                            position++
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
                // Same comparison as above, against PackageGuard's signature string at a different
                // offset.
                try {
                    val signature = PackageGuard.signature(this).substring(1803, 1834)
                    val bytes = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % divisor == 0L) {
                        val last = PackageGuard.random.nextInt(bytes.size / 2)
                        var position = 0
                        var result = 0
                        while (true) {
                            if (position > last) {
                                result = 0x8000000
                                break
                            }
                            if (bytes[position] != expected[position]) {
                                result = 16
                                break
                            }
                            position++
                        }
                        if ((result xor 0x8000000) != 0) {
                            PackageGuard.fail()
                        }
                    } else if (!Arrays.equals(expected, bytes)) {
                        PackageGuard.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    PackageGuard.fail()
                }
                // For each slot, a fragment already registered under that slot's tag but not the
                // instance in the list (for example, one the FragmentManager restored from saved
                // state) is removed and logged. Every slot except the chosen one is hidden.
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                fragments.forEachIndexed { position, fragment ->
                    val existing = fragmentManager.findFragmentByTag(StringDecoder.decode("", "") + position)
                    if (existing != null && existing !== fragment) {
                        transaction.remove(existing)
                        CrashLog.log(StringDecoder.decode("", "") + position)
                    }
                    if (index != position) {
                        transaction.hide(fragment)
                    }
                }
                val tag = StringDecoder.decode("", "") + index
                val current = fragmentManager.findFragmentByTag(tag)
                val target = fragments[index]
                // An instance already added under its tag is simply shown. A BaseFragment whose
                // recorded tag already matches is shown without being added again. Anything else
                // is added to the container under the tag, which is then recorded on the fragment.
                if (current != null && current === fragments[index]) {
                    CrashLog.log(StringDecoder.decode("", "") + index + StringDecoder.decode("", ""))
                    transaction.show(current)
                } else {
                    if (target is BaseFragment && target.fragmentTag == tag) {
                        CrashLog.log(StringDecoder.decode("", "") + index + StringDecoder.decode("", ""))
                    } else {
                        CrashLog.log(
                            StringDecoder.decode("", "") + index + StringDecoder.decode("", "") + target.isAdded +
                                    StringDecoder.decode("", "") + target.hashCode()
                        )
                        transaction.add(R.id.fragment_container, target, tag)
                        if (target is BaseFragment) {
                            target.fragmentTag = tag
                        }
                    }
                    transaction.show(target)
                }
                // commit() can throw, for example after the state has been saved. The error is
                // logged and reported instead of crashing the activity.
                try {
                    transaction.commit()
                } catch (e: Exception) {
                    CrashLog.log(StringDecoder.decode("", "") + index)
                    CrashLog.report(e)
                    e.printStackTrace()
                }
                // The first selection after creation is not counted as an ad show; later
                // selections are.
                if (!suppressResume) {
                    AdShowCounter.onShow(this)
                }
                suppressResume = false
            }
        })
        // Only true acts. It rotates the bar's rotateView back to 0 over animDuration and hides
        // the bar. False changes nothing.
        viewModel?.busy?.observe(this, OverlayVisibilityObserver(3) { visible: Boolean ->
            if (visible) {
                binding?.tabBarView?.run {
                    rotateView?.animate()?.rotation(0f)?.setDuration(animDuration)?.start()
                    visibility = View.GONE
                }
            }
        })
        // Binding variable 7. Every action is forwarded to updateCount. Action 10 also moves the
        // tracked page.
        setVariable(7, ActivityHandler { _, action ->
            viewModel?.updateCount(action)
            if (action == 10) {
                with(AnalyticsApp.getInstance()) {
                    leavePage(currentPage)
                    enterPage(StringDecoder.decode("", ""))
                }
            }
        })
        // Binding variable 6. Actions 102 to 105 open food search with meal indices 0 to 3. Action
        // 106 opens water for the start of lastUpdated's day, or -1 when lastUpdated is -1. Action
        // 107 opens weight for lastUpdated's date key, or today's. Action 108 opens sports.
        // Actions from 102 up count an ad show. Every action sets busy, which closes the overlay.
        // Actions 100 and 101 only update page tracking.
        setVariable(6, TabListener { _, action ->
            viewModel?.let {
                when (action) {
                    102 -> FoodSearchActivity.Launcher.start(this, 0, it.lastUpdated)
                    103 -> FoodSearchActivity.Launcher.start(this, 1, it.lastUpdated)
                    104 -> FoodSearchActivity.Launcher.start(this, 2, it.lastUpdated)
                    105 -> FoodSearchActivity.Launcher.start(this, 3, it.lastUpdated)
                    106 -> WaterActivity.Launcher.start(
                        this,
                        9,
                        if (it.lastUpdated == -1L) -1L else CalendarUtils.toDayStart(CalendarUtils.toCalendar(it.lastUpdated, 2))
                    )
                    107 -> DailyWeightActivity.Companion.start2(
                        this,
                        true,
                        if (it.lastUpdated == -1L) CalendarUtils.toDateKey(System.currentTimeMillis()) else CalendarUtils.toDateKey(it.lastUpdated),
                        true
                    )

                    108 -> SportsSearchActivity.start(this, it.lastUpdated, -1)
                }
                if (action >= 102) {
                    AdShowCounter.onShow(this)
                }
                it.busy.value = true
            }
            if (action == 100 || action == 101) {
                trackPageView()
            }
            AnalyticsApp.getInstance().leavePage(StringDecoder.decode("", ""))
        })

        // The saved flags are restored before the intent check below, so a recreated activity sees
        // intentHandled and skips the intent.
        savedInstanceState?.let {
            restoreState(it)
        }

        if (!this.intentHandled) {
            handleIntent(intent)
        }

        // accountHelper starts null, so on each instance this setup runs in its first onCreate.
        if (accountHelper == null) {
            LiveEventBus.get<Any?>(StringDecoder.decode("", "")).observe(this, SyncEventObserver(this, 3))
            accountHelper = GoogleSignInHelper(this, BackupListenerImpl(this))
            val store = LongPrefStore.get(this)
            val context = store.context
            val prefName = store.prefName
            // Every stored entry is copied into the store's in-memory cache. Each value must be a
            // Long; any other type makes the cast throw.
            val all = TextViewUtils.migrateSharedPreferences(context, prefName).getSharedPreferences(prefName, 0).all
            for ((key, value) in all) {
                val time = value as Long
                store.cache[key] = time
            }
            SyncScheduler.refreshIfSignedIn(SyncScheduler.getInstance(this))
        }

        // Marked handled even when handleIntent was skipped, so the saved state always reports
        // true after onCreate.
        intentHandled = true
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decode("", ""))
            addAction(StringDecoder.decode("", ""))
            addAction(StringDecoder.decode("", ""))
        }
        // The receiver is kept in the field so that onDestroy can unregister it.
        TimeFormatReceiver(this).let {
            receiver = it
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(it, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(it, filter)
            }
        }
        AppSession.create(this).exitApp()
        binding?.root?.postDelayed(ActionRunnable(this, 2), 1000L)
        // Runs once per saved state. If consent was accepted and checkConsent returns true, the
        // consent flow starts and gets a reset callback. Otherwise the startup dialogs are shown
        // directly.
        if (!startupChecked) {
            startupChecked = true
            if (ConsentFlow.consentAccepted && ConsentFlow.checkConsent(this)) {
                ConsentManager.initConsent(this)
                ConsentFlow.onResetCallback = MainResetLambda(this@MainActivity)
            } else {
                showStartupDialogs()
            }
        }
        // Runs once, just before tabTitle is first drawn, when its height is known.
        binding?.tabTitle?.let {
            OneShotPreDrawListener.add(it, ActivityMarginAdjuster(it, this))
        }
        val currentWeight = SettingsStore.get(this).currentWeight()
        val delegate = SettingsDelegate.get(this)

        // A stored weight of zero or less means none is set yet, so the start weight is loaded and
        // SliderChangeAction is notified.
        if (currentWeight <= 0.0f) {
            WeightRepository.loadStartWeightAndNotify(WeightRepository.getInstance(this), true, true, l = SliderChangeAction(this, delegate))
        }
        binding?.dividerView?.setOnClickListener(IndexClickListener(1))
        LiveEventBus.get<Any?>(StringDecoder.decode("", "")).observe(this, BackupCallback(this, 2))
        // permissionMissing is computed last. ensureLocationPermission reads it once the window
        // gains focus.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                this, StringDecoder.decode("", "")
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            SettingsStore.get(this).activityPermissionGranted
        }
        permissionMissing = !hasPermission
    }

    /**
     * Unregistering is wrapped in try/catch. This also covers a receiver that was never assigned,
     * because reading an uninitialized lateinit field throws an exception that is caught here.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (StateSingleton.instance == null) {
            StateSingleton.instance = StateSingleton()
        }
        StateSingleton.instance!!.detach(this)
        viewModel?.onDestroyed()
        dialog?.dismissSafely()
        dialog = null
    }

    /**
     * Mirrors onResume: when the view model reports isFull, the page entered there is left here.
     * Nothing happens before the first tab switch.
     */
    override fun onPause() {
        super.onPause()
        if (!suppressResume) {
            viewModel?.takeIf { it.isFull() }?.let {
                AnalyticsApp.getInstance().leavePage(StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Page tracking runs before super.onResume. When isFull is false, the current fragment is told
     * it is visible again. primaryCount must then hold 0 or 1, because it indexes fragments
     * directly.
     */
    override fun onResume() {
        if (!suppressResume) {
            if (viewModel?.isFull() == true) {
                AnalyticsApp.getInstance().enterPage(StringDecoder.decode("", ""))
            } else {
                viewModel?.primaryCount?.value?.let { fragments[it].onHiddenChanged(false) }
            }
        }
        super.onResume()
        try {
            (getSystemService(StringDecoder.decode("", "")) as? NotificationManager)?.cancel(6122)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so a change in any of them
        // means the calendar day has changed since the last resume.
        val now = Calendar.getInstance()
        val isToday = now[1] == today[1] &&
            now[2] == today[2] &&
            now[5] == today[5]
        if (!isToday) {
            today = Calendar.getInstance()
            if (AppBootstrap.enabled) {
                StringDecoder.decode("", "")
            }
        }
        // Double-checked creation of the shared FlagHolder under its lock, so that concurrent
        // first calls build a single instance. It is refreshed on every resume.
        var flagHolder = FlagHolder.instance
        if (flagHolder == null) {
            synchronized(FlagHolder) {
                flagHolder = FlagHolder.instance
                if (flagHolder == null) {
                    flagHolder = FlagHolder()
                    FlagHolder.instance = flagHolder
                }
            }
        }
        flagHolder!!.refresh(this)

        // When step counting is not disabled, the step service is started on every resume that
        // finds the permission granted.
        if (!SettingsStore.get(this).isStepServiceDisabled()) {
            val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(
                    this, StringDecoder.decode("", "")
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                SettingsStore.get(this).activityPermissionGranted
            }
            if (hasPermission) {
                StepStatusMonitor.startStepService(this)
            }
        }

        // Reached after coming back from the settings screen. If the permission is now granted,
        // the service starts and an event with the value true is posted.
        if (stepPermissionRequested) {
            stepPermissionRequested = false
            val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(
                    this, StringDecoder.decode("", "")
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                SettingsStore.get(this).activityPermissionGranted
            }
            if (hasPermission) {
                StepStatusMonitor.startStepService(this)
                LiveEventBus.get<Boolean>(StringDecoder.decode("", "")).post(true)
            }
        }

        ensureLocationPermission()

        // Same comparison pattern as in the tab observer, this time against InstallGuard's
        // signature string.
        try {
            val signature = InstallGuard.signature(this).substring(92, 123)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val last = InstallGuard.random.nextInt(bytes.size / 2)
                var position = 0
                var result = 0
                while (true) {
                    if (position > last) {
                        result = 0x8000000
                        break
                    }
                    if (bytes[position] != expected[position]) {
                        result = 16
                        break
                    }
                    position++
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
        ActivityHooks.onResume(this)

        // Each reminder switch is set to whether exact alarms and notifications are both allowed.
        // Only switches that differ are written; for example, canSchedule false with meal on turns
        // meal off and leaves already-off switches alone.
        if (permissionChecked) {
            val canSchedule = ExactAlarmUtils.canScheduleExactAlarms2(this) &&
                    NotificationManagerCompat.from(this).areNotificationsEnabled()
            val settings = Settings2.get(this)
            val mealOn = settings.isMealReminderOn()
            val waterOn = settings.isWaterReminderOn()
            val weightOn = settings.isWeightReminderOn()
            if (canSchedule != mealOn) {
                settings.setMealReminderOn(canSchedule)
            }

            if (canSchedule != waterOn) {
                settings.setWaterReminderOn(canSchedule)
            }

            if (canSchedule != weightOn) {
                settings.setWeightReminderOn(canSchedule)
            }
        }

    }

    /**
     * Action 101 does nothing and leaves the extras unchanged. Action 103 opens item 4 with the
     * intent's id, so a repeated id is not recorded twice. Action 102 opens item 5. Any other
     * action chooses item 2 or 3 by matching the source extra. Afterwards the action is reset to
     * -1 and the source extra is cleared, so handling the same intent again opens nothing.
     */
    fun handleIntent(flag: Intent?) {
        when (flag?.getIntExtra(EXTRA_ACTION, -1)) {
            101 -> {

            }

            else -> {
                val type = flag?.getIntExtra(EXTRA_ACTION, -1)
                val from = flag?.getStringExtra(StringDecoder.decode("", ""))
                val id = (flag?.getLongExtra(EXTRA_ID, -1) ?: -1L)
                when (type) {
                    103 -> openWaterAction(4, id)
                    102 -> openWaterAction(5, -1)
                    else -> if (StringDecoder.decode("", "") == from) {
                        openWaterAction(2, -1)
                    } else if (StringDecoder.decode("", "") == from) {
                        openWaterAction(3, -1)
                    }
                }
                flag?.run {
                    putExtra(EXTRA_ACTION, -1)
                    putExtra(StringDecoder.decode("", ""), "")
                }
            }
        }
    }

    /**
     * Returns at once if notifications are already enabled. From Android 13 onward, the first call
     * requests the permission from the system and clears the first-request flag. Later calls, and
     * all calls on older versions, show NotificationTurnOnFragment if notifications were asked
     * about before, and NotificationPermissionDialog otherwise.
     */
    fun requestNotificationPermissions() {
        StringDecoder.decode("", "")
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (SettingsStore.get(this).firstNotificationRequest) {
                SettingsStore.get(this).firstNotificationRequest = false
                PermissionRequest(this).apply {
                    permission(StringDecoder.decode("", ""))
                    request(object : StateListener {
                        // Creates the notification channel whatever the answer. On Android 14 and
                        // above, if exact alarms cannot be scheduled, permissionChecked is set so
                        // that onResume brings the reminder switches into line.
                        override fun onStateChanged(isChanged: Boolean) {
                            NotificationHelper.createChannel(this@MainActivity)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                                !permissionChecked &&
                                !ExactAlarmUtils.canScheduleExactAlarms2(this@MainActivity)
                            ) {
                                permissionChecked = true
                            }
                        }

                        override fun onItemsChanged(
                            items: ArrayList<Any>,
                            isChanged: Boolean
                        ) {
                            // A changed result is stored as a denial.
                            if (isChanged) {
                                SettingsStore.get(this@MainActivity).markNotificationDenied()
                            }
                        }
                    })
                }
            } else if (SettingsStore.get(this).notificationAsked) {
                NotificationTurnOnFragment.show(this.supportFragmentManager)
            } else {
                NotificationPermissionDialog.show(supportFragmentManager)
            }
        } else if (SettingsStore.get(this).notificationAsked) {
            NotificationTurnOnFragment.show(this.supportFragmentManager)
        } else {
            NotificationPermissionDialog.show(supportFragmentManager)
        }
    }

    /**
     * Called from both onCreate and onRestoreInstanceState. Missing keys default to false, except
     * permissionChecked, which keeps its current value.
     */
    fun restoreState(saved: Bundle) {
        dialogShown = saved.getBoolean(StringDecoder.decode("", ""), false)
        startupChecked = saved.getBoolean(StringDecoder.decode("", ""), false)
        intentHandled = saved.getBoolean(StringDecoder.decode("", ""), false)
        permissionChecked = saved.getBoolean(StringDecoder.decode("", ""), permissionChecked)
    }

    /**
     * Every new intent is handled. Unlike onCreate, this path does not check intentHandled.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreState(savedInstanceState)
    }

    /**
     * Must write the same four keys that restoreState reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(StringDecoder.decode("", ""), dialogShown)
        outState.putBoolean(StringDecoder.decode("", ""), startupChecked)
        outState.putBoolean(StringDecoder.decode("", ""), intentHandled)
        outState.putBoolean(StringDecoder.decode("", ""), permissionChecked)
    }

    /**
     * Gaining focus can complete the conditions that ensureLocationPermission waits for.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hasWindowFocus = hasFocus
        ensureLocationPermission()
    }

    /**
     * Accepts a MealTypes value and ignores it.
     */
    class NoOpCallback : (MealTypes) -> Unit {
        override fun invoke(mealTypes: MealTypes) {
        }
    }

    /**
     * Listener passed to actionRouter. restartSync calls onFailed when no account id is available.
     */
    private class ActivityLogSink : BackupListener {
        override fun onFailed(message: String) {
            androidx.datastore.preferences.protobuf.e_2.m(
                "", "", StringDecoder.decode("", "") + message, "", "", StringDecoder.decode("", "")
            )
        }

        override fun onSucceeded() {
            StringDecoder.decode("", "")
        }

        override fun onStarted() {
            StringDecoder.decode("", "")
        }
    }

    /**
     * Sets tabBottomDivider's bottom margin to a third of the anchor's height, and tabDivider's to
     * that amount minus dp_4. For example, a 90 px anchor with dp_4 at 12 px gives 30 and 18.
     * Views whose layout params are not margin params are left unchanged.
     */
    private class ActivityMarginAdjuster(
        private val anchor: View,
        private val activity: MainActivity
    ) : Runnable {
        override fun run() {
            activity.binding?.tabBottomDivider?.run {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = anchor.height / 3
            }
            activity.binding?.tabDivider?.run {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                    (anchor.height / 3 - activity.resources.getDimension(R.dimen.dp_4)).toInt()
            }
        }
    }

    /**
     * Holds the intent extra keys that handleIntent and onCreate read, plus a launcher.
     */
    companion object Launcher {
        @JvmField
        val EXTRA_ACTION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ID = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_FLAG = StringDecoder.decode("", "")

        /**
         * With isClearTop, the intent's flags are replaced by FLAG_ACTIVITY_CLEAR_TASK. fromAd is
         * always stored as a boolean extra.
         */
        fun start2(context: Context, isClearTop: Boolean, fromAd: Boolean) {
            val intent = Intent(context, MainActivity::class.java)
            if (isClearTop) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            intent.putExtra(StringDecoder.decode("", ""), fromAd)
            context.startActivity(intent)
        }
    }

    /**
     * Bound as binding variable 6. Its action codes are dispatched in onCreate.
     */
    fun interface TabListener {
        fun onAction(view: View, action: Int)
    }

    /**
     * Bound as binding variable 7. Each action is forwarded to updateCount.
     */
    fun interface ActivityHandler {
        fun onAction(view: View, action: Int)
    }
}
