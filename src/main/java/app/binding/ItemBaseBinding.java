/*
 * Abstract base that keeps a leading view, an image view, a text view and a nested
 * TextInputBinding passed in by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView label;
    public final TextInputBinding innerBinding;
    public final View leftView;

    public ItemBaseBinding(final Object o, final View view, final View leftView, final AppCompatImageView iconImage, final AppCompatTextView label, final TextInputBinding innerBinding) {
        // The 1 passed to ViewDataBinding reserves one local field slot for observed objects.
        super(o, view, 1);
        this.leftView = leftView;
        this.iconImage = iconImage;
        this.label = label;
        this.innerBinding = innerBinding;
    }
}
