package app.detail.listeners;

import android.view.View;

/**
 * Click listener whose onClick does nothing, so clicks have no effect.
 */
public final class SilentClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
