/*
 * Abstract binding base for a layout that includes a GuideBmrBinding; it stores a background view
 * and the included binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludedBinding extends ViewDataBinding {

   public final View background;
   public final GuideBmrBinding inner;


   /** includedLayout: the view its impl reads under this name. */
    public final GuideBmrBinding includedLayout;

    public IncludedBinding(final Object bindingComponent, final View root, final View backgroundView, final GuideBmrBinding innerBinding) {
      // The count 1 reserves one observed local field slot, unlike the sibling bases that pass 0.
      super(bindingComponent, root, 1);
        this.includedLayout = innerBinding;
      this.background = backgroundView;
      this.inner = innerBinding;
   }
}
