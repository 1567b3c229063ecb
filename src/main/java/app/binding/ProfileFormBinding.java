/*
 * Abstract data binding whose one constructor takes thirty views and included bindings and stores
 * each in a final field of the same name. The caller's argument order must therefore match the
 * parameter list exactly. The view model is the only mutable field and starts null.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;

import app.diary.CalorieSetViewModel;

/**
 * Holds the profile form: several text inputs, min and max number pickers, a scrolling body and
 * three included layouts. The CalorieSetViewModel is bound by a subclass.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {
    /**
     * Assigned outside this class; it is null until then.
     */
    public CalorieSetViewModel viewModel;

    public final ImageView iconImage;

    public final View bottomSpacer;

    public final View dividerBottom;

    public final View dividerTop;

    /**
     * firstInput, inputField, nameInput and thirdInput are four separate EditText fields, each
     * taken from its own constructor parameter.
     */
    public final EditText firstInput;

    public final View footerDivider;

    public final View hintDivider;

    public final TextView hintText;

    public final EditText inputField;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout pickerLayout;

    public final NumberPickerView minPicker;

    public final Space spacer;

    /**
     * The included layouts are held as their own bindings, so their inner views are reached
     * through these objects.
     */
    public final ImageStateBinding includedBar;

    public final IconTextBinding includedHeader;

    public final TitleBinding2 includedItem;

    public final EditText nameInput;

    public final View overlayView;

    public final LinearLayout buttonLayout;

    public final NestedScrollView scrollView;

    public final NumberPickerView maxPicker;

    public final View topSpacer;

    public final AppCompatTextView valueText;

    public final EditText thirdInput;

    public final TextView titleText;

    public final View dividerLeft;

    public final View dividerRight;

    public final TextView unitText;

    /**
     * Both pickers share a type, as do the EditText and plain View parameters, so the compiler
     * cannot catch arguments passed in the wrong order; a swap would bind the wrong view without
     * any error.
     */
    public ProfileFormBinding(Object bindingComponent, View root, EditText nameInput, TextView titleText, ConstraintLayout headerLayout, Space spacer, TitleBinding2 includedItem, ConstraintLayout contentLayout, AppCompatTextView valueText, ConstraintLayout footerLayout, ImageStateBinding includedBar, ConstraintLayout pickerLayout, EditText inputField, View dividerTop, View dividerBottom, NestedScrollView scrollView, IconTextBinding includedHeader, NumberPickerView minPicker, NumberPickerView maxPicker, TextView unitText, ImageView iconImage, View topSpacer, View bottomSpacer, LinearLayout buttonLayout, TextView hintText, View overlayView, EditText firstInput, EditText thirdInput, View dividerLeft, View dividerRight, View footerDivider, View hintDivider) {
        // Reserves 17 observable field slots in ViewDataBinding for a concrete subclass.
        super(bindingComponent, root, 17);
        this.nameInput = nameInput;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.spacer = spacer;
        this.includedItem = includedItem;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.includedBar = includedBar;
        this.pickerLayout = pickerLayout;
        this.inputField = inputField;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.scrollView = scrollView;
        this.includedHeader = includedHeader;
        this.minPicker = minPicker;
        this.maxPicker = maxPicker;
        this.unitText = unitText;
        this.iconImage = iconImage;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.buttonLayout = buttonLayout;
        this.hintText = hintText;
        this.overlayView = overlayView;
        this.firstInput = firstInput;
        this.thirdInput = thirdInput;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.footerDivider = footerDivider;
        this.hintDivider = hintDivider;
    }

}
