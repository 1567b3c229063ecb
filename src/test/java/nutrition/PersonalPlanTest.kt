package nutrition

import app.model.ui.ActivityLevel
import app.model.ui.NutritionSummary
import app.prefs.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Test

class PersonalPlanTest {
    // the plan's nutrition split: grams from the diet type's shares, with an adult minimum of fat and child rates
    @Test
    fun nutritionSplitFollowsTheDietTypeAndAge() {
        assertEquals(150.0, CalorieCalculator.fatGrams(30.0, true, 2000.0, NutritionSummary.BALANCED), 0.0)
        assertEquals(56.0, CalorieCalculator.fatGrams(30.0, true, 1000.0, NutritionSummary.LOW_FAT), 0.0)
        assertEquals(46.0, CalorieCalculator.fatGrams(30.0, false, 800.0, NutritionSummary.LOW_FAT), 0.0)
        assertEquals(88.0, CalorieCalculator.fatGrams(10.0, true, 2000.0, NutritionSummary.KETO), 0.0)
        assertEquals(150.0, CalorieCalculator.proteinGrams(30.0, 2000.0, NutritionSummary.HIGH_PROTEIN), 0.0)
        assertEquals(263.0, CalorieCalculator.proteinGrams(10.0, 2000.0, NutritionSummary.HIGH_PROTEIN), 0.0)
    }

    // the goal speeds a goal type change stores (loss, gain, maintain) carry the goal's sign and a pace the weeks to go count on
    @Test
    fun storedGoalSpeedsGiveThePlanItsPace() {
        assertEquals(-1, ActivityLevel.LIGHT.value)
        assertEquals(40, AppSettings.weeksToGoal(80f, 70f, ActivityLevel.LIGHT.metricFactor))
        assertEquals(1, ActivityLevel.MODERATE.value)
        assertEquals(20, AppSettings.weeksToGoal(132f, 142f, ActivityLevel.MODERATE.imperialFactor))
        assertEquals(ActivityLevel.DEFAULT, ActivityLevel.INTENSE)
        // a maintain pace changes nothing a week: no weeks to go, whatever the target
        assertEquals(0, AppSettings.weeksToGoal(60f, 80f, ActivityLevel.INTENSE.metricFactor))
    }
}
