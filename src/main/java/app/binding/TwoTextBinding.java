/*
 * Holds two AppCompatTextViews, each stored under two field names, with no observable local
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;

    /** The texts under the names the nutrition rows read them by. */
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    public TwoTextBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.firstTextView = appCompatTextView;
        // Both names in each pair get the same argument, so primaryText is firstTextView and
        // secondaryText is secondTextView.
        this.primaryText = appCompatTextView;
        this.secondTextView = appCompatTextView2;
        this.secondaryText = appCompatTextView2;
    }
}
