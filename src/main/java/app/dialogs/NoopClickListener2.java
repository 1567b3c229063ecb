/*
 * Ignores every click: onClick returns without touching the view or any state.
 */
package app.dialogs;

import android.view.View;

public final class NoopClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Empty click handler.
    }
}
