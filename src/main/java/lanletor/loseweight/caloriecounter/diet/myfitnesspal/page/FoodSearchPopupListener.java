/*
 * Closes a popup window when a tab index is picked on the food search screen, then passes that
 * index to the screen's view model.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page;

import android.widget.PopupWindow;

import app.diary.FoodSearchVm;

public final class FoodSearchPopupListener implements FoodSearchActivity.IndexCallback {
    public final PopupWindow $popupWindow;
    public final FoodSearchActivity this$0;

    @Override
    public final void onPositionChanged(int i) {
        this.$popupWindow.dismiss();
        FoodSearchVm foodSearchVm = this.this$0.viewModel;
        // The popup is dismissed first, so it closes even when the activity has no view model yet
        // and the tab change is skipped.
        if (foodSearchVm != null) {
            foodSearchVm.selectTab(i);
        }
    }

    public FoodSearchPopupListener(PopupWindow popupWindow, FoodSearchActivity foodSearchActivity) {
        this.$popupWindow = popupWindow;
        this.this$0 = foodSearchActivity;
    }
}
