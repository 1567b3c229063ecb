/*
 * Declares a view holder for two texts and a spacer view, with no observable slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
  public final AppCompatTextView leftText;
  public final AppCompatTextView rightText;
  public final View space;

  /** The texts under the names the nutrition rows read them by. */
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;

    public TwoTextBinding2(final Object bindingComponent, final View root,
      final AppCompatTextView leftText, final AppCompatTextView rightText,
      final View space) {
    super(bindingComponent, root, 0);
    this.leftText = leftText;
    // firstText and secondText are the same instances as leftText and rightText, so writing
    // through either name changes the same view.
    this.firstText = leftText;
    this.rightText = rightText;
    this.secondText = rightText;
    this.space = space;
  }
}
