/*
 * Mirrors ruler movement on the weight screen. It shows the value in unitValue, then stores it as
 * the activity's weight. The exception is when preserveManual is set and flowType equals
 * GoalMode.MANUAL.value, in which case the old weight is kept. Finally it calls updateBmi.
 */
package app.calculate.listener;

import android.widget.TextView;

import app.binding.CalorieSelectBinding;
import app.model.ui.GoalMode;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.WeightSetActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public final class WeightRulerListener
  implements RulerView.ValueChangeListener
{
  public final WeightSetActivity activity;
  
  public WeightRulerListener(WeightSetActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onValueChanged(float value, boolean preserveManual)
  {
    WeightSetActivity weightActivity = activity;
    CalorieSelectBinding binding = weightActivity.binding;
    TextView unitValue;
    if (binding != null) {
      unitValue = binding.unitValue;
    } else {
      unitValue = null;
    }
    if (unitValue != null) {
      // The displayed number is the ruler value even when the stored weight is left as it was.
      unitValue.setText(String.valueOf(value));
    }
    float weight;
    if ((preserveManual) && (weightActivity.flowType == GoalMode.MANUAL.value)) {
      weight = weightActivity.weight;
    } else {
      weight = value;
    }
    weightActivity.weight = weight;
    // updateBmi is called only after weight is assigned, so it sees the new or kept value.
    weightActivity.updateBmi();
  }
}
