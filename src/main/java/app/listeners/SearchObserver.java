/*
 * LiveData observer that passes each new value, with the handler given at construction, to
 * CalendarUtils.dispatch. The kind field picks one of five branches. The first four read a static
 * member of a screen class first, and all five make the same dispatch call.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import app.util2.CalendarUtils;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity;

public final class SearchObserver implements Observer {
    /**
     * 0 to 3 select the named cases; any other value, negative ones included, uses the default.
     */
    public final int kind;
    public final Function1 handler;

    public SearchObserver(int i, Function1 function1) {
        this.kind = i;
        this.handler = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Captured once, so every branch forwards this same function.
        Function1 function1 = this.handler;
        switch (this.kind) {
            case 0:
                int searchValue = FoodSearchActivity.defaultValue;
                CalendarUtils.dispatch("", "", function1, obj);
                return;
            case 1:
                int initial = HomeDailyFragment.initialValue;
                CalendarUtils.dispatch("", "", function1, obj);
                return;
            case 2:
                int code = CalorieBudgetEditActivity.DEFAULT_CODE;
                CalendarUtils.dispatch("", "", function1, obj);
                return;
            case 3:
                CreateSportActivity.Navigator navigator = CreateSportActivity.companion;
                CalendarUtils.dispatch("", "", function1, obj);
                return;
            default:
                CalendarUtils.dispatch("", "", function1, obj);
                return;
        }
    }
}
