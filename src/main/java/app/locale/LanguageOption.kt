package app.locale

import java.util.Locale

/** A language the app offers: its name in that language, its code and its locale. */
data class LanguageOption(val name: String, val code: String, val locale: Locale)
