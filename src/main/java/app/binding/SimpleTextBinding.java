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
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.label = label;
    }
}
