/*
 * Owns an optional Timer: cancelTimer cancels it, purges its queue and clears the field, so any
 * call after the first finds null and does nothing.
 */
package app.util2;

import java.util.Timer;

public final class TimerHolder {
    public Timer timer;

    public final void cancelTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.purge();
        }

        this.timer = null;
    }

    public interface TimerCallback {
        void onTimeout();
    }
}
