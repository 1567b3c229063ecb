package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

/** End of a long-press hint animation: 2000 ms later the handler's message 5 (shrink the long-press hint again). */
public final class LongClickGrowListener implements Animation.AnimationListener
{
    public final DetailIntroHandler handler;

    public LongClickGrowListener(DetailIntroHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        handler.sendEmptyMessageDelayed(5, 2000);
    }
}
