/*
 * Reads the star rating from the shared RateDialogBase at click time, so it is whatever the user
 * last picked. It reports the outcome to the ResourceProvider callback after the store call, or in
 * its place.
 */
package app.rating;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ResourceProvider;
import app.config.RateConfig;
import rating.RateDialogBase;
import rating.RateHelper;

/** The dialog's button: four or five stars open the store page, fewer go to feedback; the dialog closes. */
public final class ClickListener implements View.OnClickListener {
    private final RateDialogBase dialogFactory;
    private final AppCompatActivity activity;
    private final RateConfig config;
    private final ResourceProvider callback;

    public ClickListener(RateDialogBase dialogFactory, AppCompatActivity activity, RateConfig config,
                         ResourceProvider callback) {
        this.dialogFactory = dialogFactory;
        this.activity = activity;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialogFactory.dialog.dismiss();
        // The threshold is inclusive: a rating of 4 takes the store branch, and 3 takes the other.
        if (dialogFactory.rating >= 4) {
            RateHelper.openStore(activity, config);
            callback.getMessageIds();
        } else {
            callback.stop();
        }
    }
}
