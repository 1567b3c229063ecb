package app.backup

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ui.callback.DispatchingRunnable
import com.google.firebase.auth.FirebaseAuth
import com.jeremyliao.liveeventbus.LiveEventBus
import strings.StringDecoder

/**
 * Asks for a cloud sync after local data changed, when the user is signed in. Requests that come while one is
 * in progress are folded into one more sync once the pause ends.
 */
class BackupSyncManager private constructor(val context: Context) {

    var inProgress = false

    var needsFullSync = false

    companion object {
        @JvmField
        val companion = this

        private const val PAUSE_MS = 5000L

        private val handler = Handler(Looper.getMainLooper())

        @Volatile
        private var instance: BackupSyncManager? = null

        @JvmStatic
        fun getInstance(context: Context): BackupSyncManager =
            instance ?: synchronized(this) {
                instance ?: BackupSyncManager(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun refreshIfSignedIn(manager: BackupSyncManager) {
            if (FirebaseAuth.getInstance().currentUser == null) return
            if (manager.inProgress) {
                manager.needsFullSync = true
                return
            }
            manager.inProgress = true
            manager.needsFullSync = false
            LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(BackupEvent.SYNC)
            handler.postDelayed(DispatchingRunnable(manager, 1), PAUSE_MS)
        }
    }
}
