package app.photosync

import android.app.Dialog
import java.lang.ref.WeakReference

/** A cloud request made from a screen: the progress dialog it shows, and the screen's callback, held weakly. */
class SyncClient(val progress: Dialog, callback: Callback) {

    val callbackRef = WeakReference(callback)

    interface Callback {
        /** The cloud has no backup for this user. */
        fun onStatusFailure()

        fun onError(message: String)
    }
}
