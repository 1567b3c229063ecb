/*
 * On click, logs an event through FeedbackUtils, then calls the intro activity's switchTo with 0.
 * The logging happens before the switch.
 */
package app.detail.listeners;

import android.view.View;

import com.zaldadex.insight.ui.detail.DetailIntroActivity;

import app.util.FeedbackUtils;

public final class IntroStepClickListener implements View.OnClickListener {

    public final DetailIntroActivity activity;

    public IntroStepClickListener(DetailIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DetailIntroActivity activity = this.activity;
        String from = activity.from;
        FeedbackUtils.logEvent();
        activity.switchTo(0);
    }
}
