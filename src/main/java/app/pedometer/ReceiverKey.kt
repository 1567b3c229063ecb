package app.pedometer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver that hands each broadcast to its [callback] (StepStatusMonitor registers one for the step updates). */
class ReceiverKey<T : ReceiverKey.Callback>(val callback: T) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        callback.onReceive(context, intent?.action, intent)
    }

    interface Callback {
        fun onReceive(context: Context?, action: String?, intent: Intent?)
    }
}
