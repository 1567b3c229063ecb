/*
 * Abstract binding for a list layout that holds one recycler view and a RecyclerViewModel for
 * subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import app.config.RecyclerViewModel;

public abstract class BindableListBinding extends ViewDataBinding {

    public BindableListBinding(Object bindingComponent, View root, BindableRecyclerView recyclerView) {
        // Reserves no observable local field slots.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    public RecyclerViewModel viewModel;

    public final BindableRecyclerView recyclerView;
}
