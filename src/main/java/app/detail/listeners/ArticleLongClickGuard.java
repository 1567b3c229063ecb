/*
 * Long-press handler that sets autoPlayPaused when the host is an ArticleDetailActivity and always
 * consumes the event, whatever the host.
 */
package app.detail.listeners;

import android.app.Activity;
import android.view.View;

import base.BaseActivity;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;

public final class ArticleLongClickGuard implements View.OnLongClickListener {
    public final Activity activity;

    public ArticleLongClickGuard(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        Activity activity = this.activity;
        if (activity instanceof ArticleDetailActivity) {
            ((ArticleDetailActivity) activity).autoPlayPaused = true;
        }
        // Returning true marks the long press as handled, so Android does not also fire a click
        // when the finger lifts.
        return true;
    }
}
