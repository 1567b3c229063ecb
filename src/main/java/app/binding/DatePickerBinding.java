/*
 * Abstract data binding that exposes one DatePicker, plus a static inflate helper that creates the
 * binding for the calorie date picker dialog layout.
 */
package app.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ViewDataBinding;

public abstract class DatePickerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final DatePicker datePicker;

    public DatePickerBinding(Object bindingComponent, View root, DatePicker datePicker) {
        super(bindingComponent, root, 0);
        this.datePicker = datePicker;
    }

    /** Inflates layout_dialog_calorie_datepicker, the layout this binding binds. */
    public static DatePickerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root is not attached to
        // anything, so the caller must add it to a window or parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_calorie_datepicker, null, false);
    }
}
