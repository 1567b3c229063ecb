/*
 * Holds the views of a details layout: an icon, a divider and seven LinearLayout rows paired with
 * seven text labels. It binds no variables and tracks no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDetailsBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatImageView iconView;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    public final LinearLayout rowSeven;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView labelSix;
    public final AppCompatTextView labelSeven;
    /** The unit row's text (labelThree) as the unit dialog's callback names it. */
    public final AppCompatTextView tvUnit;

    /**
     * Parameters run rows one to seven, then labels one to seven. Callers must keep this order:
     * every row and every label shares one type, so a swapped argument would still compile.
     */
    public LayoutDetailsBinding(Object bindingComponent, View root
            , View divider, AppCompatImageView iconView, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree
            , LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven
            , AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree
            , AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix
            , AppCompatTextView labelSeven
    ) {
        // Zero local fields means no observable values are watched.
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.iconView = iconView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        // Aliases labelThree, so a write through either field changes the same view.
        this.tvUnit = labelThree;
    }
}
