package app.date

/**
 * The Mine tab card that app.callback.DispatchObserver 5 refreshes, by its view type (MineAdapter: 1 weight, 2 bmi,
 * 3 calorie intake, 4 water, 5 day nutrition, 8 step ...). The code does not show which: the day nutrition card.
 */
class DayStartConfig {
    val day = 5
}
