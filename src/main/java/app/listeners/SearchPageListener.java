package app.listeners;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity;

public final class SearchPageListener implements l2.b.i_2 {
    public final FoodSearchActivity activity;

    public SearchPageListener(FoodSearchActivity foodSearchActivity) {
        this.activity = foodSearchActivity;
    }

    @Override
    public final void a(float f, int i) {
    }

    @Override
    public final void b(int i) {
        int searchValue = FoodSearchActivity.defaultValue;
        this.activity.hideKeyboard();
    }

    @Override
    public final void c(int i) {
    }
}
