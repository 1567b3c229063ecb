package app.dispatch;

import android.app.Application;

/** Unregisters the relaunch's lifecycle callback once the relaunch has been asked for (SwitchRunnable kind 0). */
final class RecreateFallback implements Runnable {
    private final Application application;
    private final RecreateCompat.Callback callback;

    RecreateFallback(Application application, RecreateCompat.Callback callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callback);
    }
}
