/*
 * Receives the food entry list and stores it in the owner view model's food entries. It then bumps
 * a shared load counter so that observers can tell another load has finished. Errors are only
 * logged.
 */
package app.calorie.summary;

import androidx.lifecycle.MutableLiveData;
import app.model2.WeightPlanModel;
import app.observer.AsyncUtils;
import app.observer.Callback;

import java.util.List;

public final class ItemsCountCallback implements Callback {
    public final CalorieSummaryViewModel owner;
    public final MutableLiveData<Integer> counter;

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        AsyncUtils.setValue((WeightPlanModel) this.owner.getFoodEntries(), list);
        MutableLiveData<Integer> mutableLiveData = this.counter;
        Integer value = mutableLiveData.getValue();
        // A counter that has never been set counts as 0, so the first load sets it to 1.
        if (value == null) {
            value = 0;
        }
        // MutableLiveData.setValue must run on the main thread, so this callback has to be
        // delivered there.
        mutableLiveData.setValue(value + 1);
    }

    public ItemsCountCallback(CalorieSummaryViewModel calorieSummaryViewModel, MutableLiveData<Integer> mutableLiveData) {
         this.owner = calorieSummaryViewModel;
        this.counter = mutableLiveData;
    }

    @Override
    public final void onError(Throwable error) {
         Callback.ErrorLogger.log(error);
    }

    @Override
    public final void onStart() {
    }
}
