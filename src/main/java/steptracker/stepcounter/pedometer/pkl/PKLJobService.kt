package steptracker.stepcounter.pedometer.pkl

import android.app.job.JobParameters
import android.app.job.JobService

/**
 * Runs the jobs that PKLAlarmHelper schedules (job id = type + 11011): it sends the type's alarm
 * broadcast, so PKLReceiver restarts the counter service and schedules the next one.
 */
class PKLJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        val type = params.jobId - 11011
        try {
            sendBroadcast(PKLAlarmHelper.AlarmJobScheduler.createAlarmIntent(type))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }
}
