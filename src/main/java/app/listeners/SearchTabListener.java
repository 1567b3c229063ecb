/*
 * Mirrors tab selection on the food search screen. It calls the activity's updateTabSelection with
 * true for the tab gaining selection and false for the tab losing it.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity;

public final class SearchTabListener implements TabLayout.OnTabSelectedListener {
    public final FoodSearchActivity activity;

    public SearchTabListener(FoodSearchActivity foodSearchActivity) {
        this.activity = foodSearchActivity;
    }

    /**
     * Reselecting the current tab leaves its state unchanged.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = FoodSearchActivity.defaultValue;
        this.activity.updateTabSelection(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // On a switch between tabs, this runs for the previous tab as well as onTabSelected for
        // the new one.
        int i = FoodSearchActivity.defaultValue;
        this.activity.updateTabSelection(tab, false);
    }
}
