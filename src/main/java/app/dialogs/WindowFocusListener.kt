/*
 * Counts window-focus changes while the host still needs setup. On the second such change, it
 * launches DelayedInitCoroutine on a new MainScope.
 */
package app.dialogs

import android.view.ViewTreeObserver
import app.coroutines.CoroutineUtils as CoroutineLauncher
import kotlinx.coroutines.MainScope

internal class WindowFocusListener(
    private val host: CalorieGoalDialog
) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val isPending = host.shouldSetup
        if (isPending) {
            // Both gaining and losing focus count. The launch happens only when the count equals
            // exactly 2, so later changes push it past 2 without launching again from this check.
            host.retryCount++
            if (host.retryCount == 2) {
                CoroutineLauncher.launch(
                    MainScope(),
                    null,
                    DelayedInitCoroutine(host, null),
                    3
                )
            }
        }
    }
}
