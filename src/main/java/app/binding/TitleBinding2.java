/*
 * Abstract binding over one LinearLayout that declares count and title values with abstract
 * setters, leaving how they reach the views to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends EmptyStateBinding {
    public final LinearLayout container;
    public Integer count;
    public String title;

    public abstract void setCount(Integer num);

    public abstract void setTitle(String str);

    public TitleBinding2(Object _bindingComponent, View _root, LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
