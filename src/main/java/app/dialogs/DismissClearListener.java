/*
 * When the dialog is dismissed, resets the shared ConsentManager listener to null.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.util2.ConsentManager;

public final class DismissClearListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        ConsentManager.INSTANCE.setListener(null);
    }
}
