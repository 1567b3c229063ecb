/*
 * Watches hour input and, when the typed number exceeds the dialog's hour limit, writes that limit
 * into labelValue; the other two callbacks do nothing.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

// HourLimitWatcher - caps hour input at the dialog's hour limit
public final class HourLimitWatcher implements TextWatcher {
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
                if (Integer.parseInt(charSequence.toString()) > dialog.getHourLimit()) {
                    // With a limit of 23, typing 25 sets 23; that value is not above the limit, so
                    // it passes the check.
                    dialog.getBinding().labelValue.setText(String.valueOf(dialog.getHourLimit()));
                }
            }
        }
    }

    public HourLimitWatcher(TimeSelectDialog dialog) {
        this.dialog = dialog;
    }
}
