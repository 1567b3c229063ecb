package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalCounterProgressBar;

/**
 * Holds the views of the calorie summary block (named by their layout ids): the intake and burn
 * calories with their backgrounds, the percent, whole-calorie and daily tip text, four bar views and
 * the progress bar itself.
 */
public abstract class CalorieProgressBinding3 extends ViewDataBinding {
    public final View barCenter;

    public final View barEnd;

    public final View calorieSpaceView;

    public final View barRight;

    public final TextView burnCalText;

    public final TextView percentText;

    public final TextView intakeCalText;

    public final View intakeBgView;

    public final TextView dailyTipText;

    public final TextView wholeCalText;

    public final CalCounterProgressBar progressBar;

    public final TextView burnCalUnitText;

    public final View burnBgView;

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

    public CalorieProgressBinding3(Object bindingComponent, View root, View burnBgView, TextView burnCalText, TextView burnCalUnitText, View intakeBgView, TextView intakeCalText, TextView percentText, TextView dailyTipText, View calorieSpaceView, View barCenter, View barRight, View barEnd, TextView wholeCalText, CalCounterProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.burnBgView = burnBgView;
        this.currentWeightView = intakeCalText;
        this.goalView = wholeCalText;
        this.percentView = percentText;
        this.minValueView = burnCalText;
        this.labelView = burnCalUnitText;
        this.burnCalText = burnCalText;
        this.burnCalUnitText = burnCalUnitText;
        this.intakeBgView = intakeBgView;
        this.intakeCalText = intakeCalText;
        this.percentText = percentText;
        this.dailyTipText = dailyTipText;
        this.calorieSpaceView = calorieSpaceView;
        this.barCenter = barCenter;
        this.barRight = barRight;
        this.barEnd = barEnd;
        this.wholeCalText = wholeCalText;
        this.progressBar = progressBar;
    }

}
