/*
 * Follows the LikeClickListener click flow but with the _dark icons, which bindPage attaches when
 * the page background is not dark. It reads the liked state for this page position, picks the icon
 * for the opposite state, flushes FeedbackUtils only when a like is being turned on, and then
 * toggles the stored state.
 */
package app.detail.listeners;

import android.view.View;
import android.widget.ImageView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import app.util.FeedbackUtils;
import app.util.InsightPrefs;

public final class LikeDarkClickListener implements View.OnClickListener {
    public final ArticlePagerAdapter adapter;
    public final int position;
    public final ImageView likeView;

    public LikeDarkClickListener(ArticlePagerAdapter adapter, int position, ImageView likeView) {
        this.adapter = adapter;
        this.position = position;
        this.likeView = likeView;
    }

    @Override
    public final void onClick(View view) {
        InsightPrefs prefs = InsightPrefs.getInstance();
        prefs.getClass();
        int drawableRes;
        // For example, a page that is already liked shows insight_vector_article_like_dark after
        // the click, matching the unliked state that the toggle then stores.
        if (InsightPrefs.isLiked(this.adapter.activity, this.position)) {
            drawableRes = R.drawable.insight_vector_article_like_dark;
        } else {
            FeedbackUtils.flush();
            drawableRes = R.drawable.insight_vector_article_like_on_dark;
        }
        this.likeView.setImageResource(drawableRes);
        // Toggled after the icon is set, under this page's position.
        InsightPrefs.getInstance().toggleLike(this.adapter.activity, this.position);
    }
}
