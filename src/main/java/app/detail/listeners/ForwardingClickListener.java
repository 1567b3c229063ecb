/*
 * Forwards each click to the NextPageClickListener given at construction. A null delegate turns
 * the click into a no-op instead of a crash.
 */
package app.detail.listeners;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;

    public ForwardingClickListener(NextPageClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        View.OnClickListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onClick(v);
        }
    }
}
