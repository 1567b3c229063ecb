/*
 * Holds the views of the dialog_protected_permission_required layout: a title, two option groups,
 * a check icon, two radio buttons and two dividers. The radio buttons are also exposed as
 * autoCheck (first) and protectCheck (second). inflate creates the binding without attaching it to
 * a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionBinding extends ViewDataBinding {

    public static final int DEFAULT_MODE = 0;

    public final View bottomDivider;

    public final AppCompatImageView checkIcon;

    public final Group altOptionGroup;

    public final Group optionGroup;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final AppCompatTextView titleText;

    public final View topDivider;
    /** The names the dialog's actions read the two options by: the protect (app setting) guide and the other one. */
    public final RadioButton protectCheck;
    public final RadioButton autoCheck;

    public RadioOptionBinding(Object bindingComponent, View root, AppCompatTextView titleText, Group optionGroup, Group altOptionGroup, AppCompatImageView checkIcon, RadioButton firstRadio, RadioButton secondRadio, View topDivider, View bottomDivider) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.optionGroup = optionGroup;
        this.altOptionGroup = altOptionGroup;
        this.checkIcon = checkIcon;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        // These alias the same RadioButton objects rather than copies, so the checked state read
        // through protectCheck or autoCheck is that of secondRadio or firstRadio.
        this.protectCheck = secondRadio;
        this.autoCheck = firstRadio;
    }

    /** Inflates dialog_protected_permission_required, the layout this binding binds. */
    public static RadioOptionBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false the view is attached nowhere, so the caller,
        // such as a dialog, must place the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_protected_permission_required, null, false);
    }
}
