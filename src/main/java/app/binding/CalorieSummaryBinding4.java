/*
 * Holds typed references to the views of a calorie summary screen: goal, eaten, burned and
 * remaining calorie texts, per-meal texts, and progress bars for calories, carbs, protein and fat.
 * It also holds a ProgressInfo view model field. It is abstract, so a concrete subclass does the
 * binding work and passes the views it found into this constructor, which only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.config.ProgressInfo;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalCounterProgressBar;

public abstract class CalorieSummaryBinding4 extends ViewDataBinding {

    public final TextView breakfastText;

    public final TextView caloriesText;

    /**
     * The calorie bar and the three macro bars (carbs, protein, fat) share the
     * CalCounterProgressBar type, so progress updates can treat all four alike.
     */
    public final CalCounterProgressBar calorieProgress;

    public final TextView carbsText;

    public final TextView dailyBurnedText;

    public final ConstraintLayout dailyEatenLayout;

    public final ConstraintLayout dailyGoalLayout;

    public final ConstraintLayout dailyLeftLayout;

    public final ConstraintLayout dinnerLayout;

    public final ConstraintLayout contentLayout;

    public final TextView exerciseText;

    public final ConstraintLayout fatLayout;

    public final View divider;

    public final CalCounterProgressBar carbsProgress;

    public final TextView lunchText;

    public final TextView noteText;

    public final ConstraintLayout proteinLayout;

    public final TextView remainingText;

    public final CalCounterProgressBar proteinProgress;

    public final CalCounterProgressBar fatProgress;

    public final TextView snackText;

    public final TextView summaryText;

    public final TextView goalText;

    public final TextView fatText;

    /**
     * Not final and not set here; it stays null until a caller or subclass assigns it, so code
     * that reads it must allow for null.
     */
    public ProgressInfo viewModel;

    /**
     * The arguments come in a fixed order that differs from the field declaration order. A
     * subclass must pass each view in its exact position: many share a type, so a swap still
     * compiles but binds the wrong view.
     */
    public CalorieSummaryBinding4(Object bindingComponent, View root, TextView breakfastText, TextView caloriesText, CalCounterProgressBar calorieProgress, TextView carbsText, TextView dailyBurnedText, ConstraintLayout dailyEatenLayout, ConstraintLayout dailyGoalLayout, ConstraintLayout dailyLeftLayout, ConstraintLayout dinnerLayout, ConstraintLayout contentLayout, TextView exerciseText, ConstraintLayout fatLayout, View divider, CalCounterProgressBar carbsProgress, TextView lunchText, TextView noteText, ConstraintLayout proteinLayout, TextView remainingText, CalCounterProgressBar proteinProgress, CalCounterProgressBar fatProgress, TextView snackText, TextView summaryText, TextView goalText, TextView fatText) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so no observer
        // slots are allocated.
        super(bindingComponent, root, 0);
        this.breakfastText = breakfastText;
        this.caloriesText = caloriesText;
        this.calorieProgress = calorieProgress;
        this.carbsText = carbsText;
        this.dailyBurnedText = dailyBurnedText;
        this.dailyEatenLayout = dailyEatenLayout;
        this.dailyGoalLayout = dailyGoalLayout;
        this.dailyLeftLayout = dailyLeftLayout;
        this.dinnerLayout = dinnerLayout;
        this.contentLayout = contentLayout;
        this.exerciseText = exerciseText;
        this.fatLayout = fatLayout;
        this.divider = divider;
        this.carbsProgress = carbsProgress;
        this.lunchText = lunchText;
        this.noteText = noteText;
        this.proteinLayout = proteinLayout;
        this.remainingText = remainingText;
        this.proteinProgress = proteinProgress;
        this.fatProgress = fatProgress;
        this.snackText = snackText;
        this.summaryText = summaryText;
        this.goalText = goalText;
        this.fatText = fatText;
    }
}
