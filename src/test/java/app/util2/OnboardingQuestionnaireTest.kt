package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test

class OnboardingQuestionnaireTest {
    // the weight and target weight pages switch kg/lb through WeightUnits (0: convert, 1: already in that unit)
    @Test
    fun weightUnitSwitchConvertsBetweenKgAndLb() {
        assertEquals(154.32, WeightUnits.kgToPounds(0, 70.0), 0.01)
        assertEquals(70.0, WeightUnits.poundsToKg(0, 154.3235835), 0.001)
        assertEquals(70.0, WeightUnits.kgToPounds(1, 70.0), 0.0)
    }
}
