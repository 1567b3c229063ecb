package app.ui.host

import android.content.Context

class ContextHolder(
    val context: Context,
    var listener: sync.SyncListener?,
    name: String,
) {
    /** The client the holder calls for; OtherSettingsActivity fails the sync when there is none. */
    var target: Any? = null
}
