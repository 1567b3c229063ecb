/*
 * Pauses auto-play while a view is long-pressed by setting the activity's autoPlayPaused flag,
 * which ArticleTouchListener2 clears when the touch ends.
 */
package app.detail.listeners;

import android.view.View;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;

public final class ArticleLongClickListener2 implements View.OnLongClickListener {
    public final ArticleDetailActivity activity;

    public ArticleLongClickListener2(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        activity.autoPlayPaused = true;
        // Returning true consumes the long press, so no click is performed afterward.
        return true;
    }
}
