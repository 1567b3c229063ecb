/*
 * Abstract data-binding holder for a layout built around one BindableRecyclerView, with a mutable
 * CalorieSummary slot that a subclass or caller can fill. No fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.config.CalorieSummary;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

public abstract class RecyclerBinding4 extends ViewDataBinding {
    public final BindableRecyclerView recyclerView;
    public CalorieSummary listModel;

    public RecyclerBinding4(Object bindingComponent, View root, BindableRecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
