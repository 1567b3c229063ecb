/*
 * Click listener that does nothing; bindPage passes a new instance to createPageView.
 */
package app.detail.listeners;

import android.view.View;

public final class NoOpClickListenerB implements View.OnClickListener {
    @Override
    public final void onClick(View v) {}
}
