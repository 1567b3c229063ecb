/*
 * Looks up every hidden handle once, when the class loads, through reflection; any lookup that
 * throws yields null instead of an error. findMethod reads activityThreadClass, so that field must
 * come before the method fields, which static initialization sets up in textual order. The
 * lifecycle Callback uses mainThreadField and one of the two stop methods, and only once a token
 * has been set.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The platform handles that SwitchRunnable's kind 0 relaunches an activity through below API 28: the activity's token
 * and ActivityThread, ActivityThread's relaunch request and its stop call. A handle the platform lacks stays null; the
 * caller then recreates the activity the plain way.
 */
final class RecreateCompat {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    /**
     * getDeclaredField sees only fields declared on Activity itself, so both fields are looked up
     * there and not on a subclass.
     */
    static final Field mainThreadField = findField("mMainThread");
    static final Field tokenField = findField("mToken");
    /**
     * The three-argument stop method is preferred; the two-argument form serves platforms that
     * lack it, as onActivityPaused chooses.
     */
    static final Method stopActivityMethod =
            findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    static final Method stopActivityLegacyMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    static final Method relaunchMethod = findMethod("requestRelaunchActivity", IBinder.class, List.class,
            List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class,
            boolean.class);

    private RecreateCompat() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        // Without ActivityThread every method handle stays null, and the class still loads.
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    /** Stops the old instance (its token set by ChartRenderer) when it pauses for the relaunch. */
    static final class Callback implements Application.ActivityLifecycleCallbacks {
        final Activity activity;
        Object token;

        Callback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityPaused(Activity paused) {
            // Only the tracked activity counts, and only after ChartRenderer has supplied the
            // token; other pauses and earlier ones are ignored.
            if (paused != activity || token == null) {
                return;
            }
            try {
                // Stops the old instance by its token on the activity's own ActivityThread, during
                // this very pause.
                Object activityThread = mainThreadField.get(paused);
                if (stopActivityMethod != null) {
                    stopActivityMethod.invoke(activityThread, token, false, "onPause");
                } else {
                    stopActivityLegacyMethod.invoke(activityThread, token, false);
                }
            } catch (Throwable e) {
                // Any failure of the reflective call is printed and swallowed, so the pause itself
                // goes on.
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity started) {
        }

        @Override
        public void onActivityResumed(Activity resumed) {
        }

        @Override
        public void onActivityStopped(Activity stopped) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
        }
    }
}
