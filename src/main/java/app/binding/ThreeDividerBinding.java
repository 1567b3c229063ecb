/*
 * Holds three divider views of a layout with no variables or watched fields; a subclass supplies
 * the views after mapping.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeDividerBinding extends ViewDataBinding {
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;

    public ThreeDividerBinding(Object bindingComponent, View root
            , View dividerOne, View dividerTwo, View dividerThree
    ) {
        super(bindingComponent, root, 0);
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }
}
