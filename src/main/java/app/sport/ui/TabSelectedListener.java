/*
 * Tab listener that passes selection changes on to the sports search activity's updateTabState:
 * true for the tab that was selected and false for the tab that was left. Reselecting a tab does
 * nothing.
 */
package app.sport.ui;

import com.google.android.material.tabs.TabLayout;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SportsSearchActivity activity;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public TabSelectedListener(SportsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int defaultIndex = SportsSearchActivity.DEFAULT_INDEX;
        // The true flag tells the activity this tab is now the active one.
        activity.updateTabState(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int defaultIndex = SportsSearchActivity.DEFAULT_INDEX;
        // The same method handles the tab that was left, with false, so one change between tabs
        // gives two calls.
        activity.updateTabState(tab, false);
    }
}
