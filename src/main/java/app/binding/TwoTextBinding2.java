package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
  public final AppCompatTextView leftText;
  public final AppCompatTextView rightText;
  public final View space;

  /**
   * leftText and rightText share a type, so swapping them at the call site compiles and silently
   * swaps the views.
   */
  public TwoTextBinding2(final Object bindingComponent, final View root,
      final AppCompatTextView leftText, final AppCompatTextView rightText,
      final View space) {
    super(bindingComponent, root, 0);
    this.leftText = leftText;
    this.rightText = rightText;
    this.space = space;
  }
}
