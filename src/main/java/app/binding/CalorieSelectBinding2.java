/*
 * Holds the views of a calorie selection screen in public final fields for a data-binding subclass
 * to fill. The constructor takes the root and each child view in a fixed order and stores each one
 * as given, with no checks. It tells the superclass that the binding has one observable local
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public abstract class CalorieSelectBinding2 extends ViewDataBinding {

    public final TextView tvTitle;
    public final AppCompatTextView valueText;
    /**
     * buttonB, background, divider and the four add views are typed only as View, so a mixed-up
     * argument among them still compiles.
     */
    public final View buttonB;
    public final View background;
    public final ImageView arrowIcon;
    public final RulerView ruler;
    public final View divider;
    public final HorizontalProgressBinding toolbarBinding;
    public final TextView minText;
    public final TextView maxText;
    public final TextView currentText;
    public final TextView unitText;
    public final CalorieSelectUnitView unitSelector;
    public final View indicator;
    public final View eaggsAddRightIv;
    public final View potatoAddLeftIv;
    public final View potatoAddRightIv;

    /**
     * After the binding component and root, each argument goes into the field declared in the same
     * position. A null argument is stored as null.
     */
    public CalorieSelectBinding2(Object _bindingComponent, View _root, TextView _tvTitle, AppCompatTextView _valueText, View _buttonB, View _background, ImageView _arrowIcon,
                                 RulerView _ruler, View _divider, HorizontalProgressBinding _toolbarBinding, TextView _minText,
                                 TextView _maxText, TextView _currentText, TextView _unitText, CalorieSelectUnitView _unitSelector,
                                 View _indicator, View _eaggsAddRightIv, View _potatoAddLeftIv, View _potatoAddRightIv) {
        // The 1 is the count of observable local fields that ViewDataBinding reserves slots for. A
        // subclass can watch local field id 0 only.
        super(_bindingComponent, _root, 1);
        this.tvTitle = _tvTitle;
        this.valueText = _valueText;
        this.buttonB = _buttonB;
        this.background = _background;
        this.arrowIcon = _arrowIcon;
        this.ruler = _ruler;
        this.divider = _divider;
        this.toolbarBinding = _toolbarBinding;
        this.minText = _minText;
        this.maxText = _maxText;
        this.currentText = _currentText;
        this.unitText = _unitText;
        this.unitSelector = _unitSelector;
        this.indicator = _indicator;
        this.eaggsAddRightIv = _eaggsAddRightIv;
        this.potatoAddLeftIv = _potatoAddLeftIv;
        this.potatoAddRightIv = _potatoAddRightIv;
    }
}
