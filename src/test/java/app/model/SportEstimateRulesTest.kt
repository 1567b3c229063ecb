package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

class SportEstimateRulesTest {
    // a sport with no minutes per set burns its fixed figure; a custom sport whose MET can't be read burns nothing
    @Test
    fun estimateWithoutSetsOrReadableMet() {
        val fixed = Workout().apply { sets = 0; duration_n = 120f }
        assertEquals(120, fixed.estimateValue(45))
        assertEquals(0, Workout().apply { type = 2; value = "six" }.estimateValue(30))
    }
}
