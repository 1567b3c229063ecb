/*
 * Stores the raw selected-ids string, then, when it splits into at least two ids, saves the second
 * as the step count.
 */
package app.backup

import android.content.Context
import app.oldstore.SettingsStore
import app.startup.StepStatusMonitor
import strings.StringDecoder

class SelectedIdsSetter(private val context: Context) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        val store = SettingsStore.getInstance(context)
        store.selectedIds = s
        if (s.length > 0)
        {
            // Every piece must parse as an int or this throws, after the raw string is already
            // stored; pieces 4 and 9 save 9.
            val ids = s.split(StringDecoder.decode("", "")).map { it.toInt() }.toIntArray()
            if (ids.size > 1)
            {
                StepStatusMonitor.saveStepCount(context, ids[1])
            }
        }
    }
}
