package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GoalNameBinding extends ViewDataBinding  {

    public final TextView nameView;
    public GoalNameBinding(Object _bindingComponent, View _root, TextView nameView) {
        super(0, _root, _bindingComponent);
        this.nameView = nameView;
    }
}
