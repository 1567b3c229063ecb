/*
 * Holds an action bar, a back icon, a tip text and the footer's included TextInputBinding, all set
 * once by the constructor.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ChartPoint extends ViewDataBinding {
    public final View actionBarView;

    public final AppCompatImageView backIv;

    public final AppCompatTextView cpTipTv;

    public final TextInputBinding footerBinding;

    public ChartPoint(Object bindingComponent, View root,
            View actionBarView,
            AppCompatImageView backIv,
            AppCompatTextView cpTipTv,
            TextInputBinding footerBinding) {
        // One local field slot, unlike the zero-slot bindings beside it, so ViewDataBinding
        // reserves room to observe one object.
        super(bindingComponent, root, 1);
        this.actionBarView = actionBarView;
        this.backIv = backIv;
        this.cpTipTv = cpTipTv;
        this.footerBinding = footerBinding;
    }
}
