package app.goal

import app.util2.CalorieCalculator

// The calorie rules of CalorieMath, under the name the summary screens call them by.
typealias CalorieGoalProvider = CalorieCalculator.CalorieMath
