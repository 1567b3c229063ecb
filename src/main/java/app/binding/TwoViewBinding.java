/*
 * Abstract binding base for layouts with up to two referenced views. The shorter constructors
 * leave the omitted views null, and the fields are not final, so they can be assigned after
 * construction.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBinding extends ViewDataBinding {
    public View firstView;
    public View secondView;

    public TwoViewBinding(Object o, View root, View firstView, View secondView) {
        super(o, root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public TwoViewBinding(Object o, View root) {
        super(o, root, 0);
    }

    public TwoViewBinding(Object o, View root, View firstView) {
        super(o, root, 0);
        this.firstView = firstView;
    }
}
