package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.FastingStartViewModel;

public abstract class SelectionBinding extends ViewDataBinding {
    public final IconTextBinding includedHeader;
    public final TitleBinding2 includedToolbar;
    public final View bottomDivider;
    public final TextView discountText;
    public final View divider;
    public final TextView minuteText;
    /**
     * Not final and not set here, so it stays null until assigned.
     */
    public FastingStartViewModel viewModel;
    public final TextView amountText;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout middleLayout;
    public final TextView subtitleText;
    public final ConstraintLayout rightLayout;
    public final TextView titleText;
    public final TextView hourText;
    public final ConstraintLayout topLayout;
    public final TextView tipText;
    public final TextView weekText;

    /**
     * Parameters are assigned by position, not by name. For example, textView becomes titleText
     * and view2 becomes divider. Check this mapping before reordering.
     */
    public SelectionBinding(Object obj, View view, IconTextBinding iconTextBinding, TextView textView,
                            TitleBinding2 titleBinding, TextView textView2, TextView textView3,
                            TextView textView4, TextView textView5, View view2, TextView textView6,
                            TextView textView7, TextView textView8, ConstraintLayout constraintLayout,
                            ConstraintLayout constraintLayout2, View view3, ConstraintLayout constraintLayout3,
                            ConstraintLayout constraintLayout4) {
        // Reserves 11 local field slots for the subclass to register observables in.
        super(obj, view, 11);
        this.includedHeader = iconTextBinding;
        this.titleText = textView;
        this.includedToolbar = titleBinding;
        this.subtitleText = textView2;
        this.amountText = textView3;
        this.weekText = textView4;
        this.discountText = textView5;
        this.divider = view2;
        this.hourText = textView6;
        this.minuteText = textView7;
        this.tipText = textView8;
        this.topLayout = constraintLayout;
        this.middleLayout = constraintLayout2;
        this.bottomDivider = view3;
        this.leftLayout = constraintLayout3;
        this.rightLayout = constraintLayout4;
    }
}
