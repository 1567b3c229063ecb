/*
 * Abstract holder for a card layout's title, root, two Groups, left and right icon and value
 * pairs, and a divider, all set once in the constructor. It passes 0 to the parent, so it watches
 * no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ResultCardBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final ConstraintLayout rootLayout;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so each of
     * these two fields can show or hide a set of views with one call.
     */
    public final Group groupPrimary;
    public final Group groupSecondary;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final AppCompatTextView valueLeft;
    public final AppCompatTextView valueRight;
    public final View dividerView;

    public ResultCardBinding(Object _bindingComponent, View _root, AppCompatTextView titleView, ConstraintLayout rootLayout, Group groupPrimary, Group groupSecondary, AppCompatImageView iconLeft, AppCompatImageView iconRight, AppCompatTextView valueLeft, AppCompatTextView valueRight, View dividerView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.valueLeft = valueLeft;
        this.valueRight = valueRight;
        this.dividerView = dividerView;
    }
}
