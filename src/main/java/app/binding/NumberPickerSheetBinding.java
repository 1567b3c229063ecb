/*
 * Abstract data-binding holder for a sheet with two number pickers, their visibility groups, a
 * content layout and several text views. The constructor only stores each view it is given and
 * registers no observed fields. Each picker is reachable under two field names that point at one
 * instance.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;

public abstract class NumberPickerSheetBinding extends ViewDataBinding {
    public final Group firstGroup;
    public final Group secondGroup;
    public final NumberPickerView firstPicker;
    public final NumberPickerView secondPicker;
    public final LinearLayout contentLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public static final int DEFAULT_VALUE = 0;
    public final AppCompatTextView captionView;
    public final TextView unitView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView hintView;
    public final AppCompatTextView actionView;

/** The same pickers under the names the picker listeners read. */
    public final NumberPickerView integerPicker;
    public final NumberPickerView decimalPicker;

    public NumberPickerSheetBinding(Object bindingComponent, View root,
            NumberPickerView firstPicker, NumberPickerView secondPicker,
            Group firstGroup, Group secondGroup, LinearLayout contentLayout,
            AppCompatTextView titleView, AppCompatTextView subtitleView,
            AppCompatTextView captionView, TextView unitView, AppCompatTextView valueView,
            AppCompatTextView hintView, AppCompatTextView actionView) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(bindingComponent, root, 0);
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        // Both pairs of names hold the very same picker objects, so a value or listener set
        // through integerPicker also lands on firstPicker. If the constructor ever assigns the
        // pickers in another order, both pairs must change together.
        this.integerPicker = firstPicker;
        this.decimalPicker = secondPicker;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.unitView = unitView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.actionView = actionView;
    }
}
