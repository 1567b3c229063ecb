/*
 * Watches window focus once for an EditText: on the first focus gain it posts a SwitchRunnable
 * with argument 6 if the field itself is focused, then unregisters itself.
 */
package app.util2;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

public final class FocusWatcher implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View view;

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            View view = this.view;
            if (view.isFocused()) {
                view.post(new app.dispatch.SwitchRunnable(view, 6));
            }

            // Removal happens whether or not the view was focused, so later focus gains are
            // ignored, while a focus loss leaves the listener registered.
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }

    }

    public FocusWatcher(EditText text) {
        this.view = text;
    }
}
