/*
 * Holds a detail row's two divider views and four text views in constructor order, with zero
 * observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBinding extends ViewDataBinding {

    public final View topDivider;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final View bottomDivider;
    public final TextView fourthText;

    /**
     * Argument order is root, top divider, the first to third texts, bottom divider, then the
     * fourth text. The fourth text therefore comes after the bottom divider.
     */
    public DetailRowBinding(Object obj, View view, View view2, TextView textView, TextView textView2, TextView textView3, View view3, TextView textView4) {
        super(obj, view, 0);
        this.topDivider = view2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.bottomDivider = view3;
        this.fourthText = textView4;
    }
}
