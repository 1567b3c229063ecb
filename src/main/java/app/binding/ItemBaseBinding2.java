/*
 * Abstract base for a binding of five text views and two image views. The 0 passed to the
 * superclass means it has no observable local fields. The static inflate goes through
 * DataBindingUtil rather than a constructor, so the library picks the concrete binding class.
 */
package app.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding2 extends ViewDataBinding {
  public static final int LAYOUT_INDEX = 0;
  public final AppCompatTextView firstText;
  public final AppCompatTextView secondText;
  public final AppCompatTextView thirdText;
  public final AppCompatImageView firstImage;
  public final AppCompatImageView secondImage;
  public final AppCompatTextView fourthText;
  public final AppCompatTextView fifthText;

  public ItemBaseBinding2(final Object bindingComponent, final View root,
      final AppCompatTextView firstText, final AppCompatTextView secondText,
      final AppCompatTextView thirdText, final AppCompatImageView firstImage,
      final AppCompatImageView secondImage, final AppCompatTextView fourthText,
      final AppCompatTextView fifthText) {
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

    /** Inflates dialog_log_out, the layout this binding binds. */
    public static ItemBaseBinding2 inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root view comes back unattached and its
        // layout params aren't built from any parent. The caller must add it to a window or view
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_log_out, null, false);
    }
}
