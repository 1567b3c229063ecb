/*
 * Abstract data binding for a food detail screen: it holds the header, input, lists, summary card
 * and an included image-text layout, all passed once to the constructor and never reassigned.
 * Several views are stored under two field names, so code using either name reads the same object.
 * The adapter and view model fields are not set here and stay null after construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.velsavan.FoodDetailAdapter;
import app.diary.FoodDetailViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import app.velsavan.PortionListAdapter;

public abstract class FoodDiaryBinding2 extends ViewDataBinding {
    /**
     * These bound variables are assigned outside this class and are null until then.
     */
    public FoodDetailAdapter presenter;

    public FoodDetailViewModel listModel;

    public PortionListAdapter viewModel;

    public final View dividerTop;

    public final EditText input;

    public final AppCompatImageView icon;

    public final BindableRecyclerView itemList;

    public final ConstraintLayout bottomLayout;

    public final LinearLayout contentLayout;

    public final ConstraintLayout headerLayout;

    public final AppCompatImageView arrowImage;

    public final View bottomSpacer;

    public final LinearLayout customLayout;

    public final LinearLayout cardLayout;

    public final View separatorView;

    public final TextView summaryText;

    public final TextView subtitleText;

    public final ConstraintLayout rootLayout;

    public final BindableRecyclerView suggestions;

    public final TextView titleText;

    public final CardView cardView;

    public final TextView hintText;

    /**
     * This is the included image-text layout; the same binding object is also exposed as
     * noDataBinding and imageTextBinding.
     */
    public final ImageTextBinding includedItem;

    /** noDataBinding: the view its impl reads under this name. */
    public final ImageTextBinding noDataBinding;

    /** searchInput: the view its impl reads under this name. */
    public final EditText searchInput;

    /** totalText: the view its impl reads under this name. */
    public final TextView totalText;

    /** emptyText: the view its impl reads under this name. */
    public final TextView emptyText;

    /** historyList: the view its impl reads under this name. */
    public final BindableRecyclerView historyList;

    /** The names FoodDetailActivity reads the same views by. */
    public final CardView cardContainer;
    public final View dividerView;
    public final LinearLayout footerLayout;
    public final LinearLayout summaryLayout;
    /**
     * iconImage holds the same AppCompatImageView as icon.
     */
    public final AppCompatImageView iconImage;
    /**
     * detailList holds the itemList recycler view, not a separate list.
     */
    public final BindableRecyclerView detailList;
    public final ImageTextBinding imageTextBinding;

    public FoodDiaryBinding2(Object bindingComponent, View root, ConstraintLayout bottomLayout, LinearLayout contentLayout, ConstraintLayout headerLayout, TextView summaryText, AppCompatImageView icon, TextView subtitleText, View dividerTop, EditText input, View bottomSpacer, BindableRecyclerView itemList, AppCompatImageView arrowImage, LinearLayout customLayout, TextView titleText, View separatorView, TextView hintText, ConstraintLayout rootLayout, ImageTextBinding includedItem, LinearLayout cardLayout, BindableRecyclerView suggestions, CardView cardView) {
        // Reserves 13 observable field slots in ViewDataBinding for a concrete subclass to track.
        super(bindingComponent, root, 13);
        // The alias fields are filled from the same parameters as their primary fields, for
        // example historyList and suggestions, totalText and titleText, and emptyText and
        // hintText. Either name therefore returns one shared view, and changing only one of a
        // pair's assignments would split them.
        this.historyList = suggestions;
        this.cardContainer = cardView;
        this.dividerView = dividerTop;
        this.footerLayout = cardLayout;
        this.summaryLayout = customLayout;
        this.iconImage = icon;
        this.detailList = itemList;
        this.imageTextBinding = includedItem;
        this.emptyText = hintText;
        this.totalText = titleText;
        this.searchInput = input;
        // noDataBinding, imageTextBinding and includedItem all point to one included binding.
        this.noDataBinding = includedItem;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.summaryText = summaryText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.input = input;
        this.bottomSpacer = bottomSpacer;
        this.itemList = itemList;
        this.arrowImage = arrowImage;
        this.customLayout = customLayout;
        this.titleText = titleText;
        this.separatorView = separatorView;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
        this.includedItem = includedItem;
        this.cardLayout = cardLayout;
        this.suggestions = suggestions;
        this.cardView = cardView;
    }

}
