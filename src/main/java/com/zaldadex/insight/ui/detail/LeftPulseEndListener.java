/*
 * Ends the left tap-hint pulse: it refreshes the intro pager's current page with false and queues
 * the right pulse, message 3, 2000 ms later.
 */
package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

public final class LeftPulseEndListener implements Animation.AnimationListener
{
    public final DetailIntroHandler handler;

    public LeftPulseEndListener(DetailIntroHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // Acts only when the first article exists and has more than 2 pages; otherwise the loop
        // just continues without touching the pager.
        if (handler.activity.articles.size() > 0 && handler.activity.articles.get(0).pages.size() > 2) {
            handler.activity.adapter.refreshCurrentPage(false);
        }

        handler.sendEmptyMessageDelayed(3, 2000);
    }
}
