/*
 * On click, zeroes the stored progress of the page shown in the pager. It then redraws through
 * ArticleDetailState.showPageAt, passing the views, article and sections captured when the
 * listener was built.
 */
package app.detail.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaldadex.insight.ui.detail.ArticleDetailState;

import model.Article;
import widget.DetailSection;

public final class ResetProgressClickListener implements View.OnClickListener {
    public final ArticleDetailState detailState;
    public final int position;
    public final ViewGroup container;
    public final Article article;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final View indicator;
    public final DetailSection[] items;

    public ResetProgressClickListener(ArticleDetailState detailState, int position, ViewGroup container,
                                      Article article, ImageView firstIcon, ImageView secondIcon,
                                      ImageView thirdIcon, View indicator, DetailSection[] items) {
        this.detailState = detailState;
        this.position = position;
        this.container = container;
        this.article = article;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.indicator = indicator;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        // The progress slot is chosen by the pager's current item, while showPageAt receives the
        // stored position. pageProgress must be long enough for that index or this write throws.
        detailState.activity.pageProgress[detailState.pager.getCurrentItem()] = 0.0F;
        // lastIndex is the index of the article's last section, for example 4 for five sections.
        // An article with no sections gives -1.
        int lastIndex = article.sections.size() - 1;
        ArticleDetailState.showPageAt(position, lastIndex, indicator, container, firstIcon,
                secondIcon, thirdIcon, article, detailState, items);
    }
}
