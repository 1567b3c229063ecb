package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding  {

    public final View divider;
    public Object tag;
    public final TextView label;
    public SimpleTextBinding(Object _bindingComponent, View _root, View divider, TextView label
        ) {
        super(0, _root, _bindingComponent);
        this.divider = divider;
        this.label = label;
    }
}
