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
    /** The goal row's text (tv_goal), in unitRow (ll_goal), which opens the goal-type list. */
    public final AppCompatTextView unitLabel;
    /** The rows by what their clicks open: the start weight input (ll_start_weight), the goal-type list (ll_goal). */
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
        // Each alias is the row its click edits (goalRow: the double picker; heightRow: today's weight) and the text
        // its value shows (weightLabelText: the start weight, as WeightLabelUpdater fills tvStartWeight).
        this.goalRow = llHeight;
        this.targetRow = llTargetWeight;
        this.heightRow = llCurrentWeight;
        this.weightLabelText = tvStartWeight;
        this.unitLabel = tvGoal;
        this.weightText = tvCurrentWeight;
        this.reminderRow = llStartWeight;
        this.unitRow = llGoal;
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
