/*
 * Base for a swipeable food row. It holds the row's FrameLayout root, the swipe layout, an action
 * strip, text views, spacers and a nested ImageStateBinding, plus a FoodEntry for subclasses to
 * bind. Several views are kept under two field names that point at the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import app.config.FoodEntry;

public abstract class SwipeItemBaseBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;
    public final View firstSpace;
    public final View secondSpace;
    public final TextView titleView;
    public final View dividerView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final ConstraintLayout contentLayout;
    public final TextView detailView;
    /**
     * This is a nested binding for the row content rather than a single view.
     */
    public final ImageStateBinding contentBinding;
    public final SwipeLayout swipeLayout;
    public final LinearLayout actionsLayout;

    public FoodEntry viewModel;

    /** The views under the names the impl reads them by. */
    public final TextView fsItemTitle;
    public final View fsItemTitleBottomMargin;
    public final TextView fsItemSubtitle;
    public final TextView fsItemTime;
    public final ConstraintLayout fsItemTitleWrapper;
    public final TextView fsItemTvFoodSub;
    public final LinearLayout ssSearchItemActionLayout;
    public final ImageStateBinding mContainingItem;

    public SwipeItemBaseBinding(Object bindingComponent, View view, FrameLayout rootLayout
            , View firstSpace, View secondSpace, TextView titleView, View dividerView
            , TextView subtitleView, TextView timeView, ConstraintLayout contentLayout
            , TextView detailView, ImageStateBinding contentBinding, SwipeLayout swipeLayout
            , LinearLayout actionsLayout) {
        // Reserves one observable slot for a subclass.
        super(bindingComponent, view, 1);
        // Each fs, ss or m alias holds the same object as its plain counterpart assigned below,
        // for example fsItemTitle with titleView, fsItemTitleWrapper with contentLayout and
        // mContainingItem with contentBinding. Changing what a parameter carries changes both
        // fields.
        this.fsItemTitle = titleView;
        this.fsItemTitleBottomMargin = dividerView;
        this.fsItemSubtitle = subtitleView;
        this.fsItemTime = timeView;
        this.fsItemTitleWrapper = contentLayout;
        this.fsItemTvFoodSub = detailView;
        this.ssSearchItemActionLayout = actionsLayout;
        this.mContainingItem = contentBinding;
        this.rootLayout = rootLayout;
        this.firstSpace = firstSpace;
        this.secondSpace = secondSpace;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.contentLayout = contentLayout;
        this.detailView = detailView;
        this.contentBinding = contentBinding;
        this.swipeLayout = swipeLayout;
        this.actionsLayout = actionsLayout;
    }
}
