/*
 * Scheduled job that asks the ServiceLocator's service to schedule the next reminder and then
 * finishes straight away.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Build
import strings.StringDecoder
import app.util2.ServiceLocator

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class DrinkJobService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        ServiceLocator.getInstance(applicationContext).getService().scheduleNextReminder()
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")

        // Returning false tells JobScheduler that all work is done and the job needs no further
        // processing.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // False means that if the system stops the job, it is not retried.
        return false
    }
}
