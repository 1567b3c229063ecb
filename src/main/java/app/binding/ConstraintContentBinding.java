/*
 * Holds a content card's views for its subclasses: a header, footer and content layout, a title,
 * five icons and five value texts. All of them are set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContentBinding extends ViewDataBinding {

    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueTwo;
    public final AppCompatTextView valueThree;
    public final AppCompatTextView valueFour;
    public final AppCompatTextView valueFive;

    /** rootLayout: the view its impl reads under this name. */
    public final ConstraintLayout rootLayout;

    public ConstraintContentBinding(final Object bindingComponent, final View root, final ConstraintLayout headerLayout, final ConstraintLayout footerLayout, final AppCompatImageView iconOne, final AppCompatImageView iconTwo, final AppCompatImageView iconThree, final AppCompatImageView iconFour, final AppCompatImageView iconFive, final ConstraintLayout contentLayout, final TextView titleText, final AppCompatTextView valueOne, final AppCompatTextView valueTwo, final AppCompatTextView valueThree, final AppCompatTextView valueFour, final AppCompatTextView valueFive) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        // rootLayout receives the footerLayout argument. Both fields therefore refer to the same
        // view object, and a change made through either is visible through the other.
        this.rootLayout = footerLayout;
        // Every other field stores the parameter of the same name.
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }
}
