package ui

import app.model.SessionRecord
import app.model.Workout
import app.observer.AsyncUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalorieDetailTest {
    // the day's burned figure is the sum of its logged sports (a sport with no workout burns nothing)
    @Test
    fun dayBurnedIsTheSumOfItsSports() {
        val day = DiaryViewModel()
        val run = Workout().apply { sets = 30; duration_n = 300f }
        AsyncUtils.setCurrentValue(day.getSportsSource(), mutableListOf<SessionRecord?>(
            SessionRecord().apply { source = run; state = 30 },
            SessionRecord().apply { source = run; state = 15 },
            SessionRecord().apply { state = 60 }))
        day.loadSports()
        assertEquals("450", day.burnedText.value)
        assertEquals("450", day.exerciseCalorieText.value)
    }
}
