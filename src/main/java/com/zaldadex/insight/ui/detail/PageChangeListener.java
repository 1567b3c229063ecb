/*
 * Reacts to the article detail pager's scroll and selection events. A drag (state 1) is tracked
 * until the pager goes idle (state 0), which may then open DetailIntroActivity in slide mode once,
 * and the cover view is hidden only while idle. Page selection reports the exit of the old article
 * and moves articleIndex and currentArticle to the new one. If the new article already has page
 * state, it picks mode from the page being shown and refreshes.
 */
package com.zaldadex.insight.ui.detail;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util.ColorUtils;
import app.util.FeedbackUtils;
import app.util.InsightPrefs;

public final class PageChangeListener implements ViewPager.OnPageChangeListener
{
    public final ArticleDetailActivity activity;

    public PageChangeListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        ArticleDetailActivity detailActivity = activity;
        boolean resumed = false;
        if (state == 1) {
            // Marks that the user started a drag. A settle (state 2) leaves the flag alone, so the
            // idle branch only sees it after a real drag.
            detailActivity.finishing = true;

        } else if (state == 0) {
            // Needs both a drag since the last idle and at least two articles, since the slide
            // intro moves between articles.
            if (detailActivity.finishing && detailActivity.articles.size() > 1) {
                // The topic intro is shown only once; the cached value -1 means not read yet.
                InsightPrefs prefs = InsightPrefs.getInstance();
                int cached = prefs.cachedSetting;
                boolean showTip;
                if (cached == -1) {
                    showTip = InsightPrefs.getPrefs(detailActivity).getBoolean("show_topic_intro", true);
                    prefs.cachedSetting = showTip ? 1 : 0;
                } else {
                    showTip = cached == 1;
                }
                if (showTip) {
                    // The cache and the stored flag are both cleared before launching, so later
                    // drags read 0 without touching preferences and the intro does not open again.
                    InsightPrefs.getInstance().cachedSetting = 0;
                    InsightPrefs.getPrefs(detailActivity).edit().putBoolean("show_topic_intro", false).apply();
                    Intent intent = new Intent(detailActivity, DetailIntroActivity.class);
                    intent.putExtra("articles", detailActivity.articles);
                    // Type 1 makes DetailIntroActivity open on the slide overlay.
                    intent.putExtra("type", 1);
                    detailActivity.startActivity(intent);
                }
            }
            detailActivity.finishing = false;
        }
        if (state == 0) {
            resumed = true;
        }
        // resumed is true only at idle; while dragging (1) or settling (2) it is false and
        // coverView is shown.
        detailActivity.resumed = resumed;
        detailActivity.coverView.setVisibility(resumed ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onPageSelected(int position)
    {
        ArticleDetailActivity detailActivity = activity;
        // Called while articleIndex and currentArticle still name the article being left.
        detailActivity.reportPageExit(1);
        if (detailActivity.pagerAdapter.pageStates.get(detailActivity.articleIndex) != null) {
            detailActivity.currentArticle.pages.size();
        }
        detailActivity.articleIndex = position;
        detailActivity.currentArticle = detailActivity.articles.get(position);
        ArticleDetailActivity.pageVisits.put(0, 0);
        ArticleDetailState.PageState pageState = detailActivity.pagerAdapter.pageStates.get(detailActivity.articleIndex);
        // pageStates has no entry for an article that was never bound, and in that case mode and
        // refreshPage are left untouched.
        if (pageState != null) {
            Object shownItem;
            if (pageState.count == 0) {
                FeedbackUtils.flush();
                FeedbackUtils.flush();
                shownItem = detailActivity.currentArticle;
            } else if (pageState.count != detailActivity.currentArticle.pages.size()) {
                shownItem = detailActivity.currentArticle.pages.get(pageState.count);
            } else {
                shownItem = detailActivity.currentArticle;
            }
            FeedbackUtils.flush();
            // The short-circuit order matters: when count equals the page total (the result view),
            // pages.get(count) would be out of range and is never evaluated. For example, with 4
            // pages a count of 4 gives mode 1, while a count of 1 gives mode 1 only if page 1's
            // color is dark.
            if (pageState.count == detailActivity.currentArticle.pages.size() || ColorUtils.isDarkColor(detailActivity.currentArticle.pages.get(pageState.count).color)) {
                detailActivity.mode = 1;
            } else {
                detailActivity.mode = 0;
            }
            detailActivity.refreshPage();
        }
        if (detailActivity.timer != null) {
            detailActivity.timer.cancel();
        }
        detailActivity.reportArticleExit();
    }
}
