/*
 * Click handler for article detail views that records each click with AdManager, touches the
 * article and host activity, and passes the click on to an optional wrapped listener.
 */
package app.detail.listeners;

import android.app.Activity;
import android.view.View;

import model.Article;
import base.BaseActivity;
import app.view.compat.AdManager;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;

public final class ArticleDetailClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Article article;
    public final View.OnClickListener listener;

    public ArticleDetailClickListener(BaseActivity activity, Article article,
                                       String action, View.OnClickListener listener) {
        this.activity = activity;
        this.article = article;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        AdManager.getInstance().recordClick();
        // getClass throws NullPointerException on a null article, so the wrapped listener is
        // reached only with a non-null article.
        article.getClass();
        Activity activity = this.activity;
        if (activity instanceof ArticleDetailActivity) {
            ((ArticleDetailActivity) activity).getClass();
        }
        // With no wrapped listener, the click is only recorded.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
