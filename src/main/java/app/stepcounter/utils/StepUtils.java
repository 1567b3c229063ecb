/*
 * Reads and writes pedometer settings and daily totals in shared preferences and hands them to the
 * counter and notification services. getPrefs and getCachePrefs hold their stores behind weak
 * references, and on API 24 and later they first move each file into device-protected storage.
 * putConfigExtras turns the stored goal, sensitivity, power mode, stride and weight into intent
 * extras and mirrors stride, duration and weight into StepMetrics. Both starting CounterService
 * and changing the goal go through it. refreshDailyData loads the current day's record into static
 * totals once per date, then either asks running services for data or broadcasts the totals
 * itself.
 */
package app.stepcounter.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import prefs.PrefsStore;

import data.StepRecord;

import app.records.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;

import steptracker.stepcounter.pedometer.stepservice.CounterService;
import steptracker.stepcounter.pedometer.stepservice.NotificationService;

public final class StepUtils {
    private static String TAG = "StepUtils";

    /**
     * Weakly held, so a cleared reference just makes the getter build a new store.
     */
    public static WeakReference<PrefsStore> counterPrefsRef;
    public static WeakReference<PrefsStore> cachePrefsRef;

    // Sorts a throwaway key list; the result is not kept.
    static {
        Arrays.sort(new String[]{"key_stretch_count"});
    }

    @NonNull
    public static PrefsStore getPrefs(@NonNull Context context) {
        // Reuses the cached store while it is reachable; otherwise it opens the "counter" file
        // from device-protected storage and caches a new wrapper.
        PrefsStore prefs = counterPrefsRef != null ? counterPrefsRef.get() : null;
        if (prefs == null) {
            context = getStorageContext(context, "counter");
            prefs = new PrefsStore(context.getSharedPreferences("counter", Context.MODE_PRIVATE),
                    true);
            counterPrefsRef = new WeakReference<>(prefs);
        }
        return prefs;
    }

    @NonNull
    public static PrefsStore getCachePrefs(@NonNull Context context) {
        // Same caching as getPrefs, but for the "counter_cache" file, which holds the should-alive
        // flag.
        PrefsStore prefs = cachePrefsRef != null ? cachePrefsRef.get() : null;
        if (prefs == null) {
            context = getStorageContext(context, "counter_cache");
            prefs = new PrefsStore(context.getSharedPreferences(
                    "counter_cache", Context.MODE_PRIVATE), false);
            cachePrefsRef = new WeakReference<>(prefs);
        }
        return prefs;
    }

    @NonNull
    public static Context getStorageContext(@NonNull Context context,
                                            @NonNull String filename) {
        // On API 24 and later, unless the context is already device-protected, the named file is
        // moved into device-protected storage; a failed move is only logged, and the
        // device-protected context is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.isDeviceProtectedStorage()) {
            Context deviceContext = context.createDeviceProtectedStorageContext();

            if (!deviceContext.moveSharedPreferencesFrom(context, filename)) {
                Log.w(TAG, "Failed to migrate shared preferences.");
            }

            return deviceContext;
        }

