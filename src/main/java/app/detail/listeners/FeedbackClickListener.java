/*
 * Handles a click on a feedback control in a fixed order. It first logs an event through
 * FeedbackUtils, then reports the click to the single AdManager instance through
 * onFeedbackClicked. It changes no view or state of its own.
 */
package app.detail.listeners;

import android.view.View;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;
import com.zaldadex.insight.ui.detail.ArticleDetailState;

import app.util.FeedbackUtils;
import app.view.compat.AdManager;
import model.Article;

public final class FeedbackClickListener implements View.OnClickListener {
    public final Article article;

    public FeedbackClickListener(ArticleDetailState detailState, ArticleDetailActivity activity, Article article) {
        this.article = article;
    }

    @Override
    public final void onClick(View v) {
        FeedbackUtils.logEvent();
        AdManager.getInstance().onFeedbackClicked();
    }
}
