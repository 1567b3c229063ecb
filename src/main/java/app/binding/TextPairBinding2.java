/*
 * Abstract binding with a required text view and an optional icon view. The constructor without an
 * image view leaves iconView null, while the other stores the AppCompatImageView in it. viewModel
 * is an untyped public slot that subclasses fill.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {
    public final AppCompatTextView textView;
    public Object iconView;

    public TextPairBinding2(Object component, View view, AppCompatTextView textView) {
        super(component, view, 0);
        this.textView = textView;
    }

    public TextPairBinding2(Object component, View view, AppCompatImageView iconView, AppCompatTextView textView) {
        super(component, view, 0);
        this.iconView = iconView;
        this.textView = textView;
    }

    /** The bound model (TopTipBinding's tip view model). */
    public Object viewModel;
}
