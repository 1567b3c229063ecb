package app.sport.ui;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity;

import pager.PagerLayout;

public final class PageSelectedListener implements PagerLayout.OnPageListener {
    public final SportsSearchActivity activity;

    @Override
    public final void onScrolled(float f, int i) {
    }

    @Override
    public final void onSelected(int position) {
        int defaultIndex = SportsSearchActivity.DEFAULT_INDEX;
        activity.hideKeyboard();
    }

    @Override
    public final void onScrollStateChanged(int i) {
    }

    public PageSelectedListener(SportsSearchActivity sportsSearchActivity) {
        this.activity = sportsSearchActivity;
    }
}
