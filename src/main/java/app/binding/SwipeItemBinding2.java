/*
 * Holds the views of a swipeable list row: a SwipeLayout wrapping a content area with an icon, a
 * label, a subtitle and a time text, a container for actions, and borders and dividers around
 * them. It is abstract, so a subclass does the binding and passes in the views it found, in the
 * constructor's order, which this class only stores. itemViewModel holds the row's FoodPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import app.config.FoodPresenter;

public abstract class SwipeItemBinding2 extends ViewDataBinding {

    public final View bottomDivider;

    public final FrameLayout contentContainer;

    public final ConstraintLayout itemContent;

    public final ImageView iconImage;

    public final LinearLayout actionContainer;

    public final View leftBorder;

    public final TextView labelText;

    public final View rightBorder;

    public final TextView subtitleText;

    public final SwipeLayout swipeLayout;

    public final TextView timeText;

    public final View topDivider;

    /**
     * Not final and not set here; it is null until assigned.
     */
    public FoodPresenter itemViewModel;

    /**
     * Several parameters share a type (four View, three TextView), so a subclass that swaps two of
     * them still compiles but wires the wrong view.
     */
    public SwipeItemBinding2(Object bindingComponent, View root, FrameLayout contentContainer, ImageView iconImage, View topDivider, View leftBorder, View rightBorder, TextView labelText, View bottomDivider, TextView subtitleText, TextView timeText, ConstraintLayout itemContent, SwipeLayout swipeLayout, LinearLayout actionContainer) {
        // The 0 means this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.contentContainer = contentContainer;
        this.iconImage = iconImage;
        this.topDivider = topDivider;
        this.leftBorder = leftBorder;
        this.rightBorder = rightBorder;
        this.labelText = labelText;
        this.bottomDivider = bottomDivider;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.itemContent = itemContent;
        this.swipeLayout = swipeLayout;
        this.actionContainer = actionContainer;
    }
}
