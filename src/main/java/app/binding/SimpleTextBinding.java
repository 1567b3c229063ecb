package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding  {

    public final View divider;
    public Object tag;
    public final TextView label;
    /** firstTextView: the view its impl reads under this name. */
    public final View firstTextView;

    /** secondTextView: the view its impl reads under this name. */
    public final TextView secondTextView;

    public SimpleTextBinding(Object _bindingComponent, View _root, View divider, TextView label
        ) {
        super(_bindingComponent, _root, 0);
        this.secondTextView = label;
        this.firstTextView = divider;
        this.divider = divider;
        this.label = label;
    }

    /** The row TextPairBinding binds (variable 14). */
    public Object data;
}
