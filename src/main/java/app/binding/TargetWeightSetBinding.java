/*
 * Holds the target weight page's views in final fields set once by the constructor, including two
 * included layouts held as bindings and the weight ruler. It declares no variables and no observed
 * fields, leaving binding to subclasses. The unit selector is stored under two names that refer to
 * the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public abstract class TargetWeightSetBinding extends ViewDataBinding {
    public final TextView bmiText;

    public final TextView currentWeightLeft;

    public final ImageView currentWeightLeftImg;

    public final TextView currentWeightRight;

    public final ImageView currentWeightRightImg;

    public final TextView desTv;

    public final AppCompatTextView guideTvTitle;

    public final ImageView iconTip;

    /**
     * An included layout's binding rather than a view; its own views are reached through it.
     */
    public final TextInputBinding includeBottomButton;

    public final View indicator;

    public final View leftRulerMask;

    public final View rightRulerMask;

    public final TextView targetBimTxt;

    public final View targetLineView;

    public final HorizontalProgressBinding includeTop;

    public final TextView tvUnit;

    public final TextView tvValue;

    public final CalorieSelectUnitView unitContainer;
    /** The unit switch as the page's observers name it. */
    public final CalorieSelectUnitView calorieUnitView;

    public final RulerView weightRuler;

    public TargetWeightSetBinding(Object bindingComponent, View root,
            TextView bmiText,
            TextView currentWeightLeft,
            ImageView currentWeightLeftImg,
            TextView currentWeightRight,
            ImageView currentWeightRightImg,
            TextView desTv,
            AppCompatTextView guideTvTitle,
            ImageView iconTip,
            TextInputBinding includeBottomButton,
            View indicator,
            View leftRulerMask,
            View rightRulerMask,
            TextView targetBimTxt,
            View targetLineView,
            HorizontalProgressBinding includeTop,
            TextView tvUnit,
            TextView tvValue,
            CalorieSelectUnitView unitContainer,
            RulerView weightRuler) {
        // Zero local observable fields, so this type never registers an observer for data changes.
        super(bindingComponent, root, 0);
        this.bmiText = bmiText;
        this.currentWeightLeft = currentWeightLeft;
        this.currentWeightLeftImg = currentWeightLeftImg;
        this.currentWeightRight = currentWeightRight;
        this.currentWeightRightImg = currentWeightRightImg;
        this.desTv = desTv;
        this.guideTvTitle = guideTvTitle;
        this.iconTip = iconTip;
        this.includeBottomButton = includeBottomButton;
        this.indicator = indicator;
        this.leftRulerMask = leftRulerMask;
        this.rightRulerMask = rightRulerMask;
        this.targetBimTxt = targetBimTxt;
        this.targetLineView = targetLineView;
        this.includeTop = includeTop;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
        this.unitContainer = unitContainer;
        // The same object as unitContainer, so a listener or state set through either name affects
        // the one view.
        this.calorieUnitView = unitContainer;
        this.weightRuler = weightRuler;
    }
}
