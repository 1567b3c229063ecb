package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBinding extends ViewDataBinding {
    public View firstView;
    public View secondView;

    public TwoViewBinding(Object o, View root, View firstView, View secondView) {
        super(0, root, o);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public TwoViewBinding(Object o, View root) {
        super(0, root, o);
    }

    public TwoViewBinding(Object o, View root, View firstView) {
        super(0, root, o);
        this.firstView = firstView;
    }
}
