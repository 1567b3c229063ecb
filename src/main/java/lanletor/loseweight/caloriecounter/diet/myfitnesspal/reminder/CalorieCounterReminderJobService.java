/*
 * Runs a job that reads an int from the job's extras and, when it is present and not -1,
 * broadcasts the intent built from it by ReminderIntents.createReminderIntent; any exception is
 * printed and swallowed.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.BaseBundle;

import androidx.appcompat.widget.e1_2;

import strings.StringDecoder;

import app.prefs.ReminderIntents;

public final class CalorieCounterReminderJobService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters jobParams) {
        e1_2.o("", "", "", "", "", "", "", "");
        try {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            BaseBundle extras = jobParams != null ? jobParams.getExtras() : null;
            // The broadcast is only sent when the extras hold a value other than -1
            if ((extras != null ? extras.getInt(StringDecoder.decode("", ""), -1) : -1) != -1) {
                // The extras are fetched again here, and -1 stands in for a missing value.
                BaseBundle extras2 = jobParams != null ? jobParams.getExtras() : null;
                sendBroadcast(ReminderIntents.createReminderIntent(this, extras2 != null ? extras2.getInt(StringDecoder.decode("", ""), -1) : -1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False tells the system the work finished on this thread, so no jobFinished call is
        // needed.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParams) {
        // False asks the system not to reschedule a stopped job.
        return false;
    }
}
