/*
 * Holds the views and variables of a list screen layout: an included toolbar binding, an included
 * empty-state binding, a recycler view, a container, a title text and two dividers. It also holds
 * a list adapter and a view model that a subclass binds. The title text is exposed under two field
 * names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tracker.meal.ListAdapterEx;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import app.velsavan.FoodEntryList;

public abstract class ContentListBinding extends ViewDataBinding {
    public final FoodSportIconBinding toolbarBinding;
    public final EmptyStateBinding emptyBinding;
    public final BindableRecyclerView recyclerView;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * Held separately from mListAdapter below; the constructor sets neither field, so both start
     * null.
     */
    public ListAdapterEx listAdapter;
    public FoodEntryList viewModel;
    public final LinearLayout container;
    public final TextView titleText;

    public ContentListBinding(Object bindingComponent, View root
            , FoodSportIconBinding toolbarBinding, EmptyStateBinding emptyBinding, BindableRecyclerView recyclerView
            , LinearLayout container, TextView titleText, View topDivider
            , View bottomDivider
    ) {
        // The 4 is the number of local fields the superclass tracks for change notices.
        super(bindingComponent, root, 4);
        this.toolbarBinding = toolbarBinding;
        this.emptyBinding = emptyBinding;
        this.recyclerView = recyclerView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.container = container;
        this.titleText = titleText;
        // vTotalEat points to the same TextView as titleText.
        this.vTotalEat = titleText;
    }

    /** The title text view (binding_1), under the name its impl binds the list adapter's title to. */
    public final TextView vTotalEat;

    /** The list adapter (variable 29), as its impl keeps it. */
    public ListAdapterEx mListAdapter;
}
