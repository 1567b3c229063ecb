/*
 * Parses a backup value as an integer and saves it as the step count.
 */
package app.backup

import android.content.Context
import app.startup.StepStatusMonitor

class ReminderScheduler(private val context: Context) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        StepStatusMonitor.saveStepCount(context, s.toInt())
    }
}
