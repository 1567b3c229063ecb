/*
 * A bare binding over its root view, with no views, variables or observed fields.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public ContentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
