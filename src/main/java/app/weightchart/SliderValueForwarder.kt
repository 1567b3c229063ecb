/*
 * Forwards a float to the presenter's valueListener and does nothing when no listener is set.
 */
package app.weightchart


class SliderValueForwarder(val owner: WeightChartPresenter) : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        val callback = owner.valueListener
        if (callback != null) {
            callback(p1)
        }
    }
}
