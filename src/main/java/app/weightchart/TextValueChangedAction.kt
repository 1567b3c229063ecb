package app.weightchart

import kotlin.jvm.functions.Function2

class TextValueChangedAction(val owner: WeightChartPresenter) : Function2<String, Float, Unit> {
    override fun invoke(p1: String, p2: Float) {
    }
}
