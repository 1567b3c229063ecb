/*
 * Stores five views under left, center, right, top and bottom names for subclasses. The
 * constructor sets each one once, in parameter order, and registers no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FiveViewBinding extends ViewDataBinding {

    public final View leftView;
    public final View centerView;
    public final View rightView;
    public final View topView;
    public final View bottomView;

    public FiveViewBinding(final Object bindingComponent, final View root, final View leftView,
            final View centerView, final View rightView, final View topView, final View bottomView) {
        super(bindingComponent, root, 0);
        this.leftView = leftView;
        this.centerView = centerView;
        this.rightView = rightView;
        this.topView = topView;
        this.bottomView = bottomView;
    }
}
