/*
 * Builds and shows the rating dialog. It picks a layout from the RTL settings, stores the views in
 * inherited fields, sets the unrated starting state, attaches one click listener to all five stars
 * and starts the star animation after a delay. The config and the ResourceProvider are passed on
 * to that listener, and the dialog is returned already showing.
 */
package rating;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import app.config.RateConfig;
import app.rating.StarRatingAnimator;
import app.callbacks.ResourceProvider;

public final class RateDialogFactory extends RateDialogBase {
    public AppCompatDialog createRateDialog(AppCompatActivity activity, RateConfig config,
        StarRatingAnimator starRatingAnimator, ResourceProvider contextCallback) {
        final AppCompatDialog dialog = new AppCompatDialog(activity, 0);
        View contentView;
        RelativeLayout mainLayout;
        // The dedicated RTL layout is used only when the language is RTL and config.appFlag is
        // false; RateHelper sets appFlag from the manifest's supportsRtl flag.
        if (config.rtl && !config.appFlag) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.lib_rate_dialog_rtl, null);
            mainLayout = contentView.findViewById(R.id.main_layout);
        } else {
            contentView = LayoutInflater.from(activity).inflate(R.layout.lib_rate_dialog, null);
            mainLayout = contentView.findViewById(R.id.main_layout);
            // The app does not mirror the layout itself, so flip the decorations by hand
            if (config.rtl) {
                contentView.findViewById(R.id.rate_hand).setScaleX(-1.0F);
                contentView.findViewById(R.id.lib_rate_shining_view).setScaleX(-1.0F);
            }
        }

        // The root view dismisses the dialog on a tap, and making mainLayout clickable stops taps
        // inside the card from reaching that root listener.
        if (config.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
            contentView.setOnClickListener(new DismissClickListener(dialog));
            mainLayout.setClickable(true);
        }

        rateEmoji = contentView.findViewById(R.id.rate_emoji);
        rateTip = contentView.findViewById(R.id.rate_tip);
        buttonBackground = contentView.findViewById(R.id.lib_rate_button_bg);
        submitButton = contentView.findViewById(R.id.lib_rate_button);
        resultTitle = contentView.findViewById(R.id.rate_result_title);
        resultTip = contentView.findViewById(R.id.rate_result_tip);
        // Dark mode swaps the card background and gives all three message texts the dark text
        // color.
        if (config.dark) {
            mainLayout.setBackgroundResource(R.drawable.lib_rate_dialog_bg_dark);
            TextView textView = rateTip;
            int color = ContextCompat.getColor(activity, R.color.lib_rate_dialog_message_text_color_dark);
            textView.setTextColor(color);
            textView = resultTitle;
            color = ContextCompat.getColor(activity, R.color.lib_rate_dialog_message_text_color_dark);
            textView.setTextColor(color);
            textView = resultTip;
            color = ContextCompat.getColor(activity, R.color.lib_rate_dialog_message_text_color_dark);
            textView.setTextColor(color);
        }

        // Starting state: the empty-star emoji and the prompt text are shown, the result texts are
        // INVISIBLE so they keep their layout space, and the submit button is disabled at half
        // opacity.
        rateEmoji.setImageResource(R.drawable.lib_rate_emoji_star_0);
        rateTip.setText(config.message);
        rateTip.setVisibility(View.VISIBLE);
        resultTitle.setVisibility(View.INVISIBLE);
        resultTip.setVisibility(View.INVISIBLE);
        submitButton.setEnabled(false);
        submitButton.setAlpha(0.5F);
        buttonBackground.setAlpha(0.5F);
        submitButton.setText(activity.getString(R.string.new_fa_button_feedback).toUpperCase());
        star1 = contentView.findViewById(R.id.rate_star_1);
        star2 = contentView.findViewById(R.id.rate_star_2);
        star3 = contentView.findViewById(R.id.rate_star_3);
        star4 = contentView.findViewById(R.id.rate_star_4);
        star5 = contentView.findViewById(R.id.rate_star_5);
        // The same listener object handles clicks on all five stars.
        RateStarClickListener starClickListener = new RateStarClickListener(config, contextCallback);
        star1.setOnClickListener(starClickListener);
        star2.setOnClickListener(starClickListener);
        star3.setOnClickListener(starClickListener);
        star4.setOnClickListener(starClickListener);
        star5.setOnClickListener(starClickListener);
        // Window features have to be requested before setContentView, which is why both no-title
        // requests come first.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.show();
        // The transparent background lets the layout draw its own card, and the width and height
        // of -1 are MATCH_PARENT, so the root view covers the whole screen and receives taps
        // outside the card.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(-1, -1);
        // Runs on the content view's handler 1200 ms later, so the returned dialog is already
        // visible before the animation starts.
        contentView.postDelayed(new StartAnimationRunnable(starRatingAnimator), 1200L);
        return dialog;
    }
}
