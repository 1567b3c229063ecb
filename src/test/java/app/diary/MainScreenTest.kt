package app.diary

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    // MainActivity shows the fragment of primaryCount; count 10 is the open add menu over the tabs
    @Test
    fun tabChoiceSelectsThePageAndTheAddMenuKeepsIt() {
        val model = CounterViewModel(SavedStateHandle())
        model.updateCount(1)
        assertEquals(1, model.primaryCount.value)
        assertFalse(model.isFull())
        model.updateCount(10)
        assertEquals(1, model.primaryCount.value)
        assertTrue(model.isFull())
        model.updateCount(11)
        assertEquals(10, model.count.value)
    }
}
