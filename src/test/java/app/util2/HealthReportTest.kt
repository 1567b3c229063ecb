package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test

class HealthReportTest {
    // the health report's body fat band and BMR take the age from the birthday; none set counts as 25
    @Test
    fun ageComesFromTheBirthdayOrIs25WithoutOne() {
        val fortyYearsAgo = System.currentTimeMillis() - (40 * 365.25 * 86_400_000L).toLong()
        assertEquals(40f, CalorieMath.getAgeInYears(fortyYearsAgo), 0.01f)
        assertEquals(25f, CalorieMath.getAgeInYears(0L), 0f)
    }
}
