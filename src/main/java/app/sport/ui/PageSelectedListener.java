/*
 * ViewPager listener that hides the sports search activity's keyboard each time a page is
 * selected; the scroll callbacks do nothing.
 */
package app.sport.ui;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectedListener implements ViewPager.OnPageChangeListener {
    public final SportsSearchActivity activity;

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        int defaultIndex = SportsSearchActivity.DEFAULT_INDEX;
        // The keyboard is hidden on every selection, whether a swipe or a tab change caused it, so
        // an open input does not stay up over the new page.
        activity.hideKeyboard();
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    public PageSelectedListener(SportsSearchActivity sportsSearchActivity) {
        this.activity = sportsSearchActivity;
    }
}
