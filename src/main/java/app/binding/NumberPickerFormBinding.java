/*
 * Abstract data-binding base for a form with two NumberPickerViews, a scroll view and two included
 * bindings, an IconTextBinding and an ImageStateBinding. The constructor only stores the 22 views
 * and bindings it receives. containerStart, a MealDetailViewModel, is left for subclasses to
 * assign.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;
import app.tracker.meal.MealDetailViewModel;

public abstract class NumberPickerFormBinding extends ViewDataBinding {
    public final AppCompatTextView actionIcon;
    public final AppCompatTextView actionIcon2;
    public final ImageView captionText;
    public final View lineView;
    public MealDetailViewModel containerStart;
    public final AppCompatTextView contentScroll;
    public final LinearLayout dividerBottom;
    public final View dividerLower;
    public final View dividerMiddle;
    public final IconTextBinding dividerTop;
    public final View footerBottom;
    public final AppCompatTextView footerEnd;
    public final TextView footerMiddle;
    public final View bottomView;
    public final View hintText;
    public final View includedContent;
    public final NumberPickerView pickerFirst;
    public final NumberPickerView pickerSecond;
    public final View separator;
    public final View sportIcon;
    public final ImageStateBinding titleText;
    public final LinearLayout unitText;
    public final NestedScrollView scrollView;

    /**
     * Argument order does not follow field order, so callers must pass values by position; for
     * example view4, the ninth argument, becomes lineView, and the final view10 becomes
     * bottomView.
     */
    public NumberPickerFormBinding(Object obj, View view, NumberPickerView numberPickerView, NumberPickerView numberPickerView2, AppCompatTextView appCompatTextView, View view2, View view3, LinearLayout linearLayout, View view4, LinearLayout linearLayout2, AppCompatTextView appCompatTextView2, View view5, AppCompatTextView appCompatTextView3, ImageView imageView, ImageStateBinding imageStateBinding, AppCompatTextView appCompatTextView4, TextView textView, View view6, NestedScrollView nestedScrollView, IconTextBinding iconTextBinding, View view7, View view8, View view9, View view10) {
        // Fourteen observable local field slots are reserved for change tracking.
        super(obj, view, 14);
        this.pickerFirst = numberPickerView;
        this.pickerSecond = numberPickerView2;
        this.actionIcon = appCompatTextView;
        // dividerTop is an included binding taken from the twentieth argument, not a plain view.
        this.dividerTop = iconTextBinding;
        this.dividerBottom = linearLayout;
        this.hintText = view2;
        this.separator = view3;
        this.unitText = linearLayout2;
        this.actionIcon2 = appCompatTextView2;
        this.sportIcon = view5;
        this.contentScroll = appCompatTextView3;
        this.captionText = imageView;
        // titleText likewise holds the included ImageStateBinding from the fifteenth argument.
        this.titleText = imageStateBinding;
        this.lineView = view4;
        this.scrollView = nestedScrollView;
        this.bottomView = view10;
        this.footerMiddle = textView;
        this.dividerLower = view6;
        this.footerBottom = view7;
        this.includedContent = view8;
        this.dividerMiddle = view9;
        // footerEnd takes appCompatTextView4, the sixteenth argument, which arrives between
        // titleText and footerMiddle but is assigned last.
        this.footerEnd = appCompatTextView4;
    }
}
