/*
 * Holds the first and second text views of a bound layout, in parameter order, with zero
 * observable fields for the base class.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding3 extends ViewDataBinding {

    public final AppCompatTextView tvFirst;

    public final AppCompatTextView tvSecond;

    public TextPairBinding3(Object _bindingComponent, View _root, AppCompatTextView tv_first, AppCompatTextView tv_second) {
        super(_bindingComponent, _root, 0);
        this.tvFirst = tv_first;
        this.tvSecond = tv_second;
    }
}
