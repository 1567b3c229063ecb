package app.config

/**
 * One day of the nutrition chart (app/callback DayNutritionCallback fills it, DayNutritionAdapter shows it):
 * the day and the shares of fat, protein and carbs in percent (Product.toPercents, in that order).
 */
class ChartPoint {
    @JvmField var date: Long = 0L
    @JvmField var fat: Int = 0
    @JvmField var protein: Int = 0
    @JvmField var carbs: Int = 0
}
