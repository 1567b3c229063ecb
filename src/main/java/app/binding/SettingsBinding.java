/*
 * Declares the view fields of a settings screen: a title, twelve final rows, two icons, a switch,
 * three value texts, four dividers and a footer text. The constructor only stores each view it
 * receives and observes no local fields. The parameters come in a different order from the field
 * declarations. rowThirteen is the only view field that is not final, and this constructor leaves
 * it unset, so it stays null until other code assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SwitchButton;

public abstract class SettingsBinding extends ViewDataBinding  {
    public final ConstraintLayout contentLayout;
    public final RelativeLayout rowOne;
    public final View rootView;
    public final View dividerOne;
    public final View dividerThree;
    public final View dividerFour;
    public final RelativeLayout rowTwelve;
    /** The Google Fit row (rl_google_fit), from which SettingActivity opens OtherSettingsActivity; set by the impl. */
    public RelativeLayout rowThirteen;
    public final View dividerTwo;
    public final RelativeLayout rowNine;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;
    public final RelativeLayout rowSix;
    public final RelativeLayout rowSeven;
    public final RelativeLayout rowEight;
    public final RelativeLayout rowTen;
    public final RelativeLayout rowEleven;
    public final AppCompatImageView iconOne;
    public final RelativeLayout rowTwo;
    public final SwitchButton switchButton;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueTwo;
    public final AppCompatTextView valueThree;
    public final AppCompatTextView footerText;
    public final AppCompatImageView iconTwo;
    public final FrameLayout frameContainer;
    public final ConstraintLayout sectionLayout;
    /**
     * Arguments are matched by position, so a caller must follow this parameter order. Many
     * parameters share a type, such as the RelativeLayout rows, the two ConstraintLayouts and the
     * text views, so swapped arguments still compile.
     */
    public SettingsBinding(Object _bindingComponent, View _root, View rootView, FrameLayout
        frameContainer, AppCompatImageView iconOne, AppCompatImageView iconTwo, ConstraintLayout
        contentLayout, AppCompatTextView titleView, RelativeLayout rowOne, RelativeLayout rowTwo,
        RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive, RelativeLayout
        rowSix, RelativeLayout rowSeven, RelativeLayout rowEight, RelativeLayout rowNine,
        RelativeLayout rowTen, ConstraintLayout sectionLayout, RelativeLayout rowEleven,
        RelativeLayout rowTwelve, SwitchButton switchButton, AppCompatTextView valueOne,
        AppCompatTextView valueTwo, AppCompatTextView valueThree, View dividerOne, View dividerTwo,
        View dividerThree, View dividerFour, AppCompatTextView footerText) {
        // The 0 means this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        // Each parameter is stored in the field of the same name, and none is checked for null.
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.sectionLayout = sectionLayout;
        this.rowEleven = rowEleven;
        this.rowTwelve = rowTwelve;
        this.switchButton = switchButton;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.footerText = footerText;
    }
}
