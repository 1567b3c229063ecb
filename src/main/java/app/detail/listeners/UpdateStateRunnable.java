/*
 * Picks the color mode from the current section's color, then refreshes the activity. colorMode
 * becomes 1 when ColorUtils.isLightColor reports the color as light and 0 otherwise.
 * applyColorMode and refreshViews run only after that value is stored.
 */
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
        activity.colorMode = ColorUtils.isLightColor(
                activity.articles.get(activity.articleIndex).sections.get(activity.sectionIndex).color) ? 1 : 0;
        activity.applyColorMode();
        activity.refreshViews();
    }
}
