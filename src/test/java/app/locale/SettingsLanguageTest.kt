/*
 * Checks that LocaleUtils.wrapContext gives an English context until a language is both offered
 * and selected, and then gives a context in that language.
 */
package app.locale

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsLanguageTest {
    @Test
    fun chosenLanguageAppliesToPagesElseTheBuildsDefault() {
        val app = RuntimeEnvironment.getApplication()
        val settings = LocaleUtils.settings()
        // With nothing selected, the wrapped context reports English.
        assertEquals("en", LocaleUtils.wrapContext(app).resources.configuration.locales[0].language)
        // The build's language list is a hidden string; here it offers French and the user picked it.
        settings.supportLanguages.add(LanguageList.french)
        settings.selectedLanguage = "fr"
        try {
            assertEquals("fr", LocaleUtils.wrapContext(app).resources.configuration.locales[0].language)
        } finally {
            // The reset sits in finally, so a failed assertion still leaves the offered list empty
            // and the selection blank for the next reader.
            settings.supportLanguages.clear()
            settings.selectedLanguage = ""
        }
    }
}
