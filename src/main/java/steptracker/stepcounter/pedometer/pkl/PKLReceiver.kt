/*
 * Receives the PKL alarm broadcast and other registered actions while PKLConfig is enabled. Each
 * action is first handed to PKLConfig.onAction, and then the step counter service is (re)started.
 * For alarm types 11 and 12 the next wake-up is armed: type 11 re-arms an exact alarm every 30
 * minutes and type 12 a job every 60 s. The registered restart callbacks are run last, after the
 * service start has been requested.
 */
package steptracker.stepcounter.pedometer.pkl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.keepalive.PKLConfig
import steptracker.stepcounter.pedometer.stepservice.CounterService

class PKLReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            // A disabled config drops the broadcast before any callback, restart or rescheduling.
            if (!PKLConfig.enabled.get()) {
                return
            }

            // 回调action
            val action = intent.action ?: ""
            PKLConfig.onAction.invoke(context, action)

            // 计算闹钟
            var isAlarm = false
            var isPre = false
            var type = 0
            var delaySeconds = 0L
            var repeatKey: String? = null
            // Only the package's own alarm action carries a type. Every other action skips the
            // re-arming, and also restarts the service with a null key.
            if (PKLConfig.packageName + ".PKL_ACTION_BROADCAST_ALARM_JOB" == action) {
                type = intent.getIntExtra("type", 0)
                // Unknown types, including the 0 default for a missing extra, leave isAlarm false,
                // so no new alarm or job is armed.
                when (type) {
                    11 -> { // 闹钟
                        repeatKey = "bundle_value_alive_alarm"
                        delaySeconds = 30 * 60 * 1000L
                        isAlarm = true
                    }
                    12 -> { // Job
                        repeatKey = "bundle_value_alive_alarm_freq"
                        delaySeconds = 60 * 1000L
                        isAlarm = true
                        isPre = true
                    }
                }
            }

            // 拉活
            CounterService.startServiceSafely(context, repeatKey, -1)
            if (isAlarm) {
                if (!isPre) {
                    PKLAlarmHelper.AlarmJobScheduler.scheduleAlarm(type, delaySeconds, context)
                } else {
                    PKLAlarmHelper.AlarmJobScheduler.scheduleJob(type, delaySeconds, context)
                }
            }

            // 重启回调
            val callbacks = PKLConfig.restartCallbacks
            Log.e("PKLLog", "restartService:" + callbacks.size)
            // Callbacks run in the map's iteration order with the receiving context.
            callbacks.forEach { it.value.invoke(context) }
        }
    }
}
