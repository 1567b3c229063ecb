/*
 * Base binding that keeps three views from its layout under ordinal names.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeViewBaseBinding extends ViewDataBinding {

    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public ThreeViewBaseBinding(Object bindingComponent, View view
            , View firstView, View secondView, View thirdView) {
        // Zero observable slots: nothing here can register for change callbacks.
        super(bindingComponent, view, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

}
