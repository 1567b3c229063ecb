/*
 * Handles taps on the previous-page area of one article page; showPage builds it with the page
 * count as position and the article index as pageIndex. On any page after the first, it zeroes the
 * elapsed time and shows the page before. On the first page, it scrolls the pager to the previous
 * article, unless this is already the first article.
 */
package com.zaldadex.insight.ui.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import model.Article;
import widget.DetailSection;

public final class PrevPageClickListener implements View.OnClickListener {
    @Override
    public void onClick(final View v) {
        // The elapsed time is reset only when stepping back within the article; scrolling to the
        // previous article leaves it untouched.
        if (position > 0) {
            state.activity.pageProgress[state.pager.getCurrentItem()] = 0;
            ArticleDetailState.showPageAt(pageIndex, position - 1, pageView, container, badIcon,
                    goodIcon, actionIcon, article, state, progressBars);
        } else if (state.activity.viewPager.getCurrentItem() != 0) {
            // Scrolls with animation to the article before the one the activity's pager shows now.
            state.activity.viewPager.setCurrentItem(state.activity.viewPager.getCurrentItem() - 1, true);
        }
    }

    public final ArticleDetailState state;

    public final int position, pageIndex;
    public final View pageView;
    public final ViewGroup container;
    public final ImageView badIcon, goodIcon, actionIcon;
    public final Article article;
    public final DetailSection[] progressBars;

    public PrevPageClickListener(int position, int pageIndex, View pageView, final ViewGroup container, ImageView badIcon, ImageView goodIcon, ImageView actionIcon, final Article article, ArticleDetailState state, DetailSection[] progressBars) {
        this.state = state;
        this.position = position;
        this.pageIndex = pageIndex;
        this.pageView = pageView;
        this.container = container;
        this.badIcon = badIcon;
        this.goodIcon = goodIcon;
        this.actionIcon = actionIcon;
        this.article = article;
        this.progressBars = progressBars;
    }
}
