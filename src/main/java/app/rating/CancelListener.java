package app.rating;

import android.content.DialogInterface;

import app.callbacks.ResourceProvider;

/** Tells the host that the rate-us dialog was cancelled. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    private final ResourceProvider callback;

    public CancelListener(ResourceProvider callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.activityX();
    }
}
