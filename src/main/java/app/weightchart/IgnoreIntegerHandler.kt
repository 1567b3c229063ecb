/*
 * Shared integer callback that discards its value wherever an (Int) -> Unit is required.
 */
package app.weightchart

internal object IgnoreIntegerHandler : (Int) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") value: Int) {
        // Intentionally does nothing
    }
}
