package nutrition

import app.model.ui.NutritionSummary
import org.junit.Assert.assertEquals
import org.junit.Test

class NutritionSplitAgeTest {
    // the age bands of the split: up to 3 the toddler fat rate, up to 18 the child rates, past 18 the diet type's shares
    @Test
    fun ageBandsEndAtThreeAndEighteen() {
        assertEquals(50.0, CalorieCalculator.fatGrams(3.0, true, 1600.0, NutritionSummary.BALANCED), 0.0)
        assertEquals(70.0, CalorieCalculator.fatGrams(18.0, false, 1600.0, NutritionSummary.BALANCED), 0.0)
        assertEquals(120.0, CalorieCalculator.fatGrams(18.5, false, 1600.0, NutritionSummary.BALANCED), 0.0)
        assertEquals(210.0, CalorieCalculator.proteinGrams(18.0, 1600.0, NutritionSummary.BALANCED), 0.0)
        assertEquals(80.0, CalorieCalculator.proteinGrams(18.5, 1600.0, NutritionSummary.BALANCED), 0.0)
    }
}
