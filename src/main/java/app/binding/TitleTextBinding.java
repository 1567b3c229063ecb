/*
 * Abstract binding base that exposes one title text view and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
    public final AppCompatTextView title;

    public TitleTextBinding(Object bindingComponent, View root, AppCompatTextView title) {
        super(bindingComponent, root, 0);
        this.title = title;
    }
}
