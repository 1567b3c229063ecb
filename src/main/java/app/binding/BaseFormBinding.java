/*
 * Declares an abstract binding for a form of four edit fields, four ConstraintLayout groups and
 * seven labels, plus a static inflate helper for its layout. The constructor copies each view into
 * a numbered field, renaming the groups and labels from their parameter names. inflate asks
 * DataBindingUtil to build the layout and returns the binding created for it, typed as this class.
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

public abstract class BaseFormBinding extends ViewDataBinding {
    public static final int LAYOUT_FLAG;

    static {
        LAYOUT_FLAG = 0;
    }

    public final AppCompatEditText firstEditText;

    /**
     * A ConstraintLayout Group: setting its visibility shows or hides every view it references
     * together.
     */
    public final Group firstGroup;

    public final AppCompatTextView firstLabel;

    public final AppCompatEditText fourthEditText;

    public final Group fourthGroup;

    public final AppCompatTextView fourthLabel;

    public final AppCompatTextView fifthLabel;

    public final AppCompatTextView sixthLabel;

    public final AppCompatTextView seventhLabel;

    public final AppCompatEditText secondEditText;

    public final Group secondGroup;

    public final AppCompatTextView secondLabel;

    public final AppCompatEditText thirdEditText;

    public final Group thirdGroup;

    public final AppCompatTextView thirdLabel;

    /**
     * Positional order matters: the four edit texts come first, then the four groups, then
     * titleLabel, instructionLabel and the five formLabel views, which land in firstLabel through
     * seventhLabel.
     */
    public BaseFormBinding(
            final Object bindingComponent,
            final View root,
            final AppCompatEditText firstEditText,
            final AppCompatEditText secondEditText,
            final AppCompatEditText thirdEditText,
            final AppCompatEditText fourthEditText,
            final Group formGroup,
            final Group formGroup2,
            final Group formGroup3,
            final Group formGroup4,
            final AppCompatTextView titleLabel,
            final AppCompatTextView instructionLabel,
            final AppCompatTextView formLabel,
            final AppCompatTextView formLabel2,
            final AppCompatTextView formLabel3,
            final AppCompatTextView formLabel4,
            final AppCompatTextView formLabel5
    ) {
        super(bindingComponent, root, 0);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.firstGroup = formGroup;
        this.secondGroup = formGroup2;
        this.thirdGroup = formGroup3;
        this.fourthGroup = formGroup4;
        this.firstLabel = titleLabel;
        this.secondLabel = instructionLabel;
        this.thirdLabel = formLabel;
        this.fourthLabel = formLabel2;
        this.fifthLabel = formLabel3;
        this.sixthLabel = formLabel4;
        this.seventhLabel = formLabel5;
    }

    /** Inflates layout_dialog_calorie_input_height_weight, the layout this binding binds. */
    public static BaseFormBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a root that is attached to nothing and
        // whose layout_ attributes are not resolved against any parent, so the caller must add
        // binding.getRoot() to a container or dialog itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_calorie_input_height_weight, null, false);
    }
}
