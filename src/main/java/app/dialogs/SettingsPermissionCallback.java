/*
 * Listener tied to a FragmentActivity: a true changed flag in onItemsChanged reports a granted
 * permission to the SettingsStore singleton, and onStateChanged creates the notification channel.
 */
package app.dialogs;

import androidx.fragment.app.FragmentActivity;

import app.oldstore.SettingsStore;

import app.prefs.NotificationHelper;

import app.text.StateListener;

import java.util.ArrayList;

public final class SettingsPermissionCallback implements StateListener {
    public final FragmentActivity activity;

    @Override
    public void onItemsChanged(ArrayList items, boolean changed) {
        // A false flag and the items list are both ignored.
        if (changed) {
            SettingsStore.Companion.getInstance(activity).onPermissionGranted();
        }
    }

    @Override
    public void onStateChanged(boolean changed) {
        // Runs for both flag values.
        NotificationHelper.Companion.createChannel(activity);
    }

    public SettingsPermissionCallback(FragmentActivity activity) {
        this.activity = activity;
    }
}
