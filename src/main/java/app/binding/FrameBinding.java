/*
 * Abstract binding base that keeps a root ConstraintLayout, a FrameLayout, an icon and a title
 * view. Three of these are stored under two field names each, so code reading either name gets the
 * same view object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

   /**
    * Always 0, assigned once in the static block below.
    */
   public static final int DEFAULT_VALUE;
   public final ConstraintLayout rootLayout;
   public final FrameLayout frameView;
   public final AppCompatImageView iconView;
   public final AppCompatTextView titleView;

   static {
      DEFAULT_VALUE = 0;
   }


   /** frameLayout: the view its impl reads under this name. */
    public final FrameLayout frameLayout;

/** The same views under the names the permission dialog reads. */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;

    /**
     * Parameters come as title, layout, frame, icon, which is not the field order, so subclasses
     * must pass views in this exact position.
     */
    public FrameBinding(final Object bindingComponent, final View root, final AppCompatTextView title, final ConstraintLayout layout, final FrameLayout frame, final AppCompatImageView icon) {
      super(bindingComponent, root, 0);
        this.frameLayout = frame;
      this.titleView = title;
      this.titleText = title;
      this.contentLayout = layout;
      this.rootLayout = layout;
      this.frameView = frame;
      this.iconView = icon;
   }
}
