package steptracker.stepcounter.pedometer.stepservice

import android.content.Context

class CounterService {
    class RestartTask(context: Context) : Runnable {
        val mTaskContext: Context = context
        override fun run() {
            startServiceSafely(mTaskContext, null, 2)
        }
    }
}
