/*
 * Abstract holder for a calorie-selection screen's views and two nested bindings, which a concrete
 * subclass builds and passes in once; every reference is final, so the set of views never changes
 * after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public abstract class CalorieSelectBinding extends ViewDataBinding {
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextInputBinding headerBinding;
    public final CalorieSelectUnitView calorieUnitView;
    public final NestedScrollView scrollView;
    public final HorizontalProgressBinding footerBinding;
    public final RulerView rulerView;
    public final TextView subtitle;
    public final TextView title;
    public final TextView unitValue;
    public final TextView valueLabel;
    public final AppCompatTextView unitLabel;

    /**
     * Parameters arrive in a different order from the field declarations, so the assignments below
     * are the only record of which argument becomes which field; for example, the first TextView
     * is title and the second is subtitle.
     */
    public CalorieSelectBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, TextView textView2, AppCompatTextView appCompatTextView, ImageView imageView, TextInputBinding textInputBinding, View view2, View view3, View view4, NestedScrollView nestedScrollView, HorizontalProgressBinding horizontalProgressBinding, TextView textView3, TextView textView4, CalorieSelectUnitView calorieSelectUnitView, RulerView rulerView2) {
        // The 2 reserves two observable field slots in ViewDataBinding, which a subclass's
        // onFieldChange indexes by local field id.
        super(obj, view, 2);
        this.title = textView;
        this.container = constraintLayout;
        this.subtitle = textView2;
        this.unitLabel = appCompatTextView;
        this.icon = imageView;
        // headerBinding and footerBinding are nested bindings rather than views, so their own
        // views are reached through them.
        this.headerBinding = textInputBinding;
        this.divider1 = view2;
        this.divider2 = view3;
        this.divider3 = view4;
        this.scrollView = nestedScrollView;
        this.footerBinding = horizontalProgressBinding;
        this.valueLabel = textView3;
        this.unitValue = textView4;
        this.calorieUnitView = calorieSelectUnitView;
        this.rulerView = rulerView2;
    }
}
