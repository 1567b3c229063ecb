package app.detail.listeners;

import app.util.ColorUtils;
import com.zaldadex.insight.ui.detail.ArticleDetailActivity;

public final class UpdateStateRunnable implements Runnable {
    public final ArticleDetailActivity activity;

    public UpdateStateRunnable(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArticleDetailActivity activity = this.activity;
        // mode is 1 for a dark page color and 0 otherwise; both indices must be in range
        // or get throws.
        activity.mode = ColorUtils.isDarkColor(
                activity.articles.get(activity.articleIndex).pages.get(activity.pageIndex).backgroundColor) ? 1 : 0;
        activity.refreshPage();
    }
}
