/*
 * Base binding for a list screen with a recycler view, empty-state and footer texts, a container
 * and a frame. It also has adapter and view model variables, which subclasses set through the two
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.diary.FoodSearchVm;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import app.velsavan.SelectPopupAdapter;

public abstract class RecyclerBinding extends ViewDataBinding {
    public SelectPopupAdapter adapter;
    public FoodSearchVm viewModel;
    public final BindableRecyclerView recyclerView;
    public final TextView emptyView;
    public final LinearLayout container;
    public final FrameLayout frame;
    public final TextView footerView;

    /** titleView: the view its impl reads under this name. */
    public final TextView titleView;

    /** rootLayout: the view its impl reads under this name. */
    public final FrameLayout rootLayout;

    /** noInfoView: the view its impl reads under this name. */
    public final TextView noInfoView;

    public RecyclerBinding(Object bindingComponent, View root,
            BindableRecyclerView recyclerView, TextView emptyView, LinearLayout container,
            FrameLayout frame, TextView footerView) {
        // Reserves two local observed-field slots for subclasses.
        super(bindingComponent, root, 2);
        // Three fields are other names for views held in other fields: noInfoView is footerView,
        // rootLayout is frame and titleView is emptyView. A change made through either name
        // affects the same view.
        this.noInfoView = footerView;
        this.rootLayout = frame;
        this.titleView = emptyView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.container = container;
        this.frame = frame;
        this.footerView = footerView;
    }

    public abstract void setAdapter(SelectPopupAdapter adapter);

    public abstract void setViewModel(FoodSearchVm viewModel);
}
