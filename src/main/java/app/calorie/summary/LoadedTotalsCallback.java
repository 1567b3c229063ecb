/*
 * Receives the loaded SessionRecord list and stores it as the BudgetViewModel goals. It sums each
 * record's workout estimate and writes that total both as the remaining allowance and, rounded, as
 * the notes text. Only then does it pass the list on to the loaded action. Errors are only logged.
 */
package app.calorie.summary;

import app.dailysummary.SessionsLoadedAction;
import app.model.SessionRecord;
import app.model.Workout;
import app.model2.RecentSportModel;
import app.observer.AsyncUtils;
import app.observer.Callback;
import app.stepcounter.utils.MathUtils;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class LoadedTotalsCallback implements Callback {
    public final BudgetViewModel state;
    public final Function1<List<SessionRecord>, Unit> onLoaded;

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        BudgetViewModel budgetViewModel = this.state;
        AsyncUtils.setValue((RecentSportModel) budgetViewModel.getGoals(), list);
        // The total is summed from the value read back from the goals, not from the argument
        // directly. A null read-back leaves the total at 0.
        List loaded = (List) AsyncUtils.getValue((RecentSportModel) budgetViewModel.getGoals());
        float f = 0.0f;
        if (loaded != null) {
            Iterator it = loaded.iterator();
            while (it.hasNext()) {
                SessionRecord sessionRecord = (SessionRecord) it.next();
                Workout workout = sessionRecord.source;
                // Records with no workout are skipped. For example, estimates of 120.5 and 80 plus
                // one record without a workout give a total of 200.5.
                if (workout != null) {
                    f += (float) workout.estimateValue(sessionRecord.state);
                }
            }
        }
        budgetViewModel.setRemainingAllowance(f);
        float[] totals = {f};
        StringDecoder.decode("", "");
        budgetViewModel.setNotes(String.valueOf(MathUtils.round(0.0f + totals[0])));
        // The action runs last, after the allowance and notes already hold the new total.
        this.onLoaded.invoke(list);
    }

    public LoadedTotalsCallback(BudgetViewModel budgetViewModel, SessionsLoadedAction action) {
         this.state = budgetViewModel;
        // The action must implement Function1, or this cast throws ClassCastException during
        // construction.
        this.onLoaded = (Function1<List<SessionRecord>, Unit>) (Function1) action;
    }

    @Override
    public final void onError(Throwable error) {
         Callback.ErrorLogger.log(error);
    }

    @Override
    public final void onStart() {
    }
}
