/*
 * Observer that hands every observed value to a target function through CalendarUtils.dispatch,
 * first reading a static member of one of four screen classes chosen by kind.
 */
package app.observers;

import androidx.lifecycle.Observer;

import app.util2.CalendarUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PremiumActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity;

import kotlin.jvm.functions.Function1;

/**
 * Forwards observed values to the target; the kind selects which screen's class is touched first.
 */
public final class ActivityObserver implements Observer<Object> {

    public final int kind;

    /**
     * The function that finally receives each observed value; it is passed to dispatch together
     * with that value.
     */
    public final Function1 target;

    public ActivityObserver(
            int kind,
            Function1 target
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 fn = this.target;
        // Kinds 0 to 3 pick PremiumActivity, FoodSearchActivity, MainActivity or
        // CreateSportActivity; any other value, negatives included, skips the read.
        switch (this.kind) {
            case 0:
                PremiumActivity.Companion companion = PremiumActivity.companion;
                CalendarUtils.dispatch("", "", fn, obj);
                return;
            case 1:
                int defaultValue = FoodSearchActivity.defaultValue;
                CalendarUtils.dispatch("", "", fn, obj);
                return;
            case 2:
                MainActivity.Launcher launcher = MainActivity.Launcher;
                CalendarUtils.dispatch("", "", fn, obj);
                return;
            case 3:
                CreateSportActivity.Navigator navigator = CreateSportActivity.companion;
                CalendarUtils.dispatch("", "", fn, obj);
                return;
            default:
                // Every branch ends in the same dispatch call with identical arguments, so the
                // target receives the value whatever the kind.
                CalendarUtils.dispatch("", "", fn, obj);
                return;
        }
    }
}
