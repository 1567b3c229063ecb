/*
 * Base binding for a title bar with two constructors. One takes a container view and a title text
 * view and leaves actionView null. The other takes three buttons and keeps the third only as the
 * untyped actionView, so callers must cast it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleActionBinding extends ViewDataBinding {
    public final View container;
    public final TextView titleView;
    public Object actionView;

    public TitleActionBinding(Object bindingComponent, View root,
            View include_title_container, TextView includeTitleTitleView) {
        super(bindingComponent, root, 0);
        this.container = include_title_container;
        this.titleView = includeTitleTitleView;
    }

    public TitleActionBinding(Object bindingComponent, View root,
            Button titleContainer, Button titleView, Button actionView) {
        super(bindingComponent, root, 0);
        this.container = titleContainer;
        this.titleView = titleView;
        this.actionView = actionView;
    }
}
