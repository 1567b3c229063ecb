package app.startup

import android.content.Context
import app.stepcounter.utils.StepUtils

class ReadyWaiter(val context: Context, val requestCode: Int) : Runnable {
    // Polls every 300 ms until the services are ready, then updates the counter and stops the monitor's executor.
    override fun run() {
        while (!Thread.currentThread().isInterrupted) {
            if (StepUtils.areServicesRunning(context)) {
                StepUtils.setGoal(context, requestCode)
                StepStatusMonitor.executor?.shutdownNow()
                StepStatusMonitor.executor = null
                break
            }
            Thread.sleep(300)
        }
    }
}
