/*
 * Bridges a food-search panel toggle listener into the BaseClickListener callback: onViewClick
 * forwards each click to the stored listener and skips it when that listener is null.
 */
package app.util2;

import android.view.View;

import app.click.BaseClickListener;
import app.listeners.FoodSearchPanelToggleListener;

public final class ClickListenerAdapter extends BaseClickListener {
    public final View.OnClickListener client;

    public ClickListenerAdapter(FoodSearchPanelToggleListener listener) {
        this.client = listener;
    }

    @Override
    public final void onViewClick(View view) {
        View.OnClickListener client = this.client;
        if (client != null) {
            client.onClick(view);
        }

    }
}
