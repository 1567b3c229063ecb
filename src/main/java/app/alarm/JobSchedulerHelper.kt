/*
 * Schedules or cancels one job, with the fixed id 1000, that runs the given component close to an
 * absolute trigger time. The trigger time is also stored in the job's extras. Scheduling again
 * replaces a pending job with the same id.
 */
package app.alarm

import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import strings.StringDecoder

object JobSchedulerHelper {
    private const val JOB_ID = 1000

    @TargetApi(21)
    fun scheduleJob(context: Context?, triggerTime: Long, heartBeatService: ComponentName) {
        if (context == null) return

        val builder = JobInfo.Builder(
            JOB_ID, heartBeatService
        )
        // For a trigger 60,000 ms away, the job may run between 60 and 90 seconds from now. A
        // trigger already in the past gives a negative delay.
        val delay = triggerTime - System.currentTimeMillis()
        builder.setMinimumLatency(delay)
        builder.setOverrideDeadline(delay + 30_000) // at most 30 s after the minimum latency
        val extras = PersistableBundle()
        extras.putLong(
            StringDecoder.decode("", ""), triggerTime
        )
        builder.setExtras(extras)

        val js = context.getSystemService(
            StringDecoder.decode("", "")
        ) as JobScheduler
        try {
            js.schedule(builder.build())
        } catch (e: Exception) {
        }
        StringDecoder.decode("", "")
    }

    @TargetApi(21)
    fun cancelJob(context: Context?) {
        if (context == null) return
        val js =
            context.getSystemService(StringDecoder.decode("", "")) as JobScheduler
        js.cancel(JOB_ID)
        StringDecoder.decode("", "")
    }

    init {
        StringDecoder.decode("", "")
    }
}
