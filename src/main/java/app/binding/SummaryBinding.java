/*
 * Abstract holder for a fasting summary layout's icon and three container views, set once by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    public final LinearLayout eatingWindowLayout;
    public final ConstraintLayout fastingLayout;
    public final AppCompatImageView iconView;
    public final ConstraintLayout timeLayout;

    /** rootLayout: the view its impl reads under this name. */
    public final ConstraintLayout rootLayout;

    public SummaryBinding(Object obj, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2) {
        // No observable field slots are reserved.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.iconView = appCompatImageView;
        // The same constraintLayout argument is stored here and in rootLayout, so both fields
        // refer to one view.
        this.timeLayout = constraintLayout;
        this.eatingWindowLayout = linearLayout;
        this.fastingLayout = constraintLayout2;
    }
}
