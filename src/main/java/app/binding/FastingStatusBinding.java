/*
 * Holds an optional progress item view for subclasses. Neither constructor registers observed
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.fastsstatus.FastingStatusProgressItemView;

public abstract class FastingStatusBinding extends ViewDataBinding {

    public Object progressView;

    /**
     * Takes the root first and leaves progressView null.
     */
    public FastingStatusBinding(final View root, final Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    public FastingStatusBinding(final Object bindingComponent, final View root, final FastingStatusProgressItemView progressView) {
        super(bindingComponent, root, 0);
        // Only this constructor sets progressView.
        this.progressView = progressView;
    }
}
