/*
 * Holds the views of a calorie summary layout for a concrete subclass to supply: the constructor
 * takes each view and two nested bindings for included layouts and stores them in public final
 * fields, so callers read them directly after inflation. No binding logic lives here;
 * executeBindings and variable handling belong to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CircleProgressView;

public abstract class CalorieSummaryBinding extends ViewDataBinding {
    public final Space spaceBottom;
    public final CircleProgressView circleProgress;
    public final TextView tvBurned;
    public final TextView tvEaten;
    public final TextView tvFooter;
    public final NestedScrollView scrollRoot;
    /**
     * A nested binding for an included layout, not a view; its own views are reached through its
     * fields.
     */
    public final HorizontalProgressBinding includedBottom;
    public final TextView tvTitle;
    public final Space spaceTop;
    public final TextView tvGoal;
    public final TextView tvSubtitle;
    public final TextView tvTotal;
    public final TextView tvLeft;
    /**
     * Also a nested binding, for the other included layout.
     */
    public final TextInputBinding includedTop;
    public final Space spaceMid;
    public final View viewDivider3;
    public final View viewDivider4;
    public final View viewDivider5;
    public final ImageView ivIcon;
    public final View viewDivider1;
    public final View viewDivider2;
    public final LinearLayout llContainer;
    public final TextView tvValue;
    public final TextView summaryText;

    /**
     * Parameters come in a different order from the field declarations; a subclass must pass them
     * in this parameter order, and since many share the type TextView or View, a swapped pair
     * still compiles but stores the wrong view.
     */
    public CalorieSummaryBinding(Object _bindingComponent, View _root
            , TextView tvLeft, TextView tvEaten, TextView tvBurned, CircleProgressView circleProgress
            , TextView tvGoal, LinearLayout llContainer, View viewDivider1, View viewDivider2
            , View viewDivider3, View viewDivider4, View viewDivider5, ImageView ivIcon
            , TextView tvTitle, TextView tvSubtitle, TextView tvValue, TextInputBinding includedTop
            , TextView tvTotal, NestedScrollView scrollRoot, Space spaceTop, Space spaceMid
            , Space spaceBottom, HorizontalProgressBinding includedBottom, TextView tvFooter
            , TextView summaryText) {
        // The 2 tells the base class to reserve two observed local fields.
        super(_bindingComponent, _root, 2);
        this.tvLeft = tvLeft;
        this.tvEaten = tvEaten;
        this.tvBurned = tvBurned;
        this.circleProgress = circleProgress;
        this.tvGoal = tvGoal;
        this.llContainer = llContainer;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
        this.viewDivider5 = viewDivider5;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
        this.includedTop = includedTop;
        this.tvTotal = tvTotal;
        this.scrollRoot = scrollRoot;
        this.spaceTop = spaceTop;
        this.spaceMid = spaceMid;
        this.spaceBottom = spaceBottom;
        this.includedBottom = includedBottom;
        this.tvFooter = tvFooter;
        this.summaryText = summaryText;
    }
}
