package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

/** End of a long-press hint animation: 2000 ms later the handler's message 6 (grow the long-press hint back). */
public final class LongClickShrinkListener implements Animation.AnimationListener
{
    public final DetailIntroHandler handler;

    public LongClickShrinkListener(DetailIntroHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        handler.sendEmptyMessageDelayed(6, 2000);
    }
}
