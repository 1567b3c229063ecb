/*
 * Exposes the views of a progress card bound through data binding: title, icon, value and unit
 * texts, completed, goal, remaining and percent texts, a pie chart, a Group for the empty state,
 * and several divider, dot and background views. The constructor takes the views in layout order,
 * which differs from the field order, and passes zero observable fields to the base class. One
 * text view is kept under two field names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.PieViewNoGap;

public abstract class WeightBinding extends ViewDataBinding {

    public final AppCompatImageView ivIcon;

    /**
     * As a ConstraintLayout Group, changing its visibility changes the visibility of every view it
     * references.
     */
    public final Group groupEmpty;

    public final PieViewNoGap pieView;

    public final TextView tvCompleted;

    public final TextView tvGoal;

    public final TextView tvLabel;

    public final TextView tvPercent;

    public final TextView tvRemaining;

    public final AppCompatTextView tvExtra;
    /** The goal hint line (tvExtra) as the plan card's hint setter names it. */
    public final AppCompatTextView tvHint;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    public final TextView tvUnit;

    public final TextView tvValue;

    public final View viewBackground;

    public final View viewBottom;

    public final View viewDivider;

    public final View viewDot;

    public final View viewSeparator;

    /**
     * Parameter order follows the layout, not the field list, so callers must match this signature
     * position by position, since many parameters share the TextView or View type.
     */
    public WeightBinding(Object _bindingComponent, View _root, TextView tv_title,
                         AppCompatImageView iv_icon, View view_divider, TextView tv_value, View view_dot,
                         TextView tv_completed, TextView tv_goal, PieViewNoGap pie_view,
                         View view_separator, TextView tv_remaining, Group group_empty,
                         View view_background, TextView tv_unit, TextView tv_percent, TextView tv_label,
                         TextView tv_subtitle, AppCompatTextView tv_extra, View view_bottom) {
        super(_bindingComponent, _root, 0);
        this.ivIcon = iv_icon;
        this.groupEmpty = group_empty;
        this.pieView = pie_view;
        this.tvCompleted = tv_completed;
        this.tvGoal = tv_goal;
        this.tvLabel = tv_label;
        this.tvPercent = tv_percent;
        this.tvRemaining = tv_remaining;
        this.tvExtra = tv_extra;
        // tvHint is the very same object as tvExtra, so a text or visibility change through either
        // name shows on one view.
        this.tvHint = tv_extra;
        this.tvSubtitle = tv_subtitle;
        this.tvTitle = tv_title;
        this.tvUnit = tv_unit;
        this.tvValue = tv_value;
        this.viewBackground = view_background;
        this.viewBottom = view_bottom;
        this.viewDivider = view_divider;
        this.viewDot = view_dot;
        this.viewSeparator = view_separator;
    }
}
