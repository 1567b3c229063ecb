package app.model2

import nutrition.CalorieCalculator

object RefreshAction : Function1<CalorieCalculator, Unit> {
    override fun invoke(calculator: CalorieCalculator) {
        calculator.refreshCalories()
    }
}
