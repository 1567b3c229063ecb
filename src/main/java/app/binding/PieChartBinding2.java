/*
 * Declares, as an abstract ViewDataBinding, a pie-chart card: a PieViewWithCorner chart, a
 * possibly absent header binding, title, label, value, unit and percent texts, an icon and three
 * dividers. It also holds a FoodSection variable. The constructor stores each argument into its
 * same-named field and reserves one local field slot for an observable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.PieViewWithCorner;

import detailitem.FoodSection;

@SuppressWarnings("all")
public abstract class PieChartBinding2 extends ViewDataBinding {

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public FoodSection viewModel;

    @NonNull
    public final View bottomDivider;

    @Nullable
    public final ImageStateBinding pieHeaderBinding;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final PieViewWithCorner pieChart;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView percentText;

    public PieChartBinding2(Object _bindingComponent, View _root
        , View dividerTwo, TextView valueText, AppCompatTextView titleText, View bottomDivider
        , TextView unitText, ImageView iconImage, ImageStateBinding pieHeaderBinding, AppCompatTextView labelText
        , PieViewWithCorner pieChart, View dividerView, TextView percentText
    ) {
        // Reserves local field id 0 for one observable.
        super(_bindingComponent, _root, 1);
        this.dividerTwo = dividerTwo;
        this.valueText = valueText;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.unitText = unitText;
        this.iconImage = iconImage;
        this.pieHeaderBinding = pieHeaderBinding;
        this.labelText = labelText;
        this.pieChart = pieChart;
        this.dividerView = dividerView;
        this.percentText = percentText;
    }
}
