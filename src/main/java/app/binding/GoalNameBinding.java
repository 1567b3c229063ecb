/*
 * Base binding for a layout with one name text view, stored as given, and no observed local
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GoalNameBinding extends ViewDataBinding  {

    public final TextView nameView;
    public GoalNameBinding(Object _bindingComponent, View _root, TextView nameView) {
        super(_bindingComponent, _root, 0);
        this.nameView = nameView;
    }
}
