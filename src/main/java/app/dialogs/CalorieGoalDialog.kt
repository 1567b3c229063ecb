/*
 * Shows a full-screen, non-cancelable bottom dialog that can run a one-time setup on resume and
 * then dismiss itself. When shouldSetup is true, the first onResume creates the notification
 * channel if notifications are allowed. It then starts the step service and broadcasts a config
 * intent, but only when tracking is ready and counting is not paused. setupDone keeps later
 * resumes from repeating any of this.
 */
package app.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.binding.TitleBinding
import app.stepcounter.utils.StepUtils
import app.oldstore.SettingsStore
import app.prefs.NotificationHelper
import app.startup.StepStatusMonitor
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class CalorieGoalDialog : BaseBottomDialog() {

    /**
     * Public flag read only by maybeSendConfigBroadcast; while it is false, onResume does nothing
     * beyond the superclass call.
     */
    var shouldSetup = false
    var setupDone = false
    var retryCount = 0

    val binding: TitleBinding by lazy {
        DataBindingUtil.inflate<TitleBinding>(
            layoutInflater,
            R.layout.dialog_why_need_permission_notify,
            null,
            false
        )
    }

    init {
        cancelable = false
        setFullScreen()
    }

    override fun onResume() {
        super.onResume()

        maybeSendConfigBroadcast()
    }

    fun maybeSendConfigBroadcast() {
        if (!shouldSetup) return
        if (setupDone) return

        // Set before the activity check, so a resume with no activity still uses up the single
        // attempt and the setup is never retried.
        setupDone = true

        val context = activity ?: return

        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            NotificationHelper.createChannel(context)
        }

        // The service start and the config broadcast need both ready tracking and unpaused
        // counting; otherwise only the dismissal below runs.
        if (StepStatusMonitor.StepHelper.isStepTrackingReady(context)) {
            if (!SettingsStore.getInstance(context).isStepCountingPaused()) {
                StepStatusMonitor.StepHelper.startStepService(context)
                val intent = Intent("steptracker.stepcounter.pedometer.BROADCAST_CONFIG")
                StepUtils.putConfigExtras(context, intent)
                context.sendBroadcast(intent)
            }
        }

        dismissSafely()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val frameContainer = binding.frameContainer
        TextViewUtils.setOnSafeClickListener(frameContainer) { dismissSafely() }

        // A no-op listener makes the content clickable, so taps on it are consumed there and do
        // not reach frameContainer, whose click dismisses the dialog.
        binding.rootLayout.setOnClickListener(NoopClickListener2())

        val dismiss = binding.titleView
        TextViewUtils.setOnSafeClickListener(dismiss, DismissClickListener2(this))

        binding.root.viewTreeObserver.addOnWindowFocusChangeListener(
            WindowFocusListener(this)
        )
        return binding.root
    }

    companion object Launcher {
        fun show(fragmentManager: FragmentManager) {
            CalorieGoalDialog().show(fragmentManager)
        }
    }
}
