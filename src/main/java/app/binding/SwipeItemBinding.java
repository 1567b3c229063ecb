package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.daimajia.swipe.SwipeLayout;

import app.config.CalorieTitleData;

/**
 * A swipeable list row: a SwipeLayout holding the content (title and subtitle) and an action area
 * with delete text. The CalorieTitleData viewModel is bound by a subclass.
 */
public abstract class SwipeItemBinding extends ViewDataBinding {
    public final LinearLayout actionLayout;

    public final ConstraintLayout contentLayout;

    public final TextView deleteText;

    public final View dividerView;

    public final FrameLayout frameContainer;

    /**
     * Binding of an included layout, not a View.
     */
    public final ImageStateBinding includedBar;

    public final Space spacer;

    public final SwipeLayout swipeLayout;

    public final TextView subtitleText;

    public final TextView titleText;
    public CalorieTitleData viewModel;

    /**
     * Views are assigned by name from this order. titleText and subtitleText share a type and are
     * given subtitle first.
     */
    /** space: the view its impl reads under this name. */
    public final Space space;

    /** clEatBurnSwipeContentLayout: the view its impl reads under this name. */
    public final ConstraintLayout clEatBurnSwipeContentLayout;

    /** valueText: the view its impl reads under this name. */
    public final TextView valueText;

    /** nameText: the view its impl reads under this name. */
    public final TextView nameText;

    /** iconContainer: the view its impl reads under this name. */
    public final LinearLayout iconContainer;

    /** backgroundView: the view its impl reads under this name. */
    public final View backgroundView;

    /** tipText: the view its impl reads under this name. */
    public final TextView tipText;

    /** layoutIcon: the view its impl reads under this name. */
    public final ImageStateBinding layoutIcon;

    public SwipeItemBinding(Object bindingComponent, View root, Space spacer, FrameLayout frameContainer, SwipeLayout swipeLayout, ConstraintLayout contentLayout, TextView subtitleText, TextView titleText, LinearLayout actionLayout, View dividerView, TextView deleteText, ImageStateBinding includedBar) {
        super(bindingComponent, root, 1);
        this.layoutIcon = includedBar;
        this.tipText = deleteText;
        this.backgroundView = dividerView;
        this.iconContainer = actionLayout;
        this.nameText = titleText;
        this.valueText = subtitleText;
        this.clEatBurnSwipeContentLayout = contentLayout;
        this.space = spacer;
        this.spacer = spacer;
        this.frameContainer = frameContainer;
        this.swipeLayout = swipeLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.dividerView = dividerView;
        this.deleteText = deleteText;
        this.includedBar = includedBar;
    }

}
