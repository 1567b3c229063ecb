/*
 * Handles taps on the next-page area of one article page. It zeroes the elapsed time of the
 * article on screen, then shows the following page through ArticleDetailState, or the result page
 * when the last page was showing. showPage builds a fresh instance for every page, so each one is
 * tied to a single page count.
 */
package com.zaldadex.insight.ui.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import model.Article;
import widget.DetailSection;

public final class NextPageClickListener implements View.OnClickListener {
    public final Article article;
    public final ImageView iv_bad, iv_good, iv_tip_new;
    public final View pageView;
    public final DetailSection[] progressBars;
    public final int position, pageIndex;
    public final ViewGroup container;
    public final ArticleDetailState state;

    public NextPageClickListener(final int position, final int pageIndex, final View pageView, final ViewGroup container, final ImageView iv_bad, final ImageView iv_good, final ImageView iv_tip_new, final Article article, final ArticleDetailState state, final DetailSection[] progressBars) {
        this.state = state;
        this.position = position;
        this.pageIndex = pageIndex;
        this.container = container;
        this.article = article;
        this.iv_bad = iv_bad;
        this.iv_good = iv_good;
        this.iv_tip_new = iv_tip_new;
        this.pageView = pageView;
        this.progressBars = progressBars;
    }

    @Override
    public void onClick(View v) {

        // The reset uses the pager's current item rather than pageIndex.
        state.activity.pageProgress[state.pager.getCurrentItem()] = 0;

        // position is the page count and pageIndex the article; with three pages, position 2 is
        // the last page and leads to the result view.
        if (position < article.pages.size() - 1) {
            ArticleDetailState.showPageAt(pageIndex, position + 1, pageView, container, iv_bad, iv_good, iv_tip_new, article, state, progressBars);
        } else {
            ArticleDetailState.bindResultView(pageIndex, pageView, container, iv_bad, iv_good, iv_tip_new, article, state, progressBars);
        }
    }
}
