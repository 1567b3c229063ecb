/*
 * Adapts a Play services task success listener to a Kotlin Function1 by passing each result, with
 * the stored callback, to CalendarUtils.invokeCallback.
 */
package app.backup;

import app.util2.CalendarUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class ResultLogger implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Function1 action = this.callback;
        // Both branches make the identical call, so the value of kind makes no difference to the
        // outcome.
        switch (i) {
            case 0:
                CalendarUtils.invokeCallback("", "", action, obj);
                return;
            default:
                CalendarUtils.invokeCallback("", "", action, obj);
                return;
        }
    }

    public ResultLogger(int kind, Function1 callback) {
         this.kind = kind;
        this.callback = callback;
    }
}
