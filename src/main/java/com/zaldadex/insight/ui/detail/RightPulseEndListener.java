/*
 * Counterpart of LeftPulseEndListener: after the right pulse it calls refreshCurrentPage(true) and
 * queues the left pulse, message 4, 2000 ms later.
 */
package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

public final class RightPulseEndListener implements Animation.AnimationListener
{
    public final DetailIntroHandler handler;

    public RightPulseEndListener(DetailIntroHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // size() > 0 is checked first, so get(0) is never reached on an empty list. An article
        // with 2 or fewer pages skips the refresh but still keeps the loop going.
        if (handler.activity.articles.size() > 0 && handler.activity.articles.get(0).pages.size() > 2) {
            handler.activity.adapter.refreshCurrentPage(true);
        }

        handler.sendEmptyMessageDelayed(4, 2000);
    }
}
