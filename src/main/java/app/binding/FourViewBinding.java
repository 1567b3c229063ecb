/*
 * Abstract binding base that holds four views supplied by a subclass constructor; the 0 passed to
 * ViewDataBinding means it observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FourViewBinding extends ViewDataBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public FourViewBinding(Object o, View root, View firstView, View secondView, View thirdView, View fourthView) {
        super(o, root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
