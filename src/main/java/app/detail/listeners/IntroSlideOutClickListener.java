/*
 * Leaves the intro screen on click. It logs an event, drops the handler's pending messages 3 and
 * 4, and stops intro playback. It then slides the intro layout out while the content layout slides
 * in, both over 300 ms. When the slide-out ends, the intro is set GONE and message 5 is posted 300
 * ms later.
 */
package app.detail.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zaldadex.insight.ui.detail.DetailIntroActivity;

import app.util.FeedbackUtils;

public final class IntroSlideOutClickListener implements View.OnClickListener {
    public final DetailIntroActivity activity;

    public IntroSlideOutClickListener(DetailIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DetailIntroActivity activity = this.activity;
        String from = activity.from;
        FeedbackUtils.logEvent();
        Handler handler = activity.handler;
        handler.removeMessages(3);
        handler.removeMessages(4);
        activity.introView.setPlaying(false);
        // Slide the intro out to the left
        Animation slideOut = new TranslateAnimation(1, 0.0F, 1, -1.0F, 1, 0.0F, 1, 0.0F);
        long duration = 300;
        slideOut.setDuration(duration);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                IntroSlideOutClickListener listener = IntroSlideOutClickListener.this;
                listener.activity.introLayout.setVisibility(View.GONE);
                listener.activity.handler.sendEmptyMessageDelayed(5, 300L);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        activity.introLayout.startAnimation(slideOut);
        // The content must be VISIBLE before its slide-in starts, or the animation would run on a
        // hidden view.
        activity.contentLayout.setVisibility(View.VISIBLE);
        // Slide the content in from the right
        Animation slideIn = new TranslateAnimation(1, 1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
        slideIn.setDuration(duration);
        activity.contentLayout.startAnimation(slideIn);
    }
}
