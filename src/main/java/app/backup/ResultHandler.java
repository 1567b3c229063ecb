/*
 * Adapts a Play services task success listener to a Kotlin Function1. Each success result is
 * handed, along with the stored callback, to CalendarUtils.invokeCallback.
 */
package app.backup;

import app.util2.CalendarUtils;
import app.photosync.PhotoSyncState;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Function1 action = this.callback;
        // Every branch passes the same arguments, so kind does not change what is invoked. Case 1
        // also reads PhotoSyncState.code before the call.
        switch (i) {
            case 0:
                CalendarUtils.invokeCallback("", "", action, obj);
                return;
            case 1:
                int code = PhotoSyncState.code;
                CalendarUtils.invokeCallback("", "", action, obj);
                return;
            default:
                CalendarUtils.invokeCallback("", "", action, obj);
                return;
        }
    }

    /**
     * kind is read only by the switch in onSuccess.
     */
    public ResultHandler(int kind, Function1 callback) {
         this.kind = kind;
        this.callback = callback;
    }
}
