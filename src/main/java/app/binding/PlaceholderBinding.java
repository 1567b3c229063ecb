/*
 * A data-bound layout base with no views, observed fields or binding logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public PlaceholderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

}
