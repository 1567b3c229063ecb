/*
 * Holds a number picker and the views passed as its top and bottom neighbours for subclasses. The
 * constructor sets the three final fields and registers no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;

public abstract class NumberPickerBinding2 extends ViewDataBinding {

    public final NumberPickerView pickerView;

    public final View topView;

    public final View bottomView;

    public NumberPickerBinding2(final Object bindingComponent, final View root, final NumberPickerView pickerView, final View topView, final View bottomView) {
        super(bindingComponent, root, 0);
        this.pickerView = pickerView;
        this.topView = topView;
        this.bottomView = bottomView;
    }
}
