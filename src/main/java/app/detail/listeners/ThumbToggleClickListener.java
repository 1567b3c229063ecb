/*
 * Toggles the second choice in a page's pair of feedback buttons, sharing the feedbackStates map,
 * buttons and label with FeedbackToggleClickListener. Any state other than 0 becomes 0: it logs an
 * event, shows and plays the Lottie animation, highlights only the secondary button and animates
 * it. A state of 0 becomes -1, which clears both highlights and hides and cancels the animation.
 * Unlike the first choice, selecting opens no dialog.
 */
package app.detail.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldadex.insight.ui.detail.ArticleDetailActivity;
import com.zaldadex.insight.ui.detail.ArticleDetailState;

import app.util.FeedbackUtils;
import app.coroutines.CoroutineUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import model.Article;

import java.util.HashMap;

public final class ThumbToggleClickListener implements View.OnClickListener {
    public final ArticleDetailState detailState;
    public final int position;
    public final ArticleDetailActivity activity;
    public final Article article;
    public final LottieAnimationView animationView;
    public final ImageView primaryButton;
    public final ImageView secondaryButton;
    public final TextView label;

    public ThumbToggleClickListener(int position, ImageView primaryButton, ImageView secondaryButton,
                                    TextView label, LottieAnimationView animationView,
                                    Article article, ArticleDetailState detailState,
                                    ArticleDetailActivity activity) {
        this.detailState = detailState;
        this.position = position;
        this.activity = activity;
        this.article = article;
        this.animationView = animationView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        HashMap<Integer, Integer> feedbackStates = detailState.feedbackStates;
        // If the map holds no entry for this position, get returns null and the unboxing throws
        // NullPointerException.
        int state = feedbackStates.get(position).intValue();
        // 0 marks this button as selected, -1 clears the selection
        if (state != 0) {
            FeedbackUtils.logEvent();
            // For example, a state of 1 (first choice selected) becomes 0, so one press moves the
            // selection from the primary button to the secondary one.
            feedbackStates.put(position, 0);
            // The view stays shown for as long as the state is 0.
            animationView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
            primaryButton.setBackgroundResource(R.drawable.insight_shape_round_article_btn);
            secondaryButton.setBackgroundResource(R.drawable.insight_shape_round_article_btn_on);
            // This is the same label string FeedbackToggleClickListener sets on selecting, and the
            // clearing branch below uses its clearing string, so the label matches whichever
            // button last changed the state.
            label.setText(activity.getString(2131821252));
            CoroutineUtils.animateView(secondaryButton);
        } else {
            feedbackStates.put(position, -1);
            primaryButton.setBackgroundResource(R.drawable.insight_shape_round_article_btn);
            secondaryButton.setBackgroundResource(R.drawable.insight_shape_round_article_btn);
            label.setText(activity.getString(2131821235));
            // Clearing hides the animation again.
            animationView.setVisibility(View.INVISIBLE);
            animationView.cancelAnimation();
        }
    }
}
