package app.tracker.meal

import app.model.SessionRecord
import app.model.Workout
import app.observer.AsyncUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BurnedDetailTest {
    // a row a logged sport under the exercise chip (105); checking the chip folds the rows away
    @Test
    fun loggedSportsAreListedAndTheChipFoldsThem() {
        val detail = ListAdapterEx()
        val run = Workout().apply { title = "Run" }
        AsyncUtils.setCurrentValue(detail.getItems(), listOf(
            SessionRecord().apply { source = run; name = "Run"; createdAt = 7L },
            SessionRecord().apply { name = "Gone" }))
        detail.refresh()
        assertEquals(listOf(105, 2), detail.list.value!!.map { it.type })
        assertEquals("7", detail.list.value!![1].valueText)
        detail.selectedIds.add(105)
        detail.refresh()
        assertEquals(listOf(105), detail.list.value!!.map { it.type })
    }
}
