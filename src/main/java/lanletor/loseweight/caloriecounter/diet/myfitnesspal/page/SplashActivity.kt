/*
 * Runs the splash screen: it plays a Lottie animation while the mobile ads SDK starts and the
 * shared RewardAdManager loads an ad, then opens either CalculateProcessActivity or MainActivity.
 * onCreate stops early and shows a blocking dialog when Decoder is not loaded. Otherwise it
 * registers this activity as the LifecycleListener and adds SplashAdsCallbacks, whose calls to
 * showAdThenToNextPage and goToNextPage lead into scheduleShowSplashAd and navigateToNextPage. The
 * boolean fields, which survive recreation through the saved-state bundle, are shared by the
 * lifecycle, focus and ad paths and gate navigateToNextPage. On the devices isLimitedDevice
 * reports, window focus changes post switchRunnable on a delay instead.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.protobuf.e_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import adinit.AdInitListener
import ads.AdShowCounter
import ads.RewardAdManager
import app.bridge.LifecycleListener
import app.dispatch.PermissionChecker
import app.ezhealth.decode.Decoder
import app.io.DismissListener
import app.io.StoreRedirectListener
import app.oldstore.SettingsStore
import app.prefs.NotificationHelper
import app.tasks.SwitchRunnable
import app.util2.ConsentManager
import app.util2.StatusBarHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import strings.AppUtils
import common.FlagReader
import app.coroutines.CoroutineUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.CalculateProcessActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import debug.DebugFlags
import app.listeners.AnimationUpdateHandler
import app.listeners.ContextLogErrorAction
import app.listeners.ContextLogInfoAction
import app.listeners.NoOpCallback
import app.listeners.SplashAdsCallbacks
import app.listeners.VerifyStorageCoroutine
import sync.SyncManager

class SplashActivity : AppCompatActivity(), LifecycleListener {
    /**
     * Set to true in showSplashAdNow just before the ad is shown; either this or
     * gotoNextPageForAdsLoadFailed must be true for navigateToNextPage to proceed.
     */
    var isShowed: Boolean = false
    /**
     * Read by onResume, onWindowFocusChanged, goToNextPage and navigateToNextPage as the
     * ad-load-failed path; within this class it is assigned only in onRestoreInstanceState.
     */
    var gotoNextPageForAdsLoadFailed: Boolean = false
    /**
     * Zero until startAnimation runs; isAnimFinished ignores elapsed time while it is zero.
     */
    var animStartTime: Long = 0
    /**
     * Must be true for checkNextPage, showSplashAdNow and navigateToNextPage to act; set by
     * onPause and onWindowFocusChanged.
     */
    var activityHasFocus: Boolean = false
    var isPausedOnce: Boolean = false
    var isPagePause: Boolean = false
    var lottieView: LottieAnimationView? = null
    /**
     * Minimum splash time in milliseconds, also used as the upper bound of the delay in
     * scheduleShowSplashAd.
     */
    val minDurationMs: Int = 2000
    /**
     * Posted on lottieView from onWindowFocusChanged and removed again when a limited device loses
     * focus.
     */
    val switchRunnable: Runnable = SwitchRunnable(this, 3)
    var hasGone: Boolean = false
    var isAskForPermission: Boolean = false

    /**
     * Within this class it is assigned only from saved state; isAnimFinished also counts elapsed
     * time, so the page can move on without it.
     */
    var isAnimEnd: Boolean = false
    /**
     * The pending delayed ad show; it is cancelled before each reschedule, in onPause and in
     * onDestroy, so at most one is pending.
     */
    var nextPageJob: Job? = null
    /**
     * True when the activity is recreated from saved state; onResume then skips the ad-load-failed
     * navigation.
     */
    var hasBundle = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views inflated afterwards.
        setTheme(R.style.LightTheme)
        super.onCreate(savedInstanceState)
        AppUtils.decode(
            "",
            ""
        )
        AppUtils.decode(
            "",
            ""
        )
        AppUtils.decode(
            "",
            ""
        )
        setContentView(R.layout.activity_splash)


        // The same settings flag later picks the destination in navigateToNextPage; this event is
        // logged only when that flag is false.
        if (!SettingsStore.getInstance(this).isFlagV0()) {
            AppUtils.logEvent(this, "new_splash")
        }

        lottieView = findViewById(R.id.lottie_view)

        SyncManager.startSync()


        AppUtils.decode(
            "",
            ""
        )

        // Registers this activity as the static listener; onDestroy clears it so a destroyed
        // activity is not kept.
        LifecycleListener.listener = this
        AdShowCounter.track(this)
        StatusBarHelper.Padding.applyTopPadding(this, R.id.status_bar_space)

        hasBundle = savedInstanceState != null
        var initOkay = true
        // When Decoder is not loaded, an analytics event is logged and a dialog is shown, and
        // onCreate returns before any ad setup.
        if (!Decoder.isLoaded) {

            val context = applicationContext
            val packageName = this.packageName
            initOkay = false
            val keys = arrayOf("content_type", "item_id")
            val values = arrayOf<String?>("load zoe error", packageName)
            if (context != null) {
                // A value of -1 means the flag has not been read yet; it is read once and cached
                // on Logger.
                if (Logger.analyticsEnabled == -1) {
                    Logger.analyticsEnabled = FlagReader.readInt(1, context, null, "enable_analytics")
                }
                if (Logger.analyticsEnabled == 1) {
                    try {
                        val params = Bundle()
                        // Walks the two key/value pairs in step; a null value skips its key.
                        for (index in 0 until 2) {
                            val value = values[index]
                            if (value != null) {
                                // event parameter values are capped at 100 characters
                                params.putString(
                                    Logger.formatKey(keys[index]),
                                    value.substring(0, Math.min(100, value.length))
                                )
                            }
                        }
                        FirebaseAnalytics.getInstance(context)
                            .logEvent(Logger.formatKey("select_content"), params)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.ks_dialog_content)
            builder.setPositiveButton(
                R.string.ks_dialog_btn_confirm,
                StoreRedirectListener(this)
            )
            builder.setNegativeButton(
                R.string.ks_dialog_btn_cancel,
                DismissListener()
            )
            // Not cancelable, so the dialog can only be closed with one of its two buttons.
            builder.setCancelable(false)
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }
        if (!initOkay) {
            return
        }

        val debugConfig = DebugFlags.Config()

        debugConfig.url = "https://ad.config.example/calorie_counter"

        // Failures during debug setup are printed and ignored so the splash continues.
        try {
            DebugFlags.init(this, debugConfig)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // When the check passes, consent is reset before it is set up again.
        if (ConsentManager.checkConsent(this)) {

            ConsentManager.resetConsent(this)
            ConsentManager.initConsent(this)

        }

        // Log and error handlers are assigned before the ads SDK starts, so early events reach
        // them.
        CoroutineUtils.adEvents.onLog = ContextLogInfoAction
        CoroutineUtils.adEvents.onError = ContextLogErrorAction
        val initListener = NoOpCallback
        try {
            if (DebugFlags.isEnabled) {
            }

            // Exceptions from starting the SDK are printed and do not stop the ad load below.
            MobileAds.initialize(this, AdInitListener(initListener))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The shared manager is created on first use; this null check is repeated before every
        // access in this class.
        if (RewardAdManager.instance == null) {
            RewardAdManager.instance = RewardAdManager()
        }
        val adsCallbacks = SplashAdsCallbacks(this)
        val listeners = RewardAdManager.instance!!.listeners
        // The contains check skips adding when the list already holds an equal callbacks object.
        if (!listeners.contains(adsCallbacks)) {
            listeners.add(adsCallbacks)
        }
        // Asks the shared manager to start loading; its callbacks reach this activity through
        // SplashAdsCallbacks and LifecycleListener.
        RewardAdManager.instance!!.loadIfIdle(this)
        // Runs in GlobalScope, so this work is not tied to the activity and onDestroy does not
        // cancel it.
        GlobalScope.launch { VerifyStorageCoroutine(this@SplashActivity).run() }
    }

    public override fun onDestroy() {
        super.onDestroy()
        LifecycleListener.listener = null
        // Cancels a pending delayed ad show so it cannot run after destruction.
        nextPageJob?.cancel(null)
    }

    public override fun onPause() {
        super.onPause()
        val msg = "SplashActivity adtag onPause" +
                " isShowed: $isShowed" +
                " isLimitedDevice: " + isLimitedDevice() +
                " isPausedOnce: $isPausedOnce" +
                " activityHasFocus: $activityHasFocus" +
                " isPagePause: $isPagePause" +
                " isAnimEnd: " + isAnimFinished()

        AppUtils.decode(
            "",
            ""
        )
        AppUtils.decode(
            "",
            ""
        )
        AppUtils.decode(
            "",
            ""
        )
        // Cancels any pending ad show so it does not start while the page is paused.
        nextPageJob?.cancel(null)
        // False only on a limited device before an ad has been shown; for example, an oppo phone
        // on API 31 with isShowed false loses focus here.
        activityHasFocus = !(isLimitedDevice() && !isShowed)
        if (!activityHasFocus) {
            AppUtils.decode(
                "",
                ""
            )
        }
        // On other devices isPausedOnce makes the next scheduleShowSplashAd wait a fixed 800 ms.
        if (isLimitedDevice()) {
            isPausedOnce = false
        } else {
            isPausedOnce = true
        }
        // Blocks checkNextPage, showSplashAdNow and navigateToNextPage until onResume clears it.
        isPagePause = true
    }

    public override fun onResume() {
        super.onResume()
        val msg = ("SplashActivity adtag onResume" +
                " isShowed: " + isShowed +
                " isLimitedDevice: " + isLimitedDevice() +
                " isPausedOnce: " + isPausedOnce +
                " activityHasFocus: " + activityHasFocus +
                " isPagePause: " + isPagePause +
                " isAnimEnd: " + isAnimFinished())

        AppUtils.decode(
            "",
            ""
        )
        AppUtils.decode(
            "",
            ""
        )
        AppUtils.decode(
            "",
            ""
        )
        isPagePause = false
        // Once an ad has been shown, coming back to this page tries to move on at once.
        if (isShowed) {
            navigateToNextPage()
        }
        // The ad-load-failed path runs only on non-limited devices, in a fresh start, after the
        // animation is finished, and only when the manager reports it is released.
        if (!isLimitedDevice() && !hasBundle && gotoNextPageForAdsLoadFailed && isAnimFinished()
        ) {
            if (RewardAdManager.instance == null) {
                RewardAdManager.instance = RewardAdManager()
            }
            if (RewardAdManager.instance!!.isReleased &&
                !isPagePause && activityHasFocus
            ) {
                navigateToNextPage()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Logger.debug(
            "SplashActivity adtag onWindowFocusChanged" +
                    " hasFocus: " + hasFocus +
                    " isShowed: " + isShowed +
                    " isLimitedDevice: " + isLimitedDevice() +
                    " isPausedOnce: " + isPausedOnce +
                    " activityHasFocus: " + activityHasFocus +
                    " isPagePause: " + isPagePause +
                    " isAnimEnd: " + isAnimFinished()
        )
        // On limited devices focus alone decides; an ad already shown also counts as focus.
        if (isLimitedDevice()) {
            isPausedOnce = false
            activityHasFocus = hasFocus || isShowed
            AppUtils.decode(
                "",
                ""
            )
            if (hasFocus) {
                // Delay for switchRunnable: 0 ms when an ad was shown, otherwise 2500 ms on vivo
                // and 1000 ms on other makers.
                val isNoRunButton = Build.MANUFACTURER.lowercase() == "vivo"
                // Without the animation view there is nothing to post on, so nothing is scheduled.
                lottieView ?: return
                lottieView?.postDelayed(
                    switchRunnable,
                    if (isShowed) 0L else if (isNoRunButton) 2500L else 1000L
                )
            } else {
                // Losing focus removes a switch that is still waiting.
                lottieView?.removeCallbacks(switchRunnable)
            }
        } else {
            // Other devices always count as focused; the switch is posted only once the animation
            // is finished or the ad load has failed.
            activityHasFocus = true
            Logger.debug(
                "SplashActivity adtag " +
                        "onWindowFocusChanged" +
                        " hasFocus: " + hasFocus +
                        " isAnimEnd(): " + isAnimFinished() +
                        " isGotoNextPageForAdsLoadFailed: " + gotoNextPageForAdsLoadFailed
            )
            if (hasFocus) {
                if (isAnimFinished() || gotoNextPageForAdsLoadFailed) {
                    lottieView?.post(switchRunnable)
                }
            }
        }
    }


    /** Starts the splash animation; its end, or minDurationMs after this, lets the page move on. */
    fun startAnimation() {
        animStartTime = System.currentTimeMillis()
        // The update handler is added before play so it sees the first frame.
        lottieView?.addAnimatorUpdateListener(AnimationUpdateHandler(this, 0))
        lottieView?.playAnimation()
    }

    fun createChannelIfNeeded() {
        AppUtils.decode("", "")
        val request = PermissionChecker(this)
        // The notification channel is created only when the permission check reports it as
        // granted.
        if (request.isGranted()) {
            NotificationHelper.createChannel(this)
        }
    }


    fun isAnimFinished(): Boolean {
        e_2.m(
            "KnNn",
            "",
            "SplashActivity adtag" +
                    " isAnimEnd: " + isAnimEnd +
                    " mAnimStartTime: " + animStartTime +
                    " System.currentTimeMillis()- mAnimStartTime: " + (System.currentTimeMillis() - animStartTime).toInt(),
            "LGFn",
            "",
            AppUtils.decode(
                "",
                ""
            )
        )
        // For example, with animStartTime 10000 and a current time of 11500 the elapsed 1500 ms is
        // below 2000 and it returns false; at 12000 it returns true. With animStartTime 0 only
        // isAnimEnd counts.
        return isAnimEnd || (animStartTime > 0L && (System.currentTimeMillis() - animStartTime).toInt() >= minDurationMs)
    }

    /**
     * Synchronized, so callbacks on different threads cannot both pass the check and start the
     * next page twice.
     */
    @Synchronized
    fun navigateToNextPage() {
        // Returns without navigating if it already ran, if neither an ad was shown nor the load
        // failed, if the minimum time has not passed, or if the page is unfocused or paused.
        if (hasGone || (!isShowed && !gotoNextPageForAdsLoadFailed) || !isAnimFinished() || !activityHasFocus || isPagePause
        ) {

            if (RewardAdManager.instance == null) {
                RewardAdManager.instance = RewardAdManager()
            }
            val adManager = RewardAdManager.instance!!
            val msg = ("SplashActivity adtag nextPage return" +
                    " hasGone: " + hasGone +
                    " isAdShowing: " + (adManager.isLoaded && adManager.shown) +
                    " !isAnimEnd: " + !isAnimFinished() +
                    " !activityHasFocus: " + !activityHasFocus +
                    " isPagePause: " + isPagePause)
            AppUtils.decode(
                "",
                ""
            )
            AppUtils.decode(
                "",
                ""
            )
            AppUtils.decode(
                "",
                ""
            )
            return
        }

        // With the flag false the calculation page opens with request code 0; otherwise
        // MainActivity opens.
        if (!SettingsStore.getInstance(this).isFlagV0()) {
            AppUtils.decode(
                "",
                ""
            )

            startActivityForResult(
                Intent(
                    this@SplashActivity,
                    CalculateProcessActivity::class.java
                )
                , 0
            )
        } else {

            MainActivity.start2(this, false, false)
        }
        // The fade transition must be set right after the new activity starts to apply to it.
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        AppUtils.decode(
            "",
            ""
        )
        AppUtils.decode(
            "",
            ""
        )
        AppUtils.decode(
            "",
            ""
        )
        finish()
        AppUtils.decode(
            "",
            ""
        )
        // Set last; because the method is synchronized, no second call can get past the check
        // above before it is set.
        hasGone = true
    }

    /**
     * A loaded ad that has not been shown yet is scheduled; otherwise the page moves on once the
     * animation is finished.
     */
    fun checkNextPage() {
        if (activityHasFocus && !isPagePause) {
            if (RewardAdManager.instance == null) {
                RewardAdManager.instance = RewardAdManager()
            }
            if ((RewardAdManager.instance!!.isLoaded && !RewardAdManager.instance!!.shown)) {
                scheduleShowSplashAd()
            } else {
                if (isAnimFinished()) {
                    navigateToNextPage()
                }
            }
        }
    }

    fun scheduleShowSplashAd() {
        nextPageJob?.cancel(null)

        // Time since startAnimation; when animStartTime is still 0 this is large, so the wait
        // below becomes 0.
        val preModDesugar = System.currentTimeMillis() - animStartTime
        // After a pause the wait is a fixed 800 ms and the flag is cleared; otherwise it is the
        // rest of minDurationMs, for example 1500 ms when 500 ms have passed, or 0 once 2000 ms
        // have passed.
        var delayTime: Long = if (isPausedOnce) {
            isPausedOnce = false
            800
        } else {
            if (preModDesugar >= minDurationMs) 0 else minDurationMs - preModDesugar
        }
        // Caps the wait at 2000 ms, which also bounds it if the clock moved backwards.
        delayTime = Math.min(delayTime, minDurationMs.toLong())
        // Runs in lifecycleScope, so the job ends with the activity as well as through
        // nextPageJob.
        nextPageJob = lifecycleScope.launch {
            delay(delayTime)
            showSplashAdNow()
        }
    }

    fun showSplashAdNow() {
        Logger.debug("SplashActivity adtag startShowSplash activityHasFocus: $activityHasFocus isPagePause: $isPagePause")
        // Focus and pause are checked again because either may have changed during the delay.
        if (activityHasFocus && !isPagePause) {
            if (RewardAdManager.instance == null) {
                RewardAdManager.instance = RewardAdManager()
            }
            Logger.debug(
                "SplashActivity adtag startShowSplash canShowAd: " +
                        (RewardAdManager.instance!!.isLoaded && !RewardAdManager.instance!!.shown)
            )
            if (RewardAdManager.instance == null) {
                RewardAdManager.instance = RewardAdManager()
            }
            if (RewardAdManager.instance!!.isLoaded && !RewardAdManager.instance!!.shown) {
                // isShowed is set first so navigateToNextPage passes its gate; the next page is
                // started and this one finished before the ad is shown.
                isShowed = true
                navigateToNextPage()
                Logger.debug("SplashActivity adtag startShowSplash showAd")

                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = RewardAdManager()
                }
                RewardAdManager.instance!!.show(this)
            }
        }
    }

    override fun showAdThenToNextPage() {
        lifecycleScope.launch {
            // The block runs again each time the activity comes back to RESUMED, and every run
            // reschedules, which cancels the previous job.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AppUtils.decode(
                    "",
                    ""
                )
                val isResume = AppUtils.decode(
                    "",
                    ""
                )
                AppUtils.decode(
                    "",
                    ""
                )
                AppUtils.decode(
                    "",
                    ""
                )
                scheduleShowSplashAd()
            }
        }
    }


    override fun goToNextPage() {
        lifecycleScope.launchWhenResumed {
            // Waits until resumed; after a failed load with the animation unfinished it returns,
            // leaving navigation to onResume or onWindowFocusChanged.
            if (gotoNextPageForAdsLoadFailed && !isAnimFinished()) return@launchWhenResumed
            navigateToNextPage()
        }
    }

    override fun onCreate2() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed, so the splash cannot be left with it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Keys must match those written in onSaveInstanceState; hasGone and hasBundle are not
        // stored.
        isShowed = savedInstanceState
            .getBoolean("ad_isShowed")
        gotoNextPageForAdsLoadFailed = savedInstanceState
            .getBoolean("ad_isGotoNextPageForAdsLoadFailed")
        activityHasFocus = savedInstanceState
            .getBoolean("ad_activityHasFocus")
        isPausedOnce = savedInstanceState.getBoolean("ad_isPausedOnce")
        isPagePause = savedInstanceState.getBoolean("ad_isPagePause")
        isAskForPermission = savedInstanceState.getBoolean("ad_isAskForPermission")
        isAnimEnd = savedInstanceState.getBoolean("ad_isAnimEnd")
        // Restoring the start time keeps the minimum-duration count going across recreation.
        animStartTime = savedInstanceState.getLong("ad_mAnimStartTime")
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each flag that gates navigation is saved under the key onRestoreInstanceState reads.
        outState.putBoolean("ad_isShowed", isShowed)
        outState.putBoolean(
            "ad_isGotoNextPageForAdsLoadFailed",
            gotoNextPageForAdsLoadFailed
        )
        outState.putBoolean("ad_activityHasFocus", activityHasFocus)
        outState.putBoolean("ad_isPausedOnce", isPausedOnce)
        outState.putBoolean("ad_isPagePause", isPagePause)
        outState.putBoolean("ad_isAskForPermission", isAskForPermission)
        outState.putBoolean("ad_isAnimEnd", isAnimEnd)
        outState.putLong("ad_mAnimStartTime", animStartTime)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The notification permission is asked for on the user's first start. */
        fun needsPermissionCheck(): Boolean = FastingApp.instance.isNewUser

        /**
         * True for oppo, vivo, realme and oneplus on API 30 to 32, and for meizu on any API level;
         * for example, a oneplus on API 33 gives false.
         */
        fun isLimitedDevice(): Boolean {
            if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 32) {
                if (Build.MANUFACTURER.lowercase() == "oppo"
                    || Build.MANUFACTURER.lowercase() == "vivo"
                    || Build.MANUFACTURER.lowercase() == "realme"
                    || Build.MANUFACTURER.lowercase() == "oneplus"
                ) {
                    return true
                }
            }
            if (Build.MANUFACTURER.lowercase() == "meizu") {
                return true
            }
            return false
        }
    }
}
