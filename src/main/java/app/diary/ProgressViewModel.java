/*
 * View model holding five observable flags for data binding, driven by lifecycle callbacks. The
 * expanded flag is cleared when the view is created and set when it stops. The busy flag is set on
 * resume and cleared on start, and isLightOpen is cleared on start. The saving and failed flags
 * begin false and are not changed in this class.
 */
package app.diary;

import android.content.Intent;

import androidx.databinding.ObservableBoolean;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

import strings.StringDecoder;

public final class ProgressViewModel extends BaseViewModel {
    public final ObservableBoolean busy = new ObservableBoolean(false);
    public final ObservableBoolean saving = new ObservableBoolean(false);
    public final ObservableBoolean failed = new ObservableBoolean(false);
    public final ObservableBoolean isLightOpen = new ObservableBoolean(false);
    public final ObservableBoolean expanded = new ObservableBoolean(false);

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onViewCreated() {
        // Each new view begins collapsed, whatever state an earlier view left.
        this.expanded.set(false);
    }

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onIntentReceived(Intent intent) {
        if (intent != null) {
            intent.getLongExtra(StringDecoder.decode("", ""), -1L);
        }
    }

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onStopped() {
        this.expanded.set(true);
    }

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onResumed() {
        // Resume marks the model busy; only onStarted clears this flag here, so busy stays true
        // until the next start.
        this.busy.set(true);
    }

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onStarted() {
        this.busy.set(false);
        // Start resets isLightOpen, so the light view is shown closed whenever the screen starts
        // again.
        this.isLightOpen.set(false);
    }
}
