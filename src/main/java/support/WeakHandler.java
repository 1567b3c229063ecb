package support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that passes its messages to a weakly held callback, so a queued message
 * does not keep a destroyed service alive.
 */
public class WeakHandler<T extends WeakHandler.Callback> extends Handler {

    public interface Callback {
        void handleMessage(Message message);
    }

    private final WeakReference<T> ref;

    public WeakHandler(T callback) {
        super(Looper.getMainLooper());
        ref = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        T callback = ref.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
