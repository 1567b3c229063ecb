package app.permission;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The permission guide's own preferences: its cached guide data, last check time, OS language
 * and which permissions were applied.
 */
public final class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private SharedPreferences preferences;

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public synchronized SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("permission_guide", Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
