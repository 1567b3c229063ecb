package app.backup

import android.content.Context

/** Whether the local data waits for a sync with the cloud backup (set once the cloud copy was deleted). */
object SyncFlags {

    @JvmStatic
    fun update(context: Context, pending: Boolean) {
        context.getSharedPreferences("sync_flags", Context.MODE_PRIVATE).edit().putBoolean("pending", pending).apply()
    }
}
