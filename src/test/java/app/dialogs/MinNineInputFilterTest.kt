/*
 * Checks MinNineInputFilter by typing at the end of a field. A null result keeps the input and an
 * empty one drops it, so "8" and "8." stay while "9" and "10" are refused.
 */
package app.dialogs

import android.app.Application
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MinNineInputFilterTest {
    /**
     * Inserts the typed text at the end of current, replacing nothing, as a single keystroke
     * would.
     */
    private fun typed(current: String, typed: String) =
        MinNineInputFilter().filter(typed, 0, typed.length, SpannableStringBuilder(current), current.length, current.length)

    @Test
    fun keepsValuesBelowNineAndDropsTheRest() {
        assertNull(typed("", "8"))
        assertNull(typed("8", "."))
        assertEquals("", typed("", "9"))
        assertEquals("", typed("1", "0"))
    }
}
