/*
 * Abstract data binding that holds a root ConstraintLayout, a recycler list and a text view, each
 * set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public final TextView emptyText;

    public final BindableRecyclerView itemList;

    public final ConstraintLayout rootLayout;

    public RecyclerListBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout, BindableRecyclerView itemList, TextView emptyText) {
        // Reserves no observable field slots, since this binding declares no model variable.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

}
