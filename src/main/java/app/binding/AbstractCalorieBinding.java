/*
 * A data binding base that holds typed references to the views of one screen layout. These include
 * a ruler for picking a value, two value labels and two unit labels, a unit selector, guides,
 * shadows and covers, a next button and an included bottom bar binding. The constructor only
 * stores the views it is given and looks none up itself, so whoever builds it must pass each one
 * in. Every field is final, so the references never change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public abstract class AbstractCalorieBinding extends ViewDataBinding {
    public final TextView buttonNext;

    public final AppCompatTextView guideTvTitle;

    public final View guidelineBottom;

    public final View guidelineTop;

    public final ImageView ivPerson;

    public final RulerView rulerView;

    public final View spaceBt;

    /**
     * A nested binding for an included layout, not a plain view.
     */
    public final BottomBarBinding toolbarBinding;

    public final TextView tvUnit;

    public final TextView tvUnitIn;

    public final TextView tvValue;

    public final TextView tvValueIn;

    public final CalorieSelectUnitView unitContainer;

    public final View viewBottomCover;

    public final View viewIndicator;

    public final View viewRulerBottomShadow;

    public final View viewRulerTopShadow;

    public AbstractCalorieBinding(Object bindingComponent, View root,
            TextView buttonNext,
            AppCompatTextView guideTvTitle,
            View guidelineBottom,
            View guidelineTop,
            ImageView ivPerson,
            RulerView rulerView,
            View spaceBt,
            BottomBarBinding toolbarBinding,
            TextView tvUnit,
            TextView tvUnitIn,
            TextView tvValue,
            TextView tvValueIn,
            CalorieSelectUnitView unitContainer,
            View viewBottomCover,
            View viewIndicator,
            View viewRulerBottomShadow,
            View viewRulerTopShadow) {
        // The 1 is the local field count passed to ViewDataBinding, the number of observable slots
        // this binding tracks.
        super(bindingComponent, root, 1);
        this.buttonNext = buttonNext;
        this.guideTvTitle = guideTvTitle;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.ivPerson = ivPerson;
        this.rulerView = rulerView;
        this.spaceBt = spaceBt;
        this.toolbarBinding = toolbarBinding;
        this.tvUnit = tvUnit;
        this.tvUnitIn = tvUnitIn;
        this.tvValue = tvValue;
        this.tvValueIn = tvValueIn;
        this.unitContainer = unitContainer;
        this.viewBottomCover = viewBottomCover;
        this.viewIndicator = viewIndicator;
        this.viewRulerBottomShadow = viewRulerBottomShadow;
        this.viewRulerTopShadow = viewRulerTopShadow;
    }
}
