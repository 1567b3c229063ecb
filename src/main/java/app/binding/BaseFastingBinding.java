/*
 * Holds one view, actionBarView, set by the constructor; it passes zero local fields, so it
 * observes no data.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFastingBinding extends ViewDataBinding {
    public final View actionBarView;

    public BaseFastingBinding(Object bindingComponent, View root,
            View actionBarView) {
        super(bindingComponent, root, 0);
        this.actionBarView = actionBarView;
    }
}
