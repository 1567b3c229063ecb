/*
 * Holds, as final fields, eight views of a framed layout that a subclass supplies once, and passes
 * zero local field slots, so nothing in it is observed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
    public final View contentLayout;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final View viewFive;
    public final View viewFour;
    public final ConstraintLayout viewOne;
    public final View viewThree;
    public final View viewTwo;

    /**
     * Arguments follow this order, not the field order: frameLayout comes after viewOne, and
     * swapping two same-typed View parameters would compile but bind the wrong view.
     */
    public BaseFrameBinding(Object bindingComponent, View root, View contentLayout, ImageView imageView, View viewFive, View viewFour, ConstraintLayout viewOne, FrameLayout frameLayout, View viewThree, View viewTwo) {
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.viewFive = viewFive;
        this.viewFour = viewFour;
        this.viewOne = viewOne;
        this.frameLayout = frameLayout;
        this.viewThree = viewThree;
        this.viewTwo = viewTwo;
    }
}
