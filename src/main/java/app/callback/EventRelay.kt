package app.callback

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.listeners.HomeDailyFragment
import kotlinx.coroutines.launch

/** HomeDailyFragment's observer (kind 1): starts the sync and reloads the water records (syncWaterAfterDelay). */
class EventRelay(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = target as HomeDailyFragment
        fragment.lifecycleScope.launch { fragment.syncWaterAfterDelay() }
    }
}
