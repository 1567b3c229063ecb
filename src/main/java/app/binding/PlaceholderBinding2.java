/*
 * Abstract binding with no views or variables of its own; it only passes the component and root up
 * and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class PlaceholderBinding2 extends ViewDataBinding {

    public PlaceholderBinding2(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
}
