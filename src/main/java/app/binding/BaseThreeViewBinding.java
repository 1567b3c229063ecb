/*
 * Declares an abstract binding that holds three views of type View passed in by a subclass,
 * reserving no observable slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseThreeViewBinding extends ViewDataBinding {

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public BaseThreeViewBinding(
            final Object bindingComponent,
            final View root,
            final View firstView,
            final View secondView,
            final View thirdView
    ) {
        // Zero local-field slots: nothing in this class registers LiveData or observables.
        super(bindingComponent, root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
