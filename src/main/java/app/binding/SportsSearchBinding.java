/*
 * Holds the views of a sports search screen and a CalorieSearchActivity field that callers set
 * directly. The superclass is told of three observable local fields, and the constructor stores
 * each view as given.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.tracker.meal.CalorieSearchActivity;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SportsSearchViewPager;

public abstract class SportsSearchBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView iconView;
    public final View indicator;
    public final EditText searchInput;
    public final View underline;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final SportsSearchViewPager viewPager;

    public CalorieSearchActivity viewModel;

    /** searchEditTv: the view its impl reads under this name. */
    public final EditText searchEditTv;

    /** switcher: the view its impl reads under this name. */
    public final TabLayout switcher;

    public SportsSearchBinding(Object bindingComponent, View root, LinearLayout container, ImageView iconView, View indicator,
            EditText searchInput, View underline, TabLayout tabLayout, TextView titleView, TextView subtitleView,
            SportsSearchViewPager viewPager) {
        super(bindingComponent, root, 3);
        // The tab layout and the search input are each stored under two names. switcher and
        // tabLayout refer to the same object, as do searchEditTv and searchInput, and since all
        // four are final they stay paired.
        this.switcher = tabLayout;
        this.searchEditTv = searchInput;
        this.container = container;
        this.iconView = iconView;
        this.indicator = indicator;
        this.searchInput = searchInput;
        this.underline = underline;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
    }
}
