package tasks

import app.util2.CalorieMath
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

object TaskRunner {
    // Hands the calories burned so far today (from the BMR) to the callback, which stores them
    // with the day's calorie budget.
    fun execute(app: FastingApp, callback: (Int) -> Unit) = CalorieMath.observeCalorieGoal(app, callback)
}
