/*
 * Float callback that ignores its value, for callers needing a (Float) -> Unit.
 */
package app.weightchart

object IgnoreFloatHandler : (Float) -> Unit {

    override fun invoke(value: Float) {}
}
