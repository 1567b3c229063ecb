/*
 * Keeps a periodic wake-up chain alive for the step counter service by arming exact alarms and
 * JobScheduler jobs that deliver the package's PKL alarm broadcast or run PKLJobService. Each
 * chain is keyed by an integer type. The same type is used as the PendingIntent request code and,
 * offset by 11011, as the job id, so rescheduling a type replaces its previous alarm and job, and
 * cancelAlarm can rebuild a matching PendingIntent to cancel them. The delay arguments named in
 * seconds are used as milliseconds throughout, as both AlarmManager trigger times and JobInfo
 * latencies expect.
 */
package steptracker.stepcounter.pedometer.pkl

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.keepalive.PKLConfig
import steptracker.stepcounter.pedometer.stepservice.CounterService

object PKLAlarmHelper {

    object AlarmJobScheduler {
        /**
         * The broadcast is limited to PKLConfig.packageName and carries the type, which
         * PKLReceiver reads back to decide how to re-arm.
         */
        fun createAlarmIntent(type: Int): Intent {
            val intent = Intent()
            intent.setPackage(PKLConfig.packageName)
            intent.action = PKLConfig.packageName + ".PKL_ACTION_BROADCAST_ALARM_JOB"
            intent.putExtra("type", type)
            return intent
        }

        /**
         * Job ids are type + 11011, so type 12 cancels job 11023. Failures from the scheduler are
         * only printed.
         */
        fun cancelJob(context: Context, type: Int) {
            try {
                (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancel(type + 11011)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun scheduleJob(type: Int, delaySeconds: Long, context: Context) {
            cancelJob(context, type)
            // The job may run 5 s early and must run within 5 s late, so a 60000 ms delay gives a
            // 55000 to 65000 ms window. Delays of 5000 ms or less are used unchanged as the
            // minimum latency.
            val triggerAtMillis =
                if (delaySeconds > 5 * 1000L) delaySeconds - 5 * 1000L else delaySeconds
            val componentName = ComponentName(context, PKLJobService::class.java)
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val jobInfo =
                JobInfo.Builder(type + 11011, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                    .setMinimumLatency(triggerAtMillis)
                    .setOverrideDeadline(delaySeconds + 5 * 1000L)
                    .build()
            try {
                jobScheduler.schedule(jobInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Arms an exact wake-up alarm and also a backup job for the same type. Any earlier alarm
         * and job are cancelled first, so only one of each exists per type.
         */
        fun scheduleAlarm(type: Int, delaySeconds: Long, context: Context) {
            val operation = PendingIntent.getBroadcast(
                context, type,
                createAlarmIntent(type),
                PendingIntent.FLAG_IMMUTABLE
            )
            // Wall-clock trigger time, since the alarm uses RTC_WAKEUP.
            val triggerAtMillis = System.currentTimeMillis() + delaySeconds
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            try {
                alarmManager.cancel(operation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cancelJob(context, type)
            try {
                // From API 31, without exact-alarm permission, the exact alarm is skipped and the
                // system settings screen for that permission is opened instead, so only the backup
                // job below remains armed.
                if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                    val intentAlarm = Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:${context.packageName}"))
                    if (context is Activity) {
                        intentAlarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    try {
                        context.startActivity(intentAlarm)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The backup job shares the alarm's job id. It runs no earlier than the alarm time and
            // at the latest 30 s after it, so a 1800000 ms delay gives 1800000 to 1830000 ms.
            val componentName = ComponentName(context, PKLJobService::class.java)
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val jobInfo =
                JobInfo.Builder(type + 11011, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                    .setMinimumLatency(delaySeconds)
                    .setOverrideDeadline(delaySeconds + 30 * 1000L)
                    .build()
            try {
                jobScheduler.schedule(jobInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds a PendingIntent with the same request code, intent and flags used in scheduleAlarm
     * so that AlarmManager treats it as the same operation and cancels it, then cancels the job of
     * the same type.
     */
    fun cancelAlarm(context: CounterService, type: Int) {
        try {
            val operation = PendingIntent.getBroadcast(context, type, AlarmJobScheduler.createAlarmIntent(type), PendingIntent.FLAG_IMMUTABLE)
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(operation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AlarmJobScheduler.cancelJob(context, type)
    }
}
