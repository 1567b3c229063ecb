package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WeightInfoBinding extends ViewDataBinding {
    public final IconTextBinding topBar;

    public final LinearLayout llCurrentWeight;

    public final LinearLayout llGoal;

    public final LinearLayout llHeight;

    public final LinearLayout llStartWeight;

    public final LinearLayout llTargetWeight;

    public final AppCompatTextView tvCurrentWeight;

    public final AppCompatTextView tvGoal;

    public final AppCompatTextView tvHeight;

    public final AppCompatTextView tvStartWeight;

    public final AppCompatTextView tvTargetWeight;

    /** The rows and texts under the names the daily weight settings page reads. */
    public final IconTextBinding weightRow;
    public final LinearLayout goalRow;
    public final LinearLayout targetRow;
    public final LinearLayout heightRow;
    public final AppCompatTextView weightLabelText;
    public final AppCompatTextView weightText;
    /** The unit setting's text: tv_start_weight, in unitRow (ll_start_weight, which opens the unit selector). */
    public final AppCompatTextView unitLabel;
    /** The rows by what their clicks open: today's weight input (current weight row), the start weight picker. */
    public final LinearLayout reminderRow;
    public final LinearLayout unitRow;
    /** The daily weight text (tv_current_weight) as the weight-change observer names it. */
    public final AppCompatTextView valueText;

    public WeightInfoBinding(Object bindingComponent, View root,
            IconTextBinding topBar,
            LinearLayout llCurrentWeight,
            LinearLayout llGoal,
            LinearLayout llHeight,
            LinearLayout llStartWeight,
            LinearLayout llTargetWeight,
            AppCompatTextView tvCurrentWeight,
            AppCompatTextView tvGoal,
            AppCompatTextView tvHeight,
            AppCompatTextView tvStartWeight,
            AppCompatTextView tvTargetWeight) {
        super(bindingComponent, root, 0);
        this.topBar = topBar;
        this.weightRow = topBar;
        this.goalRow = llGoal;
        this.targetRow = llTargetWeight;
        this.heightRow = llHeight;
        this.weightLabelText = tvHeight;
        this.unitLabel = tvStartWeight;
        this.weightText = tvCurrentWeight;
        this.reminderRow = llCurrentWeight;
        this.unitRow = llStartWeight;
        this.valueText = tvCurrentWeight;
        this.llCurrentWeight = llCurrentWeight;
        this.llGoal = llGoal;
        this.llHeight = llHeight;
        this.llStartWeight = llStartWeight;
        this.llTargetWeight = llTargetWeight;
        this.tvCurrentWeight = tvCurrentWeight;
        this.tvGoal = tvGoal;
        this.tvHeight = tvHeight;
        this.tvStartWeight = tvStartWeight;
        this.tvTargetWeight = tvTargetWeight;
    }
}
