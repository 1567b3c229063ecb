/*
 * Abstract binding base that stores one image view and one text view from its subclass and passes
 * 0 as its observed local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBinding extends ViewDataBinding {

   public final View imageView;
   public final AppCompatTextView textView;


   public ViewTextBinding(final Object bindingComponent, final View root, final View image, final AppCompatTextView text) {
      super(bindingComponent, root, 0);
      this.imageView = image;
      this.textView = text;
   }
}
