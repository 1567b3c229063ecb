/*
 * Base for a layout binding that exposes four child bindings as panel fields, all supplied through
 * the constructor. The 4 passed to the superclass reserves four local field slots for observable
 * registrations.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FourPanelBinding extends ViewDataBinding {
  public final CalorieProgressBinding3 panelOne;

  public final WeightBinding panelTwo;

  public final AbstractWaterStepBinding panelThree;

  public final LottieCardBinding panelFour;

  public FourPanelBinding(Object _bindingComponent, final View root,
      final CalorieProgressBinding3 panelOne, final WeightBinding panelTwo,
      final AbstractWaterStepBinding panelThree, final LottieCardBinding panelFour) {
    super(_bindingComponent, root, 4);
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
  }
}
