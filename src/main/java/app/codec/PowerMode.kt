package app.codec

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Tasks

/**
 * Registered by DownloadDbJob while a failed preset download waits (AppBootstrap.component): on its
 * broadcast the version check runs again, which starts a new download when the versions still differ.
 */
class PowerMode : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (!AppBootstrap.isDownloading) {
            VersionCheckListener().onComplete(Tasks.forResult<Any>(null))
        }
    }
}
