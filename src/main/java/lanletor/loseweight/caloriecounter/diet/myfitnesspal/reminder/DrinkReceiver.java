/*
 * Handles each broadcast by getting the DrinkReminderManager from the ServiceLocator for the given
 * context, letting it check and show a reminder, then scheduling the next one.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.e1_2;

import app.alarm.DrinkReminderManager;

import app.util2.ServiceLocator;

/**
 * BroadcastReceiver to handle drink reminders
 */
public final class DrinkReceiver extends BroadcastReceiver {

    // Singleton instance of DrinkReceiver
    public static final DrinkReceiver INSTANCE = new DrinkReceiver();

    @Override
    public final void onReceive(Context context, Intent intent) {

        // A null context or intent ends handling before the manager is touched.
        if (context == null || intent == null) return;

        e1_2.o("A3IsbgpKX2JnZR92BmMfIFtuanQIcgVKIWI=", "Vp31NrMX", "BGEpbxNpVUNbdQN0CnJaclFtUG4NZXI=", "zmEdCxLw",
                "KnNn", "JPrR3UOu", "LGFn", "C9Xvd1JU");
        DrinkReminderManager manager = ServiceLocator.Companion.getInstance(
                context
        ).getService();
        manager.checkAndShowReminder();
        // Runs on every non-null delivery, after the check.
        manager.scheduleNextReminder();
    }
}
