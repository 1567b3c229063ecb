/*
 * Ends an auto-play pause when a touch gesture finishes. On ACTION_UP or ACTION_CANCEL it clears
 * the autoPlayPaused flag that a long-press listener set.
 */
package app.detail.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;

public final class ArticleTouchResetListener implements View.OnTouchListener {
    public final ArticleDetailActivity activity;

    public ArticleTouchResetListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // ACTION_UP or ACTION_CANCEL ends the long press
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.autoPlayPaused = false;
        }
        // Returning false lets the view still handle the event, including detecting the long press
        // itself.
        return false;
    }
}
