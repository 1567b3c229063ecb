package app.detail.listeners;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import base.BaseActivity;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;

/**
 * Touch listener for the article detail screen.
 * Releases the autoPlayPaused flag when the user finishes touching.
 */
public final class ArticleDetailTouchListener implements View.OnTouchListener {
    public final Activity activity;

    public ArticleDetailTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's own touch handling, including
        // long-press detection, still runs.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            ((ArticleDetailActivity) activity).autoPlayPaused = false;
        }
        return false;
    }
}
