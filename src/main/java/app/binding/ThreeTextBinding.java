/*
 * Exposes three text views from an inflated layout; a concrete subclass supplies them and any
 * binding logic.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public final AppCompatTextView tvFirst;

    public final AppCompatTextView tvSecond;

    public final AppCompatTextView tvThird;

    /**
     * All three parameters share one type, so passing them out of order compiles but swaps the
     * views.
     */
    public ThreeTextBinding(Object _bindingComponent, View _root
            , AppCompatTextView tvFirst, AppCompatTextView tvSecond, AppCompatTextView tvThird) {
        super(_bindingComponent, _root, 0);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
}
