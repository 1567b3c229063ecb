/*
 * Passes bottom sheet state changes on to a ClearDataDialog: sliding does nothing to the dialog,
 * and only the settling and hidden states cancel it.
 */
package app.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import strings.StringDecoder;

// CancelOnCollapseCallback - cancels the dialog when the bottom sheet is settling or hidden
public final class CancelOnCollapseCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ClearDataDialog dialog;

    @Override
    public final void onSlide(View view, float slideOffset) {
        StringDecoder.decode("", "");
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        StringDecoder.decode("", "");
        // STATE_SETTLING = 2, STATE_HIDDEN = 5
        switch (newState) {
            case 2:
            // Other states, such as dragging, expanded or collapsed, fall through the switch and
            // leave the dialog open.
            case 5:
                dialog.cancel();
                break;
        }
    }

    public CancelOnCollapseCallback(ClearDataDialog dialog) {
        this.dialog = dialog;
    }
}
