/*
 * Abstract binding base that keeps a ConstraintLayout and one content view from a subclass, and
 * passes 0 to ViewDataBinding, so it declares no observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintViewBinding extends ViewDataBinding {

   public final View contentView;
   public final ConstraintLayout rootLayout;


   public ConstraintViewBinding(final Object bindingComponent, final View root, final ConstraintLayout layout, final View content) {
      super(bindingComponent, root, 0);
      this.rootLayout = layout;
      this.contentView = content;
   }
}
