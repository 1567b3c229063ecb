/*
 * Reacts to changes on the target-weight ruler. It shows the ruler value as text, then stores it
 * as the activity's inputWeight unless a manual entry should be kept. It then compares inputWeight
 * with the ruler's target value to decide which of two hint pairs, each a label plus an icon, is
 * visible, or hides both, and ends with refreshIndicators. Every view is reached through the
 * activity's binding, reread before each use, and a null binding or view skips that step.
 */
package app.calculate.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.TargetWeightSetBinding;
import app.model.ui.GoalMode;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.TargetWeightSetActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public final class TargetWeightRulerListener
  implements RulerView.ValueChangeListener
{
  public final TargetWeightSetActivity activity;
  
  public TargetWeightRulerListener(TargetWeightSetActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onValueChanged(float value, boolean preserveManual)
  {
    TargetWeightSetActivity targetActivity = activity;
    TargetWeightSetBinding binding = targetActivity.binding;
    TextView valueTv;
    if (binding != null) {
      valueTv = binding.tvValue;
    } else {
      valueTv = null;
    }
    if (valueTv != null) {
      // The text shows the raw ruler value even when the stored weight below keeps its old value.
      valueTv.setText(String.valueOf(value));
    }
    float weight;
    // With preserveManual true and entryMode equal to GoalMode.MANUAL.value, the existing
    // inputWeight is kept. For example, inputWeight 70 in manual mode with the ruler at 72 leaves
    // inputWeight at 70 while the text shows 72.
    if ((preserveManual) && (targetActivity.entryMode == GoalMode.MANUAL.value)) {
      weight = targetActivity.inputWeight;
    } else {
      weight = value;
    }
    targetActivity.inputWeight = weight;
    TargetWeightSetBinding rulerBinding = targetActivity.binding;
    RulerView ruler;
    float targetValue;
    // A missing binding or ruler reads as target 0, which leads to the branch that hides every
    // hint.
    if (rulerBinding != null && (ruler = rulerBinding.weightRuler) != null) {
      targetValue = ruler.getTargetValue();
    } else {
      targetValue = 0.0F;
    }
    // Written as a negated <= test, so a NaN target also enters the comparison; there the > test
    // fails and the right pair is shown.
    if (!(targetValue <= 0.0F))
    {
      float currentWeight = targetActivity.inputWeight;
      TargetWeightSetBinding compareBinding = targetActivity.binding;
      RulerView compareRuler;
      float compareTarget;
      if (compareBinding != null && (compareRuler = compareBinding.weightRuler) != null) {
        compareTarget = compareRuler.getTargetValue();
      } else {
        compareTarget = 0.0F;
      }
      // Equal weight and target means no hint: weight 65 with target 65 falls through to the code
      // that hides all four views.
      if (currentWeight != compareTarget)
      {
        float latestWeight = targetActivity.inputWeight;
        float latestTarget = 0.0F;
        TargetWeightSetBinding latestBinding = targetActivity.binding;
        if (latestBinding != null)
        {
          RulerView latestRuler = latestBinding.weightRuler;
          if (latestRuler != null) {
            latestTarget = latestRuler.getTargetValue();
          }
        }
        // Current weight above the target shows the upper hint, otherwise the lower one.
        if (latestWeight > latestTarget)
        {
          // Weight above target, for example 80 against 70: the right label and icon are hidden
          // and the left pair is shown.
          TargetWeightSetBinding current = targetActivity.binding;
          View lowerLabel;
          if (current != null) {
            lowerLabel = current.currentWeightRight;
          } else {
            lowerLabel = null;
          }
          if (lowerLabel != null) {
            lowerLabel.setVisibility(View.GONE);
          }
          current = targetActivity.binding;
          ImageView lowerIcon;
          if (current != null) {
            lowerIcon = current.currentWeightRightImg;
          } else {
            lowerIcon = null;
          }
          if (lowerIcon != null) {
            lowerIcon.setVisibility(View.GONE);
          }
          current = targetActivity.binding;
          View upperLabel;
          if (current != null) {
            upperLabel = current.currentWeightLeft;
          } else {
            upperLabel = null;
          }
          if (upperLabel != null) {
            upperLabel.setVisibility(View.VISIBLE);
          }
          current = targetActivity.binding;
          ImageView upperIcon;
          if (current != null) {
            upperIcon = current.currentWeightLeftImg;
          } else {
            upperIcon = null;
          }
          if (upperIcon != null) {
            upperIcon.setVisibility(View.VISIBLE);
          }
          // Each comparison branch refreshes and returns here, so the hide-all code below runs
          // only when no positive target is set or the weight equals the target.
          targetActivity.refreshIndicators();
          return;
        }
        // Weight below target, for example 60 against 70: the right label and icon are shown and
        // the left pair is hidden.
        TargetWeightSetBinding current = targetActivity.binding;
        View lowerLabel;
        if (current != null) {
          lowerLabel = current.currentWeightRight;
        } else {
          lowerLabel = null;
        }
        if (lowerLabel != null) {
          lowerLabel.setVisibility(View.VISIBLE);
        }
        current = targetActivity.binding;
        ImageView lowerIcon;
        if (current != null) {
          lowerIcon = current.currentWeightRightImg;
        } else {
          lowerIcon = null;
        }
        if (lowerIcon != null) {
          lowerIcon.setVisibility(View.VISIBLE);
        }
        current = targetActivity.binding;
        View upperLabel;
        if (current != null) {
          upperLabel = current.currentWeightLeft;
        } else {
          upperLabel = null;
        }
        if (upperLabel != null) {
          upperLabel.setVisibility(View.GONE);
        }
        current = targetActivity.binding;
        ImageView upperIcon;
        if (current != null) {
          upperIcon = current.currentWeightLeftImg;
        } else {
          upperIcon = null;
        }
        if (upperIcon != null) {
          upperIcon.setVisibility(View.GONE);
        }
        targetActivity.refreshIndicators();
        return;
      }
    }
    // Reached when the target is 0 or less, or matches inputWeight: all four hint views are hidden
    // before the refresh.
    TargetWeightSetBinding current = targetActivity.binding;
    View lowerLabel;
    if (current != null) {
      lowerLabel = current.currentWeightRight;
    } else {
      lowerLabel = null;
    }
    if (lowerLabel != null) {
      lowerLabel.setVisibility(View.GONE);
    }
    current = targetActivity.binding;
    ImageView lowerIcon;
    if (current != null) {
      lowerIcon = current.currentWeightRightImg;
    } else {
      lowerIcon = null;
    }
    if (lowerIcon != null) {
      lowerIcon.setVisibility(View.GONE);
    }
    current = targetActivity.binding;
    View upperLabel;
    if (current != null) {
      upperLabel = current.currentWeightLeft;
    } else {
      upperLabel = null;
    }
    if (upperLabel != null) {
      upperLabel.setVisibility(View.GONE);
    }
    current = targetActivity.binding;
    ImageView upperIcon;
    if (current != null) {
      upperIcon = current.currentWeightLeftImg;
    } else {
      upperIcon = null;
    }
    if (upperIcon != null) {
      upperIcon.setVisibility(View.GONE);
    }
    targetActivity.refreshIndicators();
  }
}
