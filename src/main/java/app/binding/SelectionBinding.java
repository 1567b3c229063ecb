package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.FastingStartViewModel;

public abstract class SelectionBinding extends ViewDataBinding {
    public final IconTextBinding includedHeader;
    public final EmptyStateBinding includedToolbar;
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
    /** backBtn: the view its impl reads under this name. */
    public final IconTextBinding backBtn;

    /** cbCalIcon: the view its impl reads under this name. */
    public final TextView cbCalIcon;

    /** cbSubTitle: the view its impl reads under this name. */
    public final TextView cbSubTitle;

    /** cbSumAdjust: the view its impl reads under this name. */
    public final TextView cbSumAdjust;

    /** cbSumBmrUnit: the view its impl reads under this name. */
    public final TextView cbSumBmrUnit;

    /** cbSumDiscount: the view its impl reads under this name. */
    public final TextView cbSumDiscount;

    /** cbSumHour: the view its impl reads under this name. */
    public final TextView cbSumHour;

    /** cbSumTip: the view its impl reads under this name. */
    public final TextView cbSumTip;

    /** cbSumWeight: the view its impl reads under this name. */
    public final TextView cbSumWeight;

    /** cblCal: the view its impl reads under this name. */
    public final ConstraintLayout cblCal;

    /** cblDec: the view its impl reads under this name. */
    public final ConstraintLayout cblDec;

    /** cblRec: the view its impl reads under this name. */
    public final ConstraintLayout cblRec;

    /** cblSum: the view its impl reads under this name. */
    public final ConstraintLayout cblSum;

    /** cbDataEmpty: the included plus button (btn_plus_addtxt) as its impl reads it. */
    public final EmptyStateBinding cbDataEmpty;

    public SelectionBinding(Object obj, View view, IconTextBinding iconTextBinding, TextView textView,
                            EmptyStateBinding titleBinding, TextView textView2, TextView textView3,
                            TextView textView4, TextView textView5, View view2, TextView textView6,
                            TextView textView7, TextView textView8, ConstraintLayout constraintLayout,
                            ConstraintLayout constraintLayout2, View view3, ConstraintLayout constraintLayout3,
                            ConstraintLayout constraintLayout4) {
        // Reserves 11 local field slots for the subclass to register observables in.
        super(obj, view, 11);
        this.cblSum = constraintLayout4;
        this.cblRec = constraintLayout3;
        this.cblDec = constraintLayout2;
        this.cblCal = constraintLayout;
        this.cbSumWeight = textView8;
        this.cbSumTip = textView7;
        this.cbSumHour = textView6;
        this.cbSumDiscount = textView5;
        this.cbSumBmrUnit = textView4;
        this.cbSumAdjust = textView3;
        this.cbSubTitle = textView2;
        this.cbCalIcon = textView;
        this.backBtn = iconTextBinding;
        this.includedHeader = iconTextBinding;
        this.titleText = textView;
        this.includedToolbar = titleBinding;
        this.cbDataEmpty = titleBinding;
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
