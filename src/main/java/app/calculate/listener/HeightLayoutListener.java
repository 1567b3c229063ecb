/*
 * One-shot global-layout callback for the height screen. On each layout pass it reads the
 * divider's measured height. Once that height is positive, it calls
 * HeightSetActivity.shiftRulerViews and unregisters itself from the divider's ViewTreeObserver.
 */
package app.calculate.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import app.binding.CalorieSelectBinding2;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.HeightSetActivity;

public final class HeightLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  public final HeightSetActivity activity;
  
  public HeightLayoutListener(HeightSetActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onGlobalLayout()
  {
    HeightSetActivity heightActivity = activity;
    CalorieSelectBinding2 binding = heightActivity.binding;
    View divider;
    int height;
    // A missing binding or divider counts as height 0, so the listener stays registered and checks
    // again on the next layout pass.
    if (binding != null && (divider = binding.divider) != null) {
      height = divider.getHeight();
    } else {
      height = 0;
    }
    // Wait until the divider has been laid out, then stop listening.
    if (height > 0)
    {
      HeightSetActivity.shiftRulerViews(heightActivity);
      CalorieSelectBinding2 currentBinding = heightActivity.binding;
      // If the binding or divider has become null by this point, removal is skipped.
      // shiftRulerViews may then run again on a later pass.
      if (currentBinding != null)
      {
        View currentDivider = currentBinding.divider;
        if (currentDivider != null)
        {
          ViewTreeObserver observer = currentDivider.getViewTreeObserver();
          if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
          }
        }
      }
    }
  }
}
