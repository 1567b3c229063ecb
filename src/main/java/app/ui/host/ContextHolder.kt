package app.ui.host

import android.content.Context

class ContextHolder(
    val context: Context,
    var listener: sync.SyncListener?,
    name: String,
) {
}
