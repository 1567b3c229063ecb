package listeners;

import android.view.View;

import com.zaldadex.insight.ui.detail.ArticleDetailState;

/** The right side of an article's result page: moves the pager on to the next article, if there is one. */
public final class NextArticleClickListener implements View.OnClickListener {
    public final ArticleDetailState detailState;

    public NextArticleClickListener(ArticleDetailState detailState) {
        this.detailState = detailState;
    }

    @Override
    public void onClick(View view) {
        int next = detailState.pager.getCurrentItem() + 1;
        if (next < detailState.articles.size()) {
            detailState.pager.setCurrentItem(next, true);
        }
    }
}
