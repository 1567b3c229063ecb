/*
 * Advances the detail activity's view pager by one page with smooth scrolling, reaching the
 * activity through the detail state.
 */
package app.detail.listeners;

import android.view.View;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;
import com.zaldadex.insight.ui.detail.ArticleDetailState;

import com.zaldadex.insight.ui.view.MyViewPager;

public final class NextPageClickListener implements View.OnClickListener {
    public final ArticleDetailState detailState;

    public NextPageClickListener(ArticleDetailState detailState) {
        this.detailState = detailState;
    }

    @Override
    public final void onClick(View v) {
        ArticleDetailActivity activity = detailState.activity;
        // Nothing happens on the last index, size - 1. For example, with 5 articles, page 4 stays
        // put while page 2 moves to 3.
        if (activity.viewPager.getCurrentItem() != activity.articles.size() - 1) {
            MyViewPager pager = activity.viewPager;
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }
}
