/*
 * Abstract binding that holds four views for subclasses: a close icon, a linear button container,
 * a content constraint layout and one extra view. Subclasses pass the views they located, and the
 * base stores each one in a final field while observing no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CloseHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView ivClose;
    public final LinearLayout llButtonContainer;
    public final ConstraintLayout contentLayout;
    public final View extraView;

    public CloseHeaderBinding(final Object bindingComponent, final View root
        , final AppCompatImageView ivClose, final LinearLayout llButtonContainer
        , final ConstraintLayout contentLayout, final View extraView) {
        super(bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.llButtonContainer = llButtonContainer;
        this.contentLayout = contentLayout;
        this.extraView = extraView;
    }
}
