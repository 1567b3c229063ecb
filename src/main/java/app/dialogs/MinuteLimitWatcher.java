/*
 * Watches minute input and, when the typed number exceeds the dialog's maximum minute, writes that
 * maximum into labelUnit; the other two callbacks do nothing.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

// MinuteLimitWatcher - caps minute input at the dialog's minute limit
public final class MinuteLimitWatcher implements TextWatcher {
    public final TimeSelectDialog dialog;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence != null) {
            String str = charSequence.toString();
            // Empty text, as after deleting every digit, is left alone.
            if (str != null && str.length() > 0) {
                // Valid - parse and check max limit
                if (Integer.parseInt(charSequence.toString()) > dialog.getMaxMinute()) {
                    // With a maximum of 59, typing 75 sets 59; that value is not above the
                    // maximum, so it passes the check.
                    dialog.getBinding().labelUnit.setText(String.valueOf(dialog.getMaxMinute()));
                }
            }
        }
    }

    public MinuteLimitWatcher(TimeSelectDialog dialog) {
        this.dialog = dialog;
    }
}
