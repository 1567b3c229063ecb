/*
 * Abstract data-binding base for a list screen. The constructor fixes a header view, left and
 * right icons and a BindableRecyclerView. listAdapter and listViewModel stay assignable so
 * subclasses can fill them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import fooditem.FoodItemViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import calorie.report.CalorieReportViewModel;

public abstract class BindableListBinding2 extends ViewDataBinding {
    public final View headerView;
    public FoodItemViewModel listAdapter;
    public final AppCompatImageView leftIcon;
    public CalorieReportViewModel listViewModel;
    public final AppCompatImageView rightIcon;
    public final BindableRecyclerView recyclerView;

    public BindableListBinding2(Object obj, View view, View view2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, BindableRecyclerView bindableRecyclerView) {
        // The last argument reserves two observable local field slots for change tracking.
        super(obj, view, 2);
        this.headerView = view2;
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
        this.recyclerView = bindableRecyclerView;
    }
}
