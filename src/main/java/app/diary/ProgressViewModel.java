package app.diary;

import android.content.Intent;

import androidx.databinding.j_2;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

import strings.StringDecoder;

public final class ProgressViewModel extends BaseViewModel {
    public final j_2 busy = new j_2(false);
    public final j_2 saving = new j_2(false);
    public final j_2 failed = new j_2(false);
    public final j_2 done = new j_2(false);
    public final j_2 expanded = new j_2(false);

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onViewCreated() {
        this.expanded.g(false);
    }

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onIntentReceived(Intent intent) {
        if (intent != null) {
            intent.getLongExtra(StringDecoder.decode("", ""), -1L);
        }
    }

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onStopped() {
        this.expanded.g(true);
    }

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onResumed() {
        this.busy.g(true);
    }

    @Override // lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
    public final void onStarted() {
        this.busy.g(false);
        this.done.g(false);
    }
}
