package app.ui.callback

import android.view.View
import app.dialogs.DoublePickerDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersonalDataTest {
    private fun wheel(vararg texts: String, at: Int) = NumberPickerView(RuntimeEnvironment.getApplication(), null).apply {
        minValue = 0; maxValue = texts.size - 1; displayedValues = arrayOf(*texts); value = at
    }

    // the personal data page's body fat picker: OK hands on the whole percent plus the tenth picked
    @Test
    fun okHandsOnTheWholeAndTenthPicked() {
        var picked = 0f
        val dialog = DoublePickerDialog.newInstance(20f) { picked = it }
        dialog.firstPicker = wheel("22", "23", at = 1)
        dialog.secondPicker = wheel("0", "4", at = 1)
        DispatchingClickListener(dialog, 8).onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals(23.4f, picked, 0.001f)
    }
}
