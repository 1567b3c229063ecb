/*
 * Abstract holder for a dashboard layout: it stores thirty view and binding references passed in
 * by a concrete subclass, plus a DashboardViewModel slot. It holds no binding logic of its own. It
 * tells the parent to reserve 15 local observable field slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.DashboardViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
    /**
     * The constructor does not set this field, so it is null until a subclass or caller assigns
     * it.
     */
    public DashboardViewModel viewModel;
    public final View headerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView goalView;
    public final TextView consumedView;
    public final TextView burnedView;
    public final TextView remainingView;
    public final View separatorView;
    public final TextView calorieView;
    public final TextView carbsView;
    public final TextView proteinView;
    public final TextView fatView;
    public final TextView fiberView;
    public final TextView sugarView;
    public final TextView sodiumView;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout summaryLayout;
    public final ConstraintLayout nutritionLayout;
    public final ConstraintLayout detailLayout;
    public final AppCompatImageView iconView;
    public final ConstraintLayout mealLayout;
    public final ConstraintLayout breakfastLayout;
    public final View bottomDivider;
    public final ConstraintLayout lunchLayout;
    public final ConstraintLayout dinnerLayout;
    public final ConstraintLayout snackLayout;
    public final ConstraintLayout vitaminLayout;
    /**
     * Typed as IconTextBinding rather than as a View, unlike every other reference the constructor
     * receives.
     */
    public final IconTextBinding adBanner;
    public final ConstraintLayout footerLayout;
    public final View emptyView;

    /**
     * Arguments are assigned purely by position. Many share the TextView or ConstraintLayout type,
     * so swapping two in a subclass compiles without error but stores the wrong views.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, View headerView, TextView titleView, TextView subtitleView, TextView goalView, TextView consumedView, TextView burnedView, TextView remainingView, View separatorView, TextView calorieView, TextView carbsView, TextView proteinView, TextView fatView, TextView fiberView, TextView sugarView, TextView sodiumView, ConstraintLayout containerLayout, ConstraintLayout summaryLayout, ConstraintLayout nutritionLayout, ConstraintLayout detailLayout, AppCompatImageView iconView, ConstraintLayout mealLayout, ConstraintLayout breakfastLayout, View bottomDivider, ConstraintLayout lunchLayout, ConstraintLayout dinnerLayout, ConstraintLayout snackLayout, ConstraintLayout vitaminLayout, IconTextBinding adBanner, ConstraintLayout footerLayout, View emptyView) {
        // 15 is how many local observable field slots the parent allocates, so local field ids
        // used in a subclass's change callbacks must lie in 0 to 14.
        super(_bindingComponent, _root, 15);
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.goalView = goalView;
        this.consumedView = consumedView;
        this.burnedView = burnedView;
        this.remainingView = remainingView;
        this.separatorView = separatorView;
        this.calorieView = calorieView;
        this.carbsView = carbsView;
        this.proteinView = proteinView;
        this.fatView = fatView;
        this.fiberView = fiberView;
        this.sugarView = sugarView;
        this.sodiumView = sodiumView;
        this.containerLayout = containerLayout;
        this.summaryLayout = summaryLayout;
        this.nutritionLayout = nutritionLayout;
        this.detailLayout = detailLayout;
        this.iconView = iconView;
        this.mealLayout = mealLayout;
        this.breakfastLayout = breakfastLayout;
        this.bottomDivider = bottomDivider;
        this.lunchLayout = lunchLayout;
        this.dinnerLayout = dinnerLayout;
        this.snackLayout = snackLayout;
        this.vitaminLayout = vitaminLayout;
        this.adBanner = adBanner;
        this.footerLayout = footerLayout;
        this.emptyView = emptyView;
    }
}
