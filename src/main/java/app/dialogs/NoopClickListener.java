package app.dialogs;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // No-op - empty click handler
    }
}
