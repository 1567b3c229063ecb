/*
 * Base binding for a picker layout with three NumberPickerViews, a title, a unit label, two
 * dividers and an included horizontal progress binding. The 1 passed to ViewDataBinding reserves
 * one local observed-field slot for subclasses. All view fields are final and set only here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;

public abstract class NumberPickerBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final NumberPickerView firstPicker;
    public final HorizontalProgressBinding includedBar;
    public final AppCompatTextView titleView;
    public final View topDivider;
    public final NumberPickerView secondPicker;
    public final NumberPickerView thirdPicker;
    public final AppCompatTextView unitView;

    public NumberPickerBinding(Object bindingComponent, View root,
            AppCompatTextView titleView, View topDivider, View bottomDivider, AppCompatTextView unitView,
            NumberPickerView firstPicker, NumberPickerView secondPicker, NumberPickerView thirdPicker,
            HorizontalProgressBinding includeBar) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.unitView = unitView;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.includedBar = includeBar;
    }
}
