package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

/**
 * The app's local broadcast registry: the receivers registered in the process, each with its records, and the records
 * by action. StepStatusMonitor adds and removes its step receiver here.
 */
class LocalReceiverHub private constructor(val context: Context) {

    val receivers = HashMap<BroadcastReceiver, ArrayList<ReceiverRecord?>>()

    val actions = HashMap<String?, ArrayList<ReceiverRecord?>>()

    class ReceiverRecord(val receiver: BroadcastReceiver, val filter: IntentFilter) {
        var dead = false
    }

    companion object {
        private var instance: LocalReceiverHub? = null

        @JvmStatic
        fun getInstance(context: Context): LocalReceiverHub = synchronized(this) {
            instance ?: LocalReceiverHub(context.applicationContext).also { instance = it }
        }
    }
}
