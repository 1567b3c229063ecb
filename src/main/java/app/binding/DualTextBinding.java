/*
 * Abstract binding exposing two text views for a layout with no observable local fields (count 0);
 * subclasses supply the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;

    public DualTextBinding(Object component, View view, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        super(component, view, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

}
