package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

class SportsLoggingTest {
    // SportDetailActivity shows estimateValue(minutes) as the calories burned
    @Test
    fun durationGivesTheCaloriesBurned() {
        val walk = Workout().apply { sets = 30; duration_n = 150f }
        assertEquals(225, walk.estimateValue(45))
        val custom = Workout().apply { type = 2; value = "6" }
        assertEquals(210, custom.estimateValue(30))
    }
}
