package app.sport.ui;

import com.google.android.material.tabs.TabLayout;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity;

public final class TabSelectedListener implements TabLayout.d_2 {
    public final SportsSearchActivity activity;

    @Override
    public final void a() {
    }

    public TabSelectedListener(SportsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        int defaultIndex = SportsSearchActivity.DEFAULT_INDEX;
        activity.updateTabState(tab, true);
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        int defaultIndex = SportsSearchActivity.DEFAULT_INDEX;
        activity.updateTabState(tab, false);
    }
}
