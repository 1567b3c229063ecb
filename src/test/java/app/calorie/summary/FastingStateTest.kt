package app.calorie.summary

import android.app.Application
import app.model.DateStamp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastingStateTest {
    @Test
    fun timelineShowsTheLatestStageAlreadyReached() {
        val stages = arrayListOf(
            DateStamp(20240101L, 0f, false, 0L),
            DateStamp(20240103L, 0f, false, 0L),
            DateStamp(20240105L, 0f, false, 0L)
        )
        val state = FastingTimelineState()
        assertEquals(1, state.findStageIndex(stages, DateStamp(20240104L, 0f, false, 0L).toMillis(true)))
        assertEquals(2, state.findStageIndex(stages, DateStamp(20240105L, 0f, false, 0L).toMillis(true)))
        assertEquals(-1, state.findStageIndex(stages, DateStamp(20231231L, 0f, false, 0L).toMillis(true)))
    }
}
