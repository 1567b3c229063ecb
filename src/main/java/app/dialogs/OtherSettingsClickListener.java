/*
 * Click listener keyed by a type fixed at construction; both switch branches are empty, so no type
 * has any effect on click.
 */
package app.dialogs;

import android.view.View;

// Click listener for other settings
public final class OtherSettingsClickListener implements View.OnClickListener {
    public final int type;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // No-op for case 0
                break;
            default:
                break;
        }
    }

    public OtherSettingsClickListener(int type) {
        this.type = type;
    }
}
