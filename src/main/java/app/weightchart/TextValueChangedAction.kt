/*
 * Two-argument callback that keeps a presenter reference. Its invoke ignores both values and does
 * nothing.
 */
package app.weightchart


class TextValueChangedAction(val owner: WeightChartPresenter) : Function2<String, Float, Unit> {
    override fun invoke(p1: String, p2: Float) {
    }
}
