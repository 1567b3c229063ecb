package app.detail.listeners;

import android.view.View;

/**
 * No-op click listener passed to the article detail view.
 */
public final class NoOpClickListenerA implements View.OnClickListener {
    @Override
    public final void onClick(View v) {}
}
