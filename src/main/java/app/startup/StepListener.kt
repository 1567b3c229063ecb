package app.startup

/**
 * Told of today's step count by [StepStatusMonitor] when the step service reports an update.
 */
interface StepListener {
    fun scrollToSelectedItem(steps: Int, flag: Boolean)

    /** The name [StepStatusMonitor] calls it by. */
    fun onStepsUpdated(steps: Int, flag: Boolean) = scrollToSelectedItem(steps, flag)
}
