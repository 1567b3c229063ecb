/*
 * Toggles the first choice in a page's pair of feedback buttons. Each page position has an entry
 * in the detail state's feedbackStates map, and ThumbToggleClickListener shares that map, the
 * buttons and the label for the second choice (state 0). Selecting sets the entry to 1, highlights
 * the primary button and opens InsightFeedbackDialogActivity. Pressing again while the entry is 1
 * resets it to -1 and clears both highlights.
 */
package app.detail.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldadex.insight.ui.detail.ArticleDetailActivity;
import com.zaldadex.insight.ui.detail.ArticleDetailState;
import com.zaldadex.insight.ui.feedack.InsightFeedbackDialogActivity;

import app.util.FeedbackUtils;
import app.coroutines.CoroutineUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import model.Article;

import java.util.HashMap;

public final class FeedbackToggleClickListener implements View.OnClickListener {
    public final ArticleDetailState detailState;
    public final int position;
    public final LottieAnimationView animationView;
    public final ArticleDetailActivity activity;
    public final Article article;
    public final ImageView primaryButton;
    public final ImageView secondaryButton;
    public final TextView label;

    public FeedbackToggleClickListener(int position, ImageView primaryButton, ImageView secondaryButton,
                                       TextView label, LottieAnimationView animationView,
                                       Article article, ArticleDetailState detailState,
                                       ArticleDetailActivity activity) {
        this.detailState = detailState;
        this.position = position;
        this.animationView = animationView;
        this.activity = activity;
        this.article = article;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        ArticleDetailState detailState = this.detailState;
        HashMap<Integer, Integer> feedbackStates = detailState.feedbackStates;
        // get returns null when the map has no entry for this position, and unboxing it then
        // throws NullPointerException, so every page needs an entry before its buttons are
        // clicked.
        int state = feedbackStates.get(position).intValue();
        // 1 marks this button as selected, -1 clears the selection
        if (state != 1) {
            // Hiding and cancelling the animation first stops any playback left running by a
            // selection of the other choice (state 0).
            animationView.setVisibility(View.INVISIBLE);
            animationView.cancelAnimation();
            FeedbackUtils.logEvent();
            feedbackStates.put(position, 1);
            primaryButton.setBackgroundResource(R.drawable.insight_shape_round_article_btn_on);
            // The secondary button is switched off in the same step, so at most one button of the
            // pair ever shows the on background.
            secondaryButton.setBackgroundResource(R.drawable.insight_shape_round_article_btn);
            label.setText(activity.getString(2131821252));
            CoroutineUtils.animateView(primaryButton);
            // The dialog opens only on selecting, not on clearing. It receives the article under
            // "article" and detailState.source under "from".
            Intent intent = new Intent(activity, InsightFeedbackDialogActivity.class);
            intent.putExtra("article", article);
            intent.putExtra("from", detailState.source);
            activity.startActivity(intent);
        } else {
            // For example, a state of 1 becomes -1, both buttons lose their highlight, and the
            // label is set back to the clearing string.
            feedbackStates.put(position, -1);
            primaryButton.setBackgroundResource(R.drawable.insight_shape_round_article_btn);
            secondaryButton.setBackgroundResource(R.drawable.insight_shape_round_article_btn);
            label.setText(activity.getString(2131821235));
        }
    }
}
