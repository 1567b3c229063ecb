/*
 * Base binding for a layout whose root is a LinearLayout. Its FoodPresenter variable field is left
 * unset by the constructor, and it has no observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.config.FoodPresenter;

public abstract class RootContainerBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;
  public FoodPresenter viewModel;

  public RootContainerBinding(Object _bindingComponent, final View root,
      final LinearLayout rootLayout) {
    super(_bindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }
}
