/*
 * Declares the view fields of the layout_dialog_calorie_24h_select_time dialog and inflates that
 * layout. The fields are two edit texts, a constraint group, five text views and two dividers. The
 * constructor only stores the views its caller supplies and tells ViewDataBinding there are no
 * observed local fields.
 */
package app.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class EditProfileBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;
    public final Group detailGroup;
    public final AppCompatTextView secondaryButton;
    public final AppCompatTextView inputName;
    public final AppCompatEditText labelValue;
    public final AppCompatEditText labelUnit;
    public final AppCompatTextView labelHint;
    public final AppCompatTextView labelNote;
    public final AppCompatTextView primaryButton;
    public final View dividerTop;
    public final View dividerBottom;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are matched by position. Several parameters share a type, so swapped views still
     * compile, and the caller must keep this order.
     */
    public EditProfileBinding(Object _bindingComponent, View _root, AppCompatEditText labelValue,
        AppCompatEditText labelUnit, Group detailGroup, AppCompatTextView inputName, AppCompatTextView secondaryButton,
        AppCompatTextView primaryButton, AppCompatTextView labelHint, AppCompatTextView labelNote, View dividerTop, View
        dividerBottom) {
        // The 0 means this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.labelValue = labelValue;
        this.labelUnit = labelUnit;
        this.detailGroup = detailGroup;
        this.inputName = inputName;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.labelHint = labelHint;
        this.labelNote = labelNote;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /** Inflates layout_dialog_calorie_24h_select_time, the layout this binding binds. */
    public static EditProfileBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_calorie_24h_select_time, null, false);
    }
}
