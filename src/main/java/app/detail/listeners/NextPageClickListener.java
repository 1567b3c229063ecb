package app.detail.listeners;

import android.view.View;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;
import com.zaldadex.insight.ui.detail.ArticleDetailState;

import widget.DetailPager;

/**
 * Advances one page per click; on the last article, index size - 1, the click is ignored.
 */
public final class NextPageClickListener implements View.OnClickListener {
    public final ArticleDetailState detailState;

    public NextPageClickListener(ArticleDetailState detailState) {
        this.detailState = detailState;
    }

    @Override
    public final void onClick(View v) {
        ArticleDetailActivity activity = detailState.activity;
        if (activity.pager.getCurrentItem() != activity.articles.size() - 1) {
            DetailPager pager = activity.pager;
            pager.scrollToItem(pager.getCurrentItem() + 1, true);
        }
    }
}
