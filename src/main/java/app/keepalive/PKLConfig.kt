package app.keepalive

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Settings of the keep-alive alarms and jobs (PKLReceiver, PKLAlarmHelper): the package their
 * broadcasts are addressed to, whether they run, and the callbacks a restart calls.
 */
object PKLConfig {

    const val packageName = "lanletor.loseweight.caloriecounter.diet.myfitnesspal"

    val enabled = AtomicBoolean(true)

    /** Called with every action that PKLReceiver receives. */
    var onAction: (Context, String) -> Unit = { _, _ -> }

    /** Called after PKLReceiver has restarted the counter service. */
    val restartCallbacks = ConcurrentHashMap<String, (Context) -> Unit>()
}
