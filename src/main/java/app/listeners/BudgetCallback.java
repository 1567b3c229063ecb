/*
 * Receives the result of a step-count fetch and stores the step figure for the main activity;
 * TimeFormatReceiver uses it after its refresh.
 */
package app.listeners;

import app.model.DayLog;
import app.model.IndexedValue;
import app.observer.Callback;
import app.startup.StepStatusMonitor;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity;

import java.util.ArrayList;

public final class BudgetCallback implements Callback {
    public final MainActivity activity;

    public BudgetCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The step count is the index of the first entry. If the log, its entries or that first
        // entry is null, 8000 is stored instead.
        DayLog dayLog = (DayLog) obj;
        ArrayList<IndexedValue> arrayList = dayLog != null ? dayLog.entries : null;
        IndexedValue indexedValue = arrayList != null ? arrayList.get(0) : null;
        int steps = 8000;
        if (indexedValue != null) {
            steps = indexedValue.index;
        }
        StepStatusMonitor.StepHelper.getClass();
        StepStatusMonitor.StepHelper.saveStepCount(this.activity, steps);
    }

    /**
     * Failures are only logged, and no step count is saved.
     */
    @Override
    public final void onError(Throwable th) {
        Callback.ErrorLogger.log(th);
    }

    /**
     * Nothing is done when the fetch begins.
     */
    @Override
    public final void onStart() {
    }
}
