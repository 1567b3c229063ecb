/*
 * Binds one article page of the detail pager as a deferred Runnable, choosing by the holder's
 * count when it runs rather than when it is constructed.
 */
package com.zaldadex.insight.ui.detail;

public final class ItemBindRunnable implements Runnable
{
    public final ArticleDetailState adapter;
    public final ArticleDetailState.PageState holder;
    public final int position;

    public ItemBindRunnable(ArticleDetailState adapter, ArticleDetailState.PageState holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run()
    {
        // A count below the article's page total shows that page, while a count equal to or past
        // it shows the result view. For example, with 3 pages a count of 2 shows the third page
        // and a count of 3 shows the result.
        if (holder.count < adapter.articles.get(position).pages.size()) {
            ArticleDetailState.showPageAt(position, holder.count, holder.pageView, holder.container, holder.badButton, holder.goodButton, holder.actionButton, adapter.articles.get(position), adapter, holder.progressBars);
        } else {
            ArticleDetailState.bindResultView(position, holder.pageView, holder.container, holder.badButton, holder.goodButton, holder.actionButton, adapter.articles.get(position), adapter, holder.progressBars);
        }
    }
}
