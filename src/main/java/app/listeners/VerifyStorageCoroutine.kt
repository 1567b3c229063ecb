/*
 * Measures free space on the data partition, then on the main thread either warns about low
 * storage or continues splash startup. A failed read counts as 0 MB. Below 20 MB a confirm dialog
 * reports the amount, with FetchCallback on the right button and finishing the splash on the left
 * button or on dismissal. Otherwise it settles the new-user flags, starts the animation, handles
 * notification permission once, and may start the step service.
 */
package app.listeners

import android.Manifest
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.core.app.NotificationManagerCompat
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp as App
import app.dialogs.CommonConfirmDialog.ConfirmDialogFactory
import app.text.PermissionRequest
import app.prefs.Settings
import app.startup.StepStatusMonitor
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body of SplashActivity.verifyZoeAndNext
class VerifyStorageCoroutine(private val activity: SplashActivity) {

    suspend fun run() {
        // 1) read free space on the data partition, in MB
        val availableMb = try {
            val stats = StatFs(Environment.getDataDirectory().path)
            val bytes = stats.availableBytes
            val k = 1024f
            // A Long divided by a Float gives a Float, so 15,728,640 bytes / 1024 / 1024 = 15.0
            // MB.
            bytes / k / k
        } catch (t: Throwable) {
            t.printStackTrace()
            // Zero falls below the threshold, so a failed read shows the dialog.
            0f
        }
        // 2) hand off to UI thread
        withContext(Dispatchers.Main) {
            // The check shows a dialog and touches views, which needs the main thread.
            SplashStorageCheckCoroutine(availableMb, activity).run()
        }
    }

    class SplashStorageCheckCoroutine(
        private val availableMb: Float,
        private val activity: SplashActivity
    ) {
        fun run() {
            // decide dialog vs proceed
            if (availableMb < 20f) {
                // show storage-space dialog
                val formatted = BigDecimal(availableMb.toDouble())
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toFloat()
                // For example, 12.345 rounds half-up to 12.35 before it goes into the message.
                val message = activity.getString(
                    R.string.remaining_storage_space_offering,
                    formatted.toString()
                )
                val dialog = ConfirmDialogFactory.create(R.string.label_oops, R.string.ok, null, message)
                dialog.setRightAction(FetchCallback(activity))
                dialog.setLeftAction(SplashFinishAction(activity))
                dialog.dismissListener = SplashDismissCallback(activity)
                dialog.show(activity.supportFragmentManager)
            } else {
                // enough space: continue startup
                val instance = App.instance
                // If settings are initialized, a true new-user flag is cleared before being
                // copied, so the instance sees false; otherwise the stored value is copied first
                // and then cleared.
                if (Settings.getInstance(App.appContext).isInitialized()) {
                    if (Settings.getInstance(App.appContext).isNewUser) {
                        Settings.getInstance(App.appContext).isNewUser = false
                    }
                }

                instance.isNewUser = Settings.getInstance(App.appContext).isNewUser

                if (instance.isNewUser) {
                    Settings.getInstance(App.appContext).isNewUser = false
                }

                val r = activity.lottieView
                // startAnimation runs later from the view's message queue, and not at all when
                // lottieView is null.
                r?.post { activity.startAnimation() }

                if (!activity.isAskForPermission) {
                    if (SplashActivity.needsPermissionCheck()) {
                        Settings.getInstance(activity).notificationFlag = false
                    }

                    // On Android 13 and later, when the check is needed and notifications are
                    // disabled, a POST_NOTIFICATIONS request is made and handled by
                    // SplashListener; in every other case the channel is created and the next page
                    // is checked directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && SplashActivity.needsPermissionCheck()
                    ) {
                        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                            Settings.getInstance(activity).notificationFlag = false
                            val req = PermissionRequest(activity)
                            req.permission(Manifest.permission.POST_NOTIFICATIONS)
                            req.request(SplashListener(activity))
                        } else {
                            activity.createChannelIfNeeded()
                            activity.checkNextPage()
                        }
                    } else {
                        activity.createChannelIfNeeded()
                        activity.checkNextPage()
                    }
                }

                // Set after the first pass, so any later run skips the permission and navigation
                // steps.
                activity.isAskForPermission = true

                val sms = StepStatusMonitor.StepHelper
                // The step service starts only when tracking is ready and the counter is not
                // switched off.
                if (sms.isStepTrackingReady(activity)) {
                    if (!Settings.getInstance(activity).isStepCounterOff()) {
                        sms.startStepService(activity)
                    }
                }
            }
        }
    }
}
