/*
 * Hides the food search screen's keyboard whenever the pager selects a page; scroll progress and
 * scroll state changes are ignored.
 */
package app.listeners;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity;

public final class SearchPageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final FoodSearchActivity activity;

    public SearchPageListener(FoodSearchActivity foodSearchActivity) {
        this.activity = foodSearchActivity;
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // The page index is not needed, because any page selection hides the keyboard.
        int searchValue = FoodSearchActivity.defaultValue;
        this.activity.hideKeyboard();
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
