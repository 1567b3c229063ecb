/*
 * Lets the splash screen move on when an outside state or an item list changes, by calling the
 * activity's checkNextPage.
 */
package app.listeners;

import app.oldstore.SettingsStore;
import app.text.StateListener;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity;

import java.util.ArrayList;

public final class SplashListener implements StateListener {
    public final SplashActivity activity;

    public SplashListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onStateChanged(boolean state) {
        // The notification channel is set up before the next-page check on every state change,
        // whatever the flag's value.
        SplashActivity splashActivity = this.activity;
        splashActivity.createChannelIfNeeded();
        splashActivity.checkNextPage();
    }

    @Override
    public final void onItemsChanged(ArrayList arrayList, boolean changed) {
        SplashActivity splashActivity = this.activity;
        // Settings are reloaded only when the change flag is set, and the reload finishes before
        // checkNextPage runs.
        if (changed) {
            SettingsStore.Companion.getInstance(splashActivity).reload();
        }
        splashActivity.checkNextPage();
    }
}
