/*
 * TimerTask that calls the stored callback's onTimeout each time the owning Timer runs it, on that
 * Timer's thread.
 */
package app.util2;

import java.util.TimerTask;

public final class TimerCallbackTask extends TimerTask {
    public final TimerHolder.TimerCallback callback;

    public TimerCallbackTask(TimerHolder.TimerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onTimeout();
    }
}
