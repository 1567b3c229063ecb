package app.listeners;

import com.google.android.material.tabs.TabLayout;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity;

public final class SearchTabListener implements TabLayout.d_2 {
    public final FoodSearchActivity activity;

    public SearchTabListener(FoodSearchActivity foodSearchActivity) {
        this.activity = foodSearchActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.Tab tab) {
        int i = FoodSearchActivity.defaultValue;
        this.activity.updateTabSelection(tab, true);
    }

    @Override
    public final void c(TabLayout.Tab tab) {
        int i = FoodSearchActivity.defaultValue;
        this.activity.updateTabSelection(tab, false);
    }
}
