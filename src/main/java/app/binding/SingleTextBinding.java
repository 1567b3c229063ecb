/*
 * Abstract binding holding one TextView and a public TextViewModel slot for subclasses, with zero
 * observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import detailitem.TextViewModel;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView textView;
    public TextViewModel textViewModel;

    public SingleTextBinding(Object component, View view, TextView textView) {
        super(component, view, 0);
        this.textView = textView;
    }

}
