/*
 * Supplies ResourceProvider callbacks bound to an activity: getMessageIds and stop both set the
 * rated flag in Settings2 for that context, getTitleIds runs the optional onDone function, and
 * activityX and setup do nothing.
 */
package app.util2;

import android.content.Context;

import app.callbacks.ResourceProvider;
import app.prefs.Settings2;

public final class ContextCallback implements ResourceProvider {
    public final Context context;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

    @Override
    public final void getMessageIds() {
        Settings2.Companion.getInstance(context).setRated(true);
    }

    @Override
    public final void stop() {
        Settings2.Companion.getInstance(context).setRated(true);
    }

    public ContextCallback(androidx.appcompat.app.AppCompatActivity activity, kotlin.jvm.functions.Function0 onDone) {
        this.context = activity;
        this.onDone = onDone;
    }

    @Override
    public final void activityX() {
    }

    @Override
    public final void setup() {
    }

    @Override
    public final void getTitleIds() {
        kotlin.jvm.functions.Function0<kotlin.Unit> onDone = this.onDone;
        // A null onDone is allowed, and getTitleIds then has no effect.
        if (onDone != null) {
            onDone.invoke();
        }

    }
}
