package action

import android.content.Context

/** Broadcast actions the counter service listens to under the app's package. */
object ActionNames {

    /** Asks the counter service for an immediate step report. */
    fun getAction(context: Context): String {
        return context.packageName + ".ACTION_BROADCAST_REQ_STEP_REPORT"
    }
}
