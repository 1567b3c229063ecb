/*
 * View model that republishes its current list of daily card items to observers when a refresh is
 * warranted. The constructor subscribes to an event through a ViewObserver, and each resume calls
 * refresh with false, so only the staleness rules apply there. The lastRefreshTime, firstRun and
 * paused fields together decide whether a call re-emits.
 */
package app.diary;

import androidx.lifecycle.MutableLiveData;

import app.callback.ViewObserver;
import app.dailysummary.DailyCardAdapter;
import app.tasks.ErrorReporter;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

import java.util.List;

import strings.StringDecoder;

public final class RefreshViewModel extends BaseViewModel {
    public final MutableLiveData<List<DailyCardAdapter.ItemHolder>> results = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * This starts at 0, so the first non-forced check after firstRun clears always finds the data
     * stale: now minus 0 is far over 10000 ms.
     */
    public long lastRefreshTime;
    /**
     * True until the first refresh that does not re-emit, so the initial resume does no re-emit.
     */
    public boolean firstRun = true;
    public boolean paused;

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onResumed() {
        // refresh runs before paused is cleared, so a resume that follows onDestroyed still sees
        // paused as true and re-emits.
        refresh(false);
        this.paused = false;
    }

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onDestroyed() {
        this.paused = true;
    }

    public RefreshViewModel() {
        observeEvent(StringDecoder.decode("", ""), new ViewObserver(this, 6));
    }

    public final void refresh(boolean z2) {
        // The diagnostic message records the force flag, the milliseconds since the last re-emit,
        // firstRun and paused, in that order.
        String message = new StringBuilder().append(StringDecoder.decode("", "")).append(z2).append(StringDecoder.decode("", "")).append(System.currentTimeMillis() - this.lastRefreshTime).append(StringDecoder.decode("", "")).append(this.firstRun).append(StringDecoder.decode("", "")).append(this.paused).toString();
        StringDecoder.decode("", "");
        ErrorReporter.report("", "", message, "", "");
        // Re-emit the current list when forced, or when not the first run and stale (over 10 s) or paused meanwhile.
        if (z2 || (!this.firstRun && (System.currentTimeMillis() - this.lastRefreshTime > 10000 || this.paused))) {
            MutableLiveData<List<DailyCardAdapter.ItemHolder>> mutableLiveData = results;
            // Setting the same list again makes LiveData dispatch to active observers, so views
            // redraw without new data being loaded.
            mutableLiveData.setValue(mutableLiveData.getValue());
            this.lastRefreshTime = System.currentTimeMillis();
            return;
        }
        // This is reached only without a re-emit. For example, on the first resume firstRun
        // becomes false, and a resume 5 s after a re-emit with paused false changes nothing.
        this.firstRun = false;
    }
}
