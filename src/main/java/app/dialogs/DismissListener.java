package app.dialogs;

import android.content.DialogInterface;

import app.callbacks.ResourceProvider;

/** Tells the host that the rate-us dialog was dismissed. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    private final ResourceProvider callback;

    public DismissListener(ResourceProvider callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.getTitleIds();
    }
}
