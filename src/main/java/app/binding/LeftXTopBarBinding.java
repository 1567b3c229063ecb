package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LeftXTopBarBinding extends ViewDataBinding {
    public LeftXTopBarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setTitle(String title);

    public abstract void setRightVisible(Boolean rightVisible);
}
