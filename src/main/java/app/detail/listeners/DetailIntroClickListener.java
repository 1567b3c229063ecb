/*
 * Click handler for the intro screen that flushes FeedbackUtils and then stops the intro
 * activity's animations, passing 0 to stopIntroAnimations.
 */
package app.detail.listeners;

import android.view.View;

import app.util.FeedbackUtils;

import com.zaldadex.insight.ui.detail.DetailIntroActivity;

public final class DetailIntroClickListener implements View.OnClickListener {
    public final DetailIntroActivity activity;

    public DetailIntroClickListener(DetailIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DetailIntroActivity activity = this.activity;
        String source = activity.from;
        FeedbackUtils.flush();
        activity.stopIntroAnimations(0);
    }
}