        return context;
    }

    public static Intent getMainIntent(Context context) {
        return new Intent(context.getPackageName() + ".MainIntent");
    }

    public static int getUnitType(Context context) {
        // Unit type 0 is the default; any nonzero value selects the other defaults and the
        // conversions in putConfigExtras.
        return getPrefs(context).getInt("key_unit_type", 0);
    }

    public static float getWeight(Context context) {
        float weight = getPrefs(context).getFloat("key_weight", -1);
        // -1 marks an unset weight; the default is 70 for unit 0 and 154.322 otherwise.
        if (weight < 0) {
            if (getUnitType(context) == 0) {
                weight = 70f;
            } else {
                weight = 154.322f;
            }
        }
        // Rounds to one decimal: 154.322 becomes 1543.22, rounds to 1543, and returns 154.3.
        return Math.round(weight * 10) / 10.0f;
    }

    public static float getStride(Context context) {
        PrefsStore prefs = getPrefs(context);
        boolean fromHeight;
        // If reading the flag throws, the stored stride is used instead of the height estimate.
        try {
            fromHeight = prefs.getBoolean("key_stride_from_height", true);
        } catch (Exception e) {
            e.printStackTrace();
            fromHeight = false;
        }
        int s;
        // An unset stride defaults to 68 for unit 0 or 26.7716 otherwise, and is rounded to a
        // whole number.
        if (!fromHeight) {
            float stride = getPrefs(context).getFloat("key_step_stride", -1f);
            if (stride < 0) {
                if (getUnitType(context) == 0) {
                    stride = 68f;
                } else {
                    stride = 26.7716f;
                }
            }
            s = Math.round(stride);
        } else {
            float height = getPrefs(context).getFloat("key_height", -1f);
            if (height < 0) {
                if (getUnitType(context) == 0) {
                    height = 170f;
                } else {
                    height = 66.929f;
                }
            }
            // Height is rounded before scaling and the product is rounded again, so 170 gives 68
            // and 66.929 gives round(67 * 0.4) = 27; both branches return a whole number as a
            // float.
            float roundedHeight = Math.round(height);
            getPrefs(context).getInt("key_gender", 0);
            // Stride is estimated as 40% of the body height
            s = Math.round(roundedHeight * 0.4f);
        }
        return s;
    }

    /**
     * Cached power-save default, -1 until putConfigExtras first derives it from the step-counter
     * sensor feature.
     */
    public static int savePowerState = -1;

    public static void putConfigExtras(Context context, Intent intent) {
        float duration = getPrefs(context).getFloat("key_step_duration", 1f);
        intent.putExtra("key_step_duration", duration);

        int sensitivity = getPrefs(context).getInt("key_sensitivity_new", 2);
        // A sensitivity outside 1..5, such as 0 or 7, is replaced by 2.
        if (sensitivity > 5
                || sensitivity < 1) {
            sensitivity = 2;
        }
        intent.putExtra("key_sensitivity_new", sensitivity);

        // An unset or negative stored value falls back to the cached state; on the first call,
        // devices without a step-counter sensor get 0 and those with one get 2.
        int savePower = getPrefs(context).getInt("key_save_power", savePowerState);
        if (savePower < 0) {
            if (savePowerState < 0) {
                savePowerState = !context.getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_SENSOR_STEP_COUNTER) ? 0 : 2;
            }

            savePower = savePowerState;
        }

        intent.putExtra("key_save_power", savePower);

        intent.putExtra("key_notification",
                getPrefs(context).getBoolean("key_notification", true));
        intent.putExtra("key_goal", getGoal(context));
        intent.putExtra("key_should_alive", isShouldAlive(context));

        float stride = getStride(context);
        float weight = getWeight(context);
        // For nonzero unit types, stride and weight are converted back to the unit-0 scale: stride
        // 27 gives 27 / 0.3937 ≈ 68.58 and weight 154.3 gives 154.3 / 2.2046 ≈ 69.99.
        if (getUnitType(context) != 0) {
            stride = stride / 0.3937f;
        }
        if (getUnitType(context) != 0) {
            weight = weight / 2.2046f;
        }
        intent.putExtra("key_step_stride", stride);
        intent.putExtra("key_weight", weight);
        // After getInstance, the same converted values go into StepMetrics' static fields, so they
        // match the extras.
        StepMetrics.getInstance(context);
        StepMetrics.stepLength = stride;
        StepMetrics.stepDuration = duration;
        StepMetrics.weightKg = weight;
    }

    public static int getGoal(Context context) {
        return getPrefs(context).getInt("key_goal", 8000);
    }

    public static void setGoal(Context context, int goal) {
        PrefsStore prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Only raising the goal resets both counters, sets the nearly-goal date to -1 and logs the
        // change; lowering or keeping the goal just stores it.
        int oldGoal = prefs.getInt("key_goal", 8000);
        if (goal > oldGoal) {
            editor.putInt("key_con_not_now_counter", 0);
            editor.putInt("key_con_goal_counter", 0);
            editor.putLong("key_nearly_goal_date", -1L);
            AppLogger.getInstance().log("new goal " + goal
                    + ", old goal " + oldGoal);
        }
        editor.putInt("key_goal", goal);
        editor.apply();
        // Two broadcasts follow: a plain config signal, then one carrying the full extras from
        // putConfigExtras.
        context.sendBroadcast(new Intent("steptracker.stepcounter.pedometer.BROADCAST_EXTRA_CONFIG"));
        Intent intent = new Intent("steptracker.stepcounter.pedometer.BROADCAST_CONFIG");
        putConfigExtras(context, intent);
        context.sendBroadcast(intent);
    }

    /**
     * Today's totals, shared by refreshDailyData and the status broadcast; they reset to 0 when no
     * record exists.
     */
    public static double nowSpeed = 0;
    public static double todayCalories = 0;
    public static int todaySeconds = 0;
    public static int todaySteps = 0;
    public static long lastDateKey = -1;

    public static void refreshDailyData(Context context) {
        Calendar c = Calendar.getInstance();
        // The key is year * 10000 + month * 100 + day, with Calendar's zero-based month shifted by
        // one, giving one sortable number per day.
        long _key = c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DATE);
        // Repeat calls on the same day return here, so totals reload only on the first call in a
        // process or after the date changes.
        if (lastDateKey == _key) return;
        lastDateKey = _key;
        StepRecord record = loadTodayRecord(context, _key);
        if (record != null) {
            todaySteps = record.steps;
            todaySeconds = record.durationSec;
            todayCalories = record.calories;
        } else {
            todaySteps = 0;
            todaySeconds = 0;
            todayCalories = 0;
        }
        nowSpeed = 0;
        StepMetrics.getInstance(context);
        getGoal(context);
        // When both services run they are asked for live data; otherwise the loaded totals go out
        // with quit and date-changed set and speed 0.
        if (StepUtils.areServicesRunning(context)) {
            context.sendBroadcast(new Intent("steptracker.stepcounter.pedometer.ACTION_BROADCAST_REQ_DATA"));
        } else {
            sendStatusBroadcast(context, todaySteps, todaySeconds, todayCalories, nowSpeed,
                    true, true, false);
        }

    }

    public static long lastServiceStartTime;

    public static void startCounterService(Context context) {
        Intent i = new Intent(context, CounterService.class);
        putConfigExtras(context, i);
        try {
            // API 26 and later need a foreground-service start; should-alive is set only if the
            // start does not throw, and any exception is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, i);
            } else {
                context.startService(i);
            }
            setShouldAlive(context, true);
        } catch (Exception e) {
        }
    }

    /**
     * The flag lives in the cache preferences; the legacy copy is removed so later isShouldAlive
     * calls read only the cached value.
     */
    public static void setShouldAlive(@NonNull Context context, boolean shouldAlive) {
        PrefsStore prefs = getPrefs(context);
        PrefsStore cachePrefs = getCachePrefs(context);

        // Drop the legacy value kept in the counter preferences.
        if (prefs.contains("key_should_alive")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("key_should_alive");
            editor.apply();
        }

        // Write only when the cached value is missing or differs.
        if (!cachePrefs.contains("key_should_alive") || shouldAlive != cachePrefs.getBoolean("key_should_alive", false)) {
            SharedPreferences.Editor editor = cachePrefs.edit();
            editor.putBoolean("key_should_alive", shouldAlive);
            editor.apply();
        }
    }

    public static void startNotificationService(Context context, int count, double calorie,
                                                Boolean running) {
        // The time is recorded before the start attempt, so it changes even if startService
        // throws.
        lastServiceStartTime = SystemClock.elapsedRealtime();
        Intent i = new Intent(context, NotificationService.class);
        i.putExtra("bundle_key_steps", count);
        i.putExtra("bundle_key_calorie", calorie);
        // A null running leaves the quit extra out; otherwise quit is its negation.
        if (running != null)
            i.putExtra("bundle_key_counter_is_quit", !running);
        try {
            context.startService(i);
        } catch (Exception e) {

        }
    }

    public static StepRecord loadTodayRecord(Context context, long day) {
        SharedPreferences prefs = getStorageContext(context,
                "service").getSharedPreferences("service", Context.MODE_MULTI_PROCESS);
        long recordDay = prefs.getLong("step_date", 0);
        String detail = prefs.getString("step_info", "");
        String cache = prefs.getString("step_info_base", "");
        StepRecord base = null;
        // Parsing runs only with a nonzero day and at least one non-empty string; the encoded base
        // wins, JSON detail is the fallback, and a JSONException leaves base null.
        if (recordDay != 0 && (detail.length() != 0 || cache.length() != 0))
            try {
                base = cache.length() != 0 ? StepRecord.decode(cache, recordDay) : null;
                if (base == null && detail.length() != 0)
                    base = new StepRecord(recordDay, new JSONArray(detail));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        StepRecord todayDB = Logger.getRecord(context, day);
        if (todayDB != null) {
            todayDB.summary();
        }
        if (base != null) {
            base.summary();
            // A base from another day is saved to the log when the stored record is missing or has
            // fewer steps without a later reset, and todayDB is returned.
            if (base.day != day) {

                StepRecord dbRecord = Logger.getRecord(context, base.day);
                if (dbRecord == null || (dbRecord.steps < base.steps
                        && dbRecord.resetTime <= base.resetTime)) {
                    Logger.saveRecord(context, base);
                }

            } else if (todayDB == null || (todayDB.steps < base.steps
                        && todayDB.resetTime <= base.resetTime)) {
                // Same rule for today: with todayDB at 3000 steps and base at 3500, both with
                // resetTime 10, base is returned; if todayDB's resetTime were 11, todayDB would
                // be.
                return base;
            }

        }
        return todayDB;
    }

    public static void sendStatusBroadcast(Context context, int mSteps, int mSeconds, double mCalories,
                                           double mNowSpeed, boolean isQuit, boolean isChange, boolean putDB) {
        Intent intent = new Intent("steptracker.stepcounter.pedometer.BROADCAST_STATUS");
        intent.setPackage(context.getPackageName());
        intent.putExtra("bundle_key_steps", mSteps);
        intent.putExtra("bundle_key_seconds", mSeconds);
        intent.putExtra("bundle_key_calorie", mCalories);
        intent.putExtra("bundle_key_now_speed", mNowSpeed);
        intent.putExtra("bundle_key_counter_is_quit", isQuit);
        intent.putExtra("bundle_key_date_changed", isChange);
        intent.putExtra("bundle_key_db_changed", putDB);
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {

        }
    }

    public static boolean isServiceRunning(Context context, String className) {
        try {
            // Scans up to 1000 running services for an exact class-name match; a missing manager
            // or any exception yields false.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                ArrayList<ActivityManager.RunningServiceInfo> serviceList
                        = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager
                        .getRunningServices(1000);
                boolean isServiceFound = false;

                for (int i = 0; i < serviceList.size(); i++) {
                    if (serviceList.get(i).service.getClassName().equals(className) == true) {
                        isServiceFound = true;
                        break;
                    }
                }
                if (isServiceFound == true) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean areServicesRunning(Context context) {
        boolean counterRunning = isServiceRunning(context,
                CounterService.class.getName());
        boolean notificationRunning = isServiceRunning(context,
                NotificationService.class.getName());
        return counterRunning && notificationRunning;
    }

    /**
     * Defaults to false when neither store has the key; putConfigExtras sends this value as an
     * extra.
     */
    public static boolean isShouldAlive(@NonNull Context context) {
        PrefsStore prefs = getPrefs(context);
        PrefsStore cachePrefs = getCachePrefs(context);

        // Always read new cache preferences first. If not present, then look for the old
        // prefs.
        if (cachePrefs.contains("key_should_alive")) {
            return cachePrefs.getBoolean("key_should_alive", false);
        }
        return prefs.getBoolean("key_should_alive", false);
    }
}
