package app.detail.listeners;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import base.BaseActivity;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;

public final class ArticleTouchListener implements View.OnTouchListener {
    public final Activity activity;

    public ArticleTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Lifting the finger, or a parent taking the touch, clears the pause that a long press set.
        // Returning false lets the view still handle the touch.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            ((ArticleDetailActivity) this.activity).autoPlayPaused = false;
        }
        return false;
    }
}
