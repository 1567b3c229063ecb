package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalCounterProgressBar;

/**
 * Holds the views of the calorie progress block: goal, food, exercise, net, remaining and percent
 * text, four bar views and the progress bar itself.
 */
public abstract class CalorieProgressBinding3 extends ViewDataBinding {
    public final View barCenter;

    public final View barEnd;

    public final View barLeft;

    public final View barRight;

    public final TextView caloriesText;

    public final TextView exerciseText;

    public final TextView foodText;

    public final View goalDivider;

    public final TextView netText;

    public final TextView percentText;

    public final CalCounterProgressBar progressBar;

    public final TextView remainingText;

    public final View topDivider;

    /**
     * Several View and TextView parameters sit next to each other, so swapping two arguments
     * compiles silently. Keep callers in this exact order.
     */
    /** The names the personal plan's calorie card (app.dashboard.WeightProgressUpdater) reads the same views by. */
    public final TextView currentWeightView;
    public final TextView goalView;
    public final TextView percentView;
    public final TextView minValueView;
    public final TextView labelView;

    public CalorieProgressBinding3(Object bindingComponent, View root, View topDivider, TextView caloriesText, TextView remainingText, View goalDivider, TextView foodText, TextView exerciseText, TextView netText, View barLeft, View barCenter, View barRight, View barEnd, TextView percentText, CalCounterProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.topDivider = topDivider;
        this.currentWeightView = foodText;
        this.goalView = percentText;
        this.percentView = exerciseText;
        this.minValueView = caloriesText;
        this.labelView = remainingText;
        this.caloriesText = caloriesText;
        this.remainingText = remainingText;
        this.goalDivider = goalDivider;
        this.foodText = foodText;
        this.exerciseText = exerciseText;
        this.netText = netText;
        this.barLeft = barLeft;
        this.barCenter = barCenter;
        this.barRight = barRight;
        this.barEnd = barEnd;
        this.percentText = percentText;
        this.progressBar = progressBar;
    }

}
