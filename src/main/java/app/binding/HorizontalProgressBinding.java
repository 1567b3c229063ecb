/*
 * Abstract binding base holding a background view, an icon, a HorizontalProgressView, a root
 * LinearLayout and a text view supplied by a subclass; passing 0 declares no observed local
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.HorizontalProgressView;

public abstract class HorizontalProgressBinding extends ViewDataBinding {

   public final View backgroundView;
   public final AppCompatImageView iconView;
   public final HorizontalProgressView progressView;
   public final LinearLayout rootLayout;
   public final AppCompatTextView textView;


   /**
    * Subclasses must pass views in this parameter order, since each argument is stored by position
    * into its matching final field.
    */
   public HorizontalProgressBinding(final Object bindingComponent, final View root, final View background, final AppCompatImageView icon, final HorizontalProgressView progress, final LinearLayout layout, final AppCompatTextView text) {
      super(bindingComponent, root, 0);
      this.backgroundView = background;
      this.iconView = icon;
      this.progressView = progress;
      this.rootLayout = layout;
      this.textView = text;
   }
}
