/*
 * Click handler that records each click with AdManager and then passes the click on to an optional
 * wrapped listener; only the article and that listener are kept.
 */
package app.detail.listeners;

import android.view.View;

import model.Article;
import base.BaseActivity;
import app.view.compat.AdManager;

public final class ArticleClickListener implements View.OnClickListener {
    public final Article clickTarget;
    public final View.OnClickListener listener;

    public ArticleClickListener(BaseActivity baseActivity, Article article, String action, View.OnClickListener onClickListener) {
        this.clickTarget = article;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        AdManager.getInstance().recordClick();
        // Throws NullPointerException if the article is null, before the wrapped listener runs.
        this.clickTarget.getClass();
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }
}
