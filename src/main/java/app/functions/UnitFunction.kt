/*
 * A single shared no-argument function that does nothing, for any place that needs a () -> Unit
 * callback.
 */
package app.functions

internal object UnitFunction : () -> Unit {
  override fun invoke(): Unit {}
}
