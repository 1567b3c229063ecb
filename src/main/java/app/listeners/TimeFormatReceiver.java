/*
 * Broadcast receiver tied to the main activity that refreshes time-related state when one of three
 * actions arrives. The refresh posts a notice on the event bus, reschedules reminders, and stores
 * the 12- or 24-hour setting from the system. It then asks for a backup sync when an account is
 * signed in, and fetches steps for the current time, which BudgetCallback saves.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.backup.BackupEvent;
import app.backup.GoogleSignInHelper;
import app.model.ui.TimeFormat;
import app.model2.StepCountModel;
import app.prefs.ReminderIntents;
import app.prefs.Settings2;
import strings.StringDecoder;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity;

public final class TimeFormatReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public TimeFormatReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Three broadcast actions lead to the same refresh.
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or null action returns without doing anything.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The hash narrows the action first and equals confirms it, so another string with the
            // same hash is still rejected.
            int hashCode = action.hashCode();
            if (hashCode != 502473491) {
                if (hashCode != 505380757) {
                    // The third action runs its own copy of the refresh and then returns.
                    if (hashCode == 1041332296 && action.equals(StringDecoder.decode("", ""))) {
                        LiveEventBus.get(StringDecoder.decode("", "")).post("");
                        MainActivity mainActivity = this.activity;
                        ReminderIntents.scheduleReminders(mainActivity);
                        // A system clock in 12-hour mode stores HOUR_12; otherwise HOUR_24 is
                        // stored.
                        TimeFormat timeFormat = !DateFormat.is24HourFormat(context) ? TimeFormat.HOUR_12 : TimeFormat.HOUR_24;
                        Settings2.companion.get(mainActivity).setTimeFormat(timeFormat);
                        GoogleSignInHelper googleSignInHelper = mainActivity.accountHelper;
                        // A missing sign-in helper counts as signed out, so no sync is requested.
                        boolean signedIn = googleSignInHelper != null && googleSignInHelper.isSignedIn();
                        if (signedIn) {
                            LiveEventBus.get(StringDecoder.decode("", "")).post(BackupEvent.SYNC);
                        }
                        // A new model is made per broadcast; BudgetCallback stores the step count
                        // on success or logs the error.
                        new StepCountModel<>(null).fetchSteps(System.currentTimeMillis(), 1, true, new BudgetCallback(mainActivity));
                        return;
                    }
                    return;
                } else if (!action.equals(StringDecoder.decode("", ""))) {
                    return;
                }
            } else if (!action.equals(StringDecoder.decode("", ""))) {
                return;
            }
            // Shared refresh for the first two actions, in the same order as the branch above.
            LiveEventBus.get(StringDecoder.decode("", "")).post("");
            MainActivity mainActivity2 = this.activity;
            ReminderIntents.scheduleReminders(mainActivity2);
            TimeFormat timeFormat2 = !DateFormat.is24HourFormat(context) ? TimeFormat.HOUR_12 : TimeFormat.HOUR_24;
            Settings2.companion.get(mainActivity2).setTimeFormat(timeFormat2);
            GoogleSignInHelper googleSignInHelper2 = mainActivity2.accountHelper;
            boolean signedIn2 = googleSignInHelper2 != null && googleSignInHelper2.isSignedIn();
            if (signedIn2) {
                LiveEventBus.get(StringDecoder.decode("", "")).post(BackupEvent.SYNC);
            }
            new StepCountModel<>(null).fetchSteps(System.currentTimeMillis(), 1, true, new BudgetCallback(mainActivity2));
        }
    }
}
