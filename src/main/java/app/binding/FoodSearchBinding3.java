/*
 * Exposes the views of a food search screen bound through data binding: a search bar with clear
 * and close buttons, tabs with a custom view pager, included list and tab layouts, a progress bar,
 * empty and content panels, and an overlay. The constructor receives views in layout order rather
 * than field order and tells the base class to observe 10 local fields. A handler and an adapter
 * sit beside the final views as plain mutable fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.diary.FoodSearchVm;
import app.velsavan.SelectPopupAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FoodSearchViewPager;

public abstract class FoodSearchBinding3 extends ViewDataBinding {

    public final EditText etSearch;

    public final AppCompatImageView ivClear;

    public final AppCompatImageView ivClose;

    public final ImageView ivIcon;

    public final ImageView ivSearch;

    /**
     * This is the binding of an included layout rather than a view, so its own views are reached
     * through this object.
     */
    public final RecyclerBinding includeFoodList;

    public final BaseFrameBinding includeFoodTab;

    public final ConstraintLayout layoutRoot;

    public final LinearLayout layoutContent;

    public final LinearLayout layoutEmpty;

    public final LinearLayout layoutSearch;

    public final LinearLayout layoutSearchBar;

    public final LinearLayout layoutTabs;

    public final ProgressBar progressBar;

    public final TabLayout tabLayout;

    public final TextView tvCancel;

    public final TextView tvHint;

    public final TextView tvTitle;

    public final FoodSearchViewPager viewPager;

    /**
     * Null until assigned; mHandler below is a separate field, so setting one leaves the other
     * unchanged.
     */
    public FoodSearchVm handler;

    /**
     * Also null until assigned, and kept apart from mSelectAdapter below in the same way.
     */
    public SelectPopupAdapter viewModel;

    public final View viewDivider;

    public final View viewOverlay;

    /**
     * The parameter root is a ConstraintLayout inside the layout and goes to layoutRoot, while
     * _root is the top view handed to the base class; mixing the two swaps which view each name
     * reaches.
     */
    public FoodSearchBinding3(Object _bindingComponent, View _root, ImageView iv_icon, LinearLayout layout_search,
                              ConstraintLayout root, AppCompatImageView iv_close, LinearLayout layout_tabs, View view_divider,
                              TextView tv_title, View view_overlay, ProgressBar progress_bar, LinearLayout layout_empty,
                              LinearLayout layout_content, ImageView iv_search, EditText et_search, TextView tv_cancel,
                              LinearLayout layout_search_bar, AppCompatImageView iv_clear, TextView tv_hint,
                              RecyclerBinding include_food_list, BaseFrameBinding include_food_tab, TabLayout tab_layout, FoodSearchViewPager view_pager) {
        // The 10 is the number of observable local fields the base class keeps listeners for.
        super(_bindingComponent, _root, 10);
        this.etSearch = et_search;
        this.ivClear = iv_clear;
        this.ivClose = iv_close;
        this.ivIcon = iv_icon;
        this.ivSearch = iv_search;
        this.includeFoodList = include_food_list;
        this.includeFoodTab = include_food_tab;
        this.layoutRoot = root;
        this.layoutContent = layout_content;
        this.layoutEmpty = layout_empty;
        this.layoutSearch = layout_search;
        this.layoutSearchBar = layout_search_bar;
        this.layoutTabs = layout_tabs;
        this.progressBar = progress_bar;
        this.tabLayout = tab_layout;
        this.tvCancel = tv_cancel;
        this.tvHint = tv_hint;
        this.tvTitle = tv_title;
        this.viewDivider = view_divider;
        this.viewOverlay = view_overlay;
        this.viewPager = view_pager;
        // Receives the very same TextView object as tvHint, so a change made through either name
        // shows on one view.
        this.tvTitleRes = tv_hint;
    }

    /** The hint text view (binding_2), under the name its impl sets the handler's title resource on. */
    public final TextView tvTitleRes;

    /** The select adapter (variable 15) and the handler (variable 29), as its impl keeps them. */
    public SelectPopupAdapter mSelectAdapter;

    public FoodSearchVm mHandler;
}
