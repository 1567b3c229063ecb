package app.model2

import nutrition.CalorieCalculator

object RefreshAction : Function1<CalorieCalculator, Unit> {
    // The refresh under the name the weight store hands it on by when a weight changed.
    val WEIGHT_CHANGED: RefreshAction get() = this

    override fun invoke(calculator: CalorieCalculator) {
        calculator.refreshCalories()
    }
}
