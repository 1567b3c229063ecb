package app.ui.callback

import android.view.View
import app.click.ClickDispatcher
import app.dialogs.DoublePickerDialog
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.weightchart.PersonalDataWeightListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    // the height row (ClickDispatcher 17) opens the height picker, preset from the settings (a hidden-string stop);
    // the listener it hands the picker saves the picked height as the height
    @Test
    fun heightRowsPickerSavesTheHeight() {
        val page = Robolectric.buildActivity(PersonalDataActivity::class.java).get()
        fun stop(run: () -> Unit) = assertThrows(IllegalStateException::class.java) { run() }.stackTrace.toList()
        assertTrue(stop { ClickDispatcher(page, 17).onClick(View(page)) }.any { it.className == "datastore.StoreFileCheck" })
        val saved = stop { PersonalDataWeightListener(page).onValueChanged(175f, UnitSystem2.METRIC) }
        assertTrue(saved.any { it.className == AppSettings::class.java.name && it.methodName == "setHeight" })
    }
}
