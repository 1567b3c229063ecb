/*
 * Holds the picker and detail form's views under their layout names and under aliases that other
 * pages read, plus a public mutable MealDetailViewModel that the constructor leaves null. The
 * constructor sets every alias from the same argument as its layout-named field, so several fields
 * share one view. For example, boundView10 is also sdCaloriesBr and containerEnd, and boundView8
 * is also sdServingsHintTv and hintText.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import app.tracker.meal.MealDetailViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;

public abstract class FoodPickerFormBinding extends ViewDataBinding {
    public final NumberPickerView durationPickHour;

    public final NumberPickerView durationPickMin;

    public final AppCompatTextView pickerTitle;

    public final View gradientFromBot;

    public final View gradientFromTop;

    public final LinearLayout llAdLayout;

    public final View pickViewBg;

    public final LinearLayout boundView10;

    public final AppCompatTextView boundView5;

    public final View sdDiv1;

    public final AppCompatTextView boundView6;

    public final ImageView sdPlusIv;

    /**
     * A nested binding for the included icon, stored as an ImageStateBinding.
     */
    public final ImageStateBinding sportIcon;

    public final AppCompatTextView boundView4;

    public final TextView boundView8;

    public final View sdNoteDivLine;

    public final NestedScrollView sdScrollLayout;

    /**
     * A nested IconTextBinding, also exposed under the name includedContent.
     */
    public final IconTextBinding settingView;

    public final View vHoursDividerBot;

    public final View vHoursDividerTop;

    public final View vMinsDividerBot;

    public final View vMinsDividerTop;

    /**
     * Plain field: assigning it triggers no rebind, because no setter in this class reacts to it.
     */
    public MealDetailViewModel mPickerViewModel;

    /** The views under the names the sport detail page reads. */
    public final NumberPickerView pickerFirst;
    public final NumberPickerView pickerSecond;
    public final AppCompatTextView titleText;
    public final LinearLayout containerStart;
    public final LinearLayout containerEnd;
    public final ImageView actionIcon;
    public final TextView hintText;
    public final NestedScrollView scrollView;
    public final IconTextBinding includedContent;

    /** sdCaloriesBr: the view its impl reads under this name. */
    public final LinearLayout sdCaloriesBr;

    /** sdServingsTv: the view its impl reads under this name. */
    public final AppCompatTextView sdServingsTv;

    /** sdKcalTv: the view its impl reads under this name. */
    public final AppCompatTextView sdKcalTv;

    /** sdServingTv: the view its impl reads under this name. */
    public final AppCompatTextView sdServingTv;

    /** sdServingsHintTv: the view its impl reads under this name. */
    public final TextView sdServingsHintTv;

    /**
     * Twenty-two views passed by position; many share a type, so a swapped pair of
     * AppCompatTextViews or Views would compile and land under the wrong names.
     */
    public FoodPickerFormBinding(Object bindingComponent, View root,
            NumberPickerView durationPickHour,
            NumberPickerView durationPickMin,
            AppCompatTextView pickerTitle,
            View gradientFromBot,
            View gradientFromTop,
            LinearLayout llAdLayout,
            View pickViewBg,
            LinearLayout boundView10,
            AppCompatTextView boundView5,
            View sdDiv1,
            AppCompatTextView boundView6,
            ImageView sdPlusIv,
            ImageStateBinding sportIcon,
            AppCompatTextView boundView4,
            TextView boundView8,
            View sdNoteDivLine,
            NestedScrollView sdScrollLayout,
            IconTextBinding settingView,
            View vHoursDividerBot,
            View vHoursDividerTop,
            View vMinsDividerBot,
            View vMinsDividerTop) {
        // Fourteen local field slots are reserved for observed objects; this class registers none
        // of them itself.
        super(bindingComponent, root, 14);
        // Aliases are assigned before the layout-named fields; the order has no effect, since each
        // final field gets a single write from an argument.
        this.sdServingsHintTv = boundView8;
        this.sdServingTv = boundView4;
        this.sdKcalTv = boundView6;
        this.sdServingsTv = boundView5;
        // boundView10 gets three names: sdCaloriesBr here, then containerEnd and boundView10
        // below.
        this.sdCaloriesBr = boundView10;
        // pickerFirst and pickerSecond are durationPickHour and durationPickMin.
        this.pickerFirst = durationPickHour;
        this.pickerSecond = durationPickMin;
        this.titleText = pickerTitle;
        // containerStart is the llAdLayout view, not a separate container.
        this.containerStart = llAdLayout;
        this.containerEnd = boundView10;
        this.actionIcon = sdPlusIv;
        // hintText and sdServingsHintTv are both boundView8, so text set through one shows through
        // the other.
        this.hintText = boundView8;
        this.scrollView = sdScrollLayout;
        this.includedContent = settingView;
        // The layout-named fields hold the same objects the aliases above already point at.
        this.durationPickHour = durationPickHour;
        this.durationPickMin = durationPickMin;
        this.pickerTitle = pickerTitle;
        this.gradientFromBot = gradientFromBot;
        this.gradientFromTop = gradientFromTop;
        this.llAdLayout = llAdLayout;
        this.pickViewBg = pickViewBg;
        this.boundView10 = boundView10;
        this.boundView5 = boundView5;
        this.sdDiv1 = sdDiv1;
        this.boundView6 = boundView6;
        this.sdPlusIv = sdPlusIv;
        this.sportIcon = sportIcon;
        this.boundView4 = boundView4;
        this.boundView8 = boundView8;
        this.sdNoteDivLine = sdNoteDivLine;
        this.sdScrollLayout = sdScrollLayout;
        this.settingView = settingView;
        this.vHoursDividerBot = vHoursDividerBot;
        this.vHoursDividerTop = vHoursDividerTop;
        this.vMinsDividerBot = vMinsDividerBot;
        this.vMinsDividerTop = vMinsDividerTop;
    }
}
