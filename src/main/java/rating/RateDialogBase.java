package rating;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.StarCheckView;

import app.callbacks.ResourceProvider;
import app.config.RateConfig;
import app.rating.StarRatingAnimator;

/** The views of the rate-us dialog and the rating the user gave (0 until a star is tapped). */
public class RateDialogBase {
    public AppCompatDialog dialog;
    public StarRatingAnimator animator;
    public ImageView rateEmoji;
    public TextView rateTip;
    public View buttonBackground;
    public TextView submitButton;
    public TextView resultTitle;
    public TextView resultTip;
    public StarCheckView star1;
    public StarCheckView star2;
    public StarCheckView star3;
    public StarCheckView star4;
    public StarCheckView star5;
    public int rating;

    /** The dialog can't be shown over an activity that is going away. */
    public static boolean isUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** A tapped star sets the rating to its place in the row and enables the button. */
    public class RateStarClickListener implements View.OnClickListener {
        private final RateConfig config;
        private final ResourceProvider callback;

        public RateStarClickListener(RateConfig config, ResourceProvider callback) {
            this.config = config;
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            int position = animator.stars.indexOf(view);
            if (position < 0) {
                return;
            }
            rating = position + 1;
            animator.setRating(position);
            rateTip.setVisibility(View.INVISIBLE);
            resultTitle.setText(config.title);
            resultTitle.setVisibility(View.VISIBLE);
            submitButton.setEnabled(true);
            submitButton.setAlpha(1.0F);
            buttonBackground.setAlpha(1.0F);
            callback.setup();
        }
    }
}
