/*
 * Declares the view holder for a card with a Lottie animation. The constructor stores thirteen
 * views under their layout names, then stores the same instances again under a second set of
 * names. The aliases are references, not copies, so text or animation set through either name
 * shows on the same view. It passes 0 as the observable field count to ViewDataBinding, so no
 * field of this binding is watched for changes.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieCardBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final AppCompatTextView subtitleLabel;
  public final TextView subtitleWeek;
  public final ConstraintLayout summary;
  public final LottieAnimationView summaryLottie;
  public final TextView summaryScroll;
  public final TextView summaryText;
  public final LinearLayout summaryWeek;
  public final AppCompatTextView summaryWeekText;
  public final TextView tag;
  public final AppCompatTextView textContainerTitle;
  public final TextView textContainerValue;
  public final TextView titleText;

  /** The names the personal plan's goal card (app.dashboard) reads the same views by. */
  public final AppCompatTextView actionView;
  public final AppCompatTextView titleView;
  public final AppCompatTextView footerTitle;
  public final TextView leftLabel;
  public final TextView rightLabel;
  public final TextView unitView;
  public final TextView subtitleView;
  public final TextView footerValue;
  public final TextView valueView;
  public final LottieAnimationView lottieView;
  public final LottieAnimationView separator;
  public final LottieAnimationView progressView;
  public final ConstraintLayout rootLayout;

  public LottieCardBinding(final Object bindingComponent, final View root,
      final LinearLayout container, final AppCompatTextView subtitleLabel,
      final TextView subtitleWeek, final ConstraintLayout summary, final LottieAnimationView summaryLottie,
      final TextView summaryScroll, final TextView summaryText, final LinearLayout summaryWeek,
      final AppCompatTextView summaryWeekText, final TextView tag, final AppCompatTextView textContainerTitle,
      final TextView textContainerValue, final TextView titleText) {
    // container and summaryWeek are the only views given no second name.
    super(bindingComponent, root, 0);
    this.container = container;
    this.subtitleLabel = subtitleLabel;
    this.subtitleWeek = subtitleWeek;
    this.summary = summary;
    this.summaryLottie = summaryLottie;
    this.summaryScroll = summaryScroll;
    this.summaryText = summaryText;
    this.summaryWeek = summaryWeek;
    this.summaryWeekText = summaryWeekText;
    this.tag = tag;
    this.textContainerTitle = textContainerTitle;
    this.textContainerValue = textContainerValue;
    this.titleText = titleText;
    // The aliases map as follows: actionView is textContainerTitle, titleView is subtitleLabel,
    // footerTitle is summaryWeekText, leftLabel is textContainerValue, rightLabel is titleText,
    // unitView is summaryText, subtitleView is subtitleWeek, footerValue is tag and valueView is
    // summaryScroll.
    this.actionView = textContainerTitle;
    this.titleView = subtitleLabel;
    this.footerTitle = summaryWeekText;
    this.leftLabel = textContainerValue;
    this.rightLabel = titleText;
    this.unitView = summaryText;
    this.subtitleView = subtitleWeek;
    this.footerValue = tag;
    this.valueView = summaryScroll;
    // lottieView, separator and progressView all point at summaryLottie, so playing or hiding
    // through one name affects all three. rootLayout is summary.
    this.lottieView = summaryLottie;
    this.separator = summaryLottie;
    this.progressView = summaryLottie;
    this.rootLayout = summary;
  }
}
