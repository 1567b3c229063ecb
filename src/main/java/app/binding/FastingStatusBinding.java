package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.fastsstatus.FastingStatusProgressItemView;

public abstract class FastingStatusBinding extends ViewDataBinding {

    public Object progressView;

    public FastingStatusBinding(final View root, final Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public FastingStatusBinding(final Object bindingComponent, final View root, final FastingStatusProgressItemView progressView) {
        super(0, root, bindingComponent);
        this.progressView = progressView;
    }
}
