/*
 * Abstract binding for a layout with one label text view, exposing a text field and an abstract
 * setText for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextInputBinding extends ViewDataBinding {

    public TextInputBinding(Object bindingComponent, View root, androidx.appcompat.widget.AppCompatTextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }

    public String text;

    public final androidx.appcompat.widget.AppCompatTextView label;

    public abstract void setText(String text);
}
