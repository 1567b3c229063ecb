/*
 * After the leftward slide hint, moves the intro pager forward one article and queues the
 * rightward hint, message 1, 2000 ms later, so the arrow animation is followed by a real page
 * change.
 */
package com.zaldadex.insight.ui.detail;

import android.view.animation.Animation;

import androidx.viewpager.widget.ViewPager;

public final class SlideNextListener implements Animation.AnimationListener
{
    public final DetailIntroHandler handler;

    public SlideNextListener(DetailIntroHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        int size = handler.activity.articles.size();
        // For example, with 3 articles at item 0 the pager goes to item 1. Message 1 is queued
        // either way.
        if (handler.activity.vp_article.getCurrentItem() < size) {
            ViewPager viewPager = handler.activity.vp_article;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
        handler.sendEmptyMessageDelayed(1, 2000);
    }
}
