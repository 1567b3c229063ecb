/*
 * LiveData observer that forwards each new value, together with a stored handler function, to
 * CalendarUtils.dispatch. The kind chosen at construction selects a branch. Each branch reads a
 * static member of a different screen class and then makes the same dispatch call.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import app.diary.FoodDetailViewModel;
import kotlin.jvm.functions.Function1;
import app.util2.CalendarUtils;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity;

public final class ModifyFoodObserver implements Observer {
    /**
     * Branch selector: 0 to 3 pick a specific case, and any other value takes the default.
     */
    public final int kind;
    public final Function1 handler;

    public ModifyFoodObserver(int i, Function1 function1) {
        this.kind = i;
        this.handler = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Read once, so every branch passes the same handler.
        Function1 function1 = this.handler;
        switch (this.kind) {
            case 0:
                CreateModifyFoodActivity.FoodEditorLauncher foodEditorLauncher = CreateModifyFoodActivity.LAUNCHER;
                CalendarUtils.dispatch("", "", function1, obj);
                return;
            case 1:
                CreateModifyFoodActivity.FoodEditorLauncher foodEditorLauncher2 = CreateModifyFoodActivity.LAUNCHER;
                CalendarUtils.dispatch("", "", function1, obj);
                return;
            case 2:
                int flag = StepDetailActivity.DEFAULT_FLAG;
                CalendarUtils.dispatch("", "", function1, obj);
                return;
            case 3:
                CreateSportActivity.Navigator navigator = CreateSportActivity.companion;
                CalendarUtils.dispatch("", "", function1, obj);
                return;
            // Values outside 0 to 3, negative ones included, land here.
            default:
                String str = FoodDetailViewModel.EXTRA_DETAIL;
                CalendarUtils.dispatch("", "", function1, obj);
                return;
        }
    }
}
