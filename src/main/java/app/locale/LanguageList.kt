/*
 * Defines a fixed set of `LanguageOption` values, each built from a display name, a code string
 * and a `java.util.Locale`. `supportedLanguages` gathers them into one list. The code strings
 * follow Android's resource-qualifier spelling, so a regional variant reads "es-rMX" while its
 * `Locale` takes the language and country as separate arguments. Every option is a plain value
 * created once when the object first loads.
 */
package app.locale

import java.util.Locale

/**
 * A Kotlin `object`, so every option below is created together on first access and shared by all
 * callers.
 */
object LanguageList {
    val english = LanguageOption("English", "en", Locale.ENGLISH)
    val french = LanguageOption("Français", "fr", Locale("fr"))
    val italian = LanguageOption("Italiano", "it", Locale("it"))
    val german = LanguageOption("Deutsch", "de", Locale("de"))
    val spanish = LanguageOption("Español", "es", Locale("es"))
    /**
     * The "-r" in the code string belongs to Android resource naming only; the `Locale` itself is
     * built from "es" and "MX" separately.
     */
    val spanishMexico = LanguageOption("Español (México)", "es-rMX", Locale("es", "MX"))
    val russian = LanguageOption("Русский", "ru", Locale("ru"))
    val portuguese = LanguageOption("Português", "pt", Locale("pt"))
    val portugueseBrazil = LanguageOption("Português (Brasil)", "pt-rBR", Locale("pt", "BR"))
    val dutch = LanguageOption("Nederlands", "nl", Locale("nl"))
    val swedish = LanguageOption("Svenska", "sv", Locale("sv"))
    val polish = LanguageOption("Polski", "pl", Locale("pl"))
    val japanese = LanguageOption("日本語", "ja", Locale("ja"))
    val korean = LanguageOption("한국어", "ko", Locale("ko"))
    val turkish = LanguageOption("Türkçe", "tr", Locale("tr"))
    val danish = LanguageOption("Dansk", "da", Locale("da"))
    val arabic = LanguageOption("العربية", "ar", Locale("ar"))
    /**
     * Uses the legacy code "in" rather than "id" in both the code string and the `Locale`,
     * matching Android's older resource-folder naming; `hebrew` below does the same with "iw".
     */
    val indonesian = LanguageOption("Indonesia", "in", Locale("in"))
    val persian = LanguageOption("\u0641\u0627\u0631\u0633\u06cc", "fa", Locale("fa"))
    /**
     * `Locale.SIMPLIFIED_CHINESE` is zh_CN and `Locale.TAIWAN` is zh_TW, matching the "zh-rCN" and
     * "zh-rTW" code strings.
     */
    val chineseSimplified = LanguageOption("简体中文", "zh-rCN", Locale.SIMPLIFIED_CHINESE)
    val chineseTraditional = LanguageOption("繁體中文", "zh-rTW", Locale.TAIWAN)
    val latvian = LanguageOption("Latvian", "lv", Locale("lv"))
    val malay = LanguageOption("Melayu", "ms", Locale("ms"))
    val vietnamese = LanguageOption("Việt", "vi", Locale("vi"))
    val thai = LanguageOption("ภาษาไทย", "th", Locale("th"))
    val ukrainian = LanguageOption("Український", "uk", Locale("uk"))
    val bulgarian = LanguageOption("Български", "bg", Locale("bg"))
    val czech = LanguageOption("Čeština", "cs", Locale("cs"))
    val greek = LanguageOption("E\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", "el", Locale("el"))
    val hindi = LanguageOption("हिंदी", "hi", Locale("hi"))
    val croatian = LanguageOption("Hrvatski", "hr", Locale("hr"))
    val hungarian = LanguageOption("Magyar", "hu", Locale("hu"))
    val romanian = LanguageOption("Român", "ro", Locale("ro"))
    val serbian = LanguageOption("Српски", "sr", Locale("sr"))
    val hebrew = LanguageOption("עברית", "iw", Locale("iw"))
    val norwegian = LanguageOption("Norsk", "nb", Locale("nb"))
    /**
     * Private, so the list below is the only way to reach it. Its "pt-rPT" code is distinct from
     * plain "pt", so a lookup by code can tell the two Portuguese entries apart.
     */
    private val portugueseOther = LanguageOption("Português (Portugal)", "pt-rPT", Locale("pt", "PT"))
    val urdu = LanguageOption("اردو", "ur", Locale("ur"))
    val finnish = LanguageOption("Suomi", "fi", Locale("fi"))
    val macedonian = LanguageOption("македонски јазик", "mk", Locale("mk"))
    val slovak = LanguageOption("slovenčina", "sk", Locale("sk"))
    val albanian = LanguageOption("shqiptare", "sq", Locale("sq"))
    /**
     * Holds all 42 declared options, each exactly once. The order differs from the declarations,
     * though: `urdu` is declared before `finnish` but placed last, after `albanian`.
     */
    val supportedLanguages = listOf(*
        arrayOf(
            english,
            french,
            italian,
            german,
            spanish,
            spanishMexico,
            russian,
            portuguese,
            portugueseBrazil,
            dutch,
            swedish,
            polish,
            japanese,
            korean,
            turkish,
            danish,
            arabic,
            indonesian,
            persian,
            chineseSimplified,
            chineseTraditional,
            latvian,
            malay,
            vietnamese,
            thai,
            ukrainian,
            bulgarian,
            czech,
            greek,
            hindi,
            croatian,
            hungarian,
            romanian,
            serbian,
            hebrew,
            norwegian,
            portugueseOther,
            finnish,
            macedonian,
            slovak,
            albanian,
            urdu
        )
    )
}
