/*
 * Declares a view holder with one AppCompatTextView, titleView, and a FoodPresenter field named
 * viewModel. The 0 passed to ViewDataBinding reserves no observable slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.config.FoodPresenter;

public abstract class TextItemBinding2 extends ViewDataBinding {
  public FoodPresenter viewModel;
  public final AppCompatTextView titleView;

  public TextItemBinding2(final Object bindingComponent, final View root,
      final AppCompatTextView titleView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }
}
