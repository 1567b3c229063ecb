/*
 * Finishes a level-text transition. When the animation ends, it copies the text of two source
 * views into the second title and content views of the activity's binding, makes those two views
 * fully opaque and hides the second level icon by setting its alpha to zero. Each target is looked
 * up through the activity's current binding at that moment. A null binding or view skips only that
 * step.
 */
package app.calculate.listener;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.CalorieCalculateBaseBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.ActivityLevelSetActivity;

public final class AnimationFinishListener
  implements Animation.AnimationListener
{
  public final ActivityLevelSetActivity activity;
  /**
   * Its text is copied into levelTitleTvTwo.
   */
  public final AppCompatTextView fromView;
  /**
   * Its text is copied into levelContentTvTwo.
   */
  public final AppCompatTextView toView;
  
  public AnimationFinishListener(ActivityLevelSetActivity activity, AppCompatTextView fromView, AppCompatTextView toView)
  {
    this.activity = activity;
    this.fromView = fromView;
    this.toView = toView;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    CalorieCalculateBaseBinding binding = (CalorieCalculateBaseBinding)activity.binding;
    TextView activeText;
    if (binding != null) {
      activeText = binding.levelTitleTvTwo;
    } else {
      activeText = null;
    }
    if (activeText != null) {
      activeText.setText(fromView.getText());
    }
    TextView contentText;
    if (binding != null) {
      contentText = binding.levelContentTvTwo;
    } else {
      contentText = null;
    }
    if (contentText != null) {
      contentText.setText(toView.getText());
    }
    View activeView;
    if (binding != null) {
      activeView = binding.levelTitleTvTwo;
    } else {
      activeView = null;
    }
    // Alpha goes back to 1 after the text is set, so the new text shows at full opacity however
    // the animation left it.
    if (activeView != null) {
      activeView.setAlpha(1.0F);
    }
    View contentView;
    if (binding != null) {
      contentView = binding.levelContentTvTwo;
    } else {
      contentView = null;
    }
    if (contentView != null) {
      contentView.setAlpha(1.0F);
    }
    View iconView;
    if (binding != null) {
      iconView = binding.ivLevel2;
    } else {
      iconView = null;
    }
    // Alpha 0 makes the icon invisible but does not change its visibility flag, so it keeps its
    // place in the layout.
    if (iconView != null) {
      iconView.setAlpha(0.0F);
    }
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
