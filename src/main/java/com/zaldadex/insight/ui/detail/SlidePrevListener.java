/*
 * After the rightward slide hint, steps the intro pager back one article and queues the leftward
 * hint, message 0, after 2000 ms, which closes the slide loop.
 */
package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

import androidx.viewpager.widget.ViewPager;

public final class SlidePrevListener implements Animation.AnimationListener
{
    public final DetailIntroHandler handler;

    public SlidePrevListener(DetailIntroHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // From item 1 the pager returns to item 0. At item 0 it stays put, but message 0 is still
        // queued.
        if (handler.activity.vp_article.getCurrentItem() > 0) {
            ViewPager viewPager = handler.activity.vp_article;
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        handler.sendEmptyMessageDelayed(0, 2000);
    }
}
