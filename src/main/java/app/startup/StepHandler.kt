package app.startup

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.stepcounter.utils.StepUtils

/** StepStatusMonitor's handler: message 1, sent once its receiver is registered, loads today's step totals. */
class StepHandler(private val monitor: StepStatusMonitor) : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            monitor.activity?.let { StepUtils.refreshDailyData(it) }
        }
    }
}
