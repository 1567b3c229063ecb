/*
 * Calls callback(next, received), joining a value fixed at construction with one received later.
 */
package app.model.ui

class FloatPairCallback(private val callback: (Float, Float) -> Unit, private val next: Float) : (Float) -> Unit {
    override fun invoke(previous: Float) {
        callback(next, previous)
    }
}
