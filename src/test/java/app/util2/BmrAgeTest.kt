package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test

class BmrAgeTest {
    // the BMR's age: whole days from the birthday over 365.25; an unset birthday (0) counts as 25
    @Test
    fun ageInYearsFromTheBirthday() {
        assertEquals(25f, CalorieMath.getAgeInYears(0L), 0f)
        val tenYearsAgo = System.currentTimeMillis() - 3653L * 24 * 3600 * 1000
        assertEquals(10f, CalorieMath.getAgeInYears(tenYearsAgo), 0.01f)
    }
}
