package app.locale

/** The languages the build supports and the one the user picked (empty: follow the system). */
class LanguageSettings {

    val supportLanguages = ArrayList<LanguageOption>()

    val options: List<LanguageOption>
        get() = supportLanguages

    var selectedLanguage: String = ""

    val selection: String
        get() = selectedLanguage
}
