/*
 * Abstract data binding holding a divider, an icon and a recycler list, with two mutable model
 * fields that this class never assigns and that start null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import fooditem.FoodItemViewModel;
import calorie.report.FoodListViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

public abstract class ItemRecyclerBinding extends ViewDataBinding {
    public final View dividerView;
    public final AppCompatImageView iconImage;
    public final BindableRecyclerView itemList;
    public FoodListViewModel adapterModel;
    public FoodItemViewModel viewModel;

    public ItemRecyclerBinding(Object bindingComponent, View root, View dividerView, AppCompatImageView iconImage, BindableRecyclerView itemList) {
        // Reserves one observable field slot in ViewDataBinding for a concrete subclass.
        super(bindingComponent, root, 1);
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.itemList = itemList;
    }
}
