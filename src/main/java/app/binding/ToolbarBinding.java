/*
 * Base binding for a toolbar-style layout with six plain views, a title text and two included
 * bindings, all stored as given.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding  {

    public final AppCompatTextView titleText;
    public final TextInputBinding bottomButton;
    public final View viewThree;
    public final HorizontalProgressBinding topSection;
    public final View viewTwo;
    public final View viewSix;
    public final View viewFour;
    public final View viewFive;
    public final View viewOne;
    /**
     * The six View parameters share one type, so their order must match the caller's, because a
     * swap still compiles.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, View viewOne, View viewTwo,
        View viewThree, View viewFour, View viewFive, View viewSix,
        AppCompatTextView titleText, TextInputBinding bottomButton,
        HorizontalProgressBinding topSection) {
        // The 2 reserves two observed local fields, the same number as the included bindings
        // passed in.
        super(_bindingComponent, _root, 2);
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
        this.titleText = titleText;
        this.bottomButton = bottomButton;
        this.topSection = topSection;
    }
}
