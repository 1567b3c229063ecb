/*
 * Holds the locale in effect when this object is first used. Its init builds a list of display
 * names, codes and Locale values through CollectionUtils.listOf, then sets defaultLocale once.
 * Later changes to the system locale do not update it.
 */
package locale

import android.os.Build
import android.os.LocaleList
import app.collections.CollectionUtils
import callback.LocaleCompat
import java.util.ArrayList
import java.util.Locale

object SupportedLocales {
    /**
     * Exposed as a plain static field to Java callers.
     */
    @JvmField
    val defaultLocale: Locale

    init {
        CollectionUtils.listOf(
            LocaleItem("English", "en", Locale.ENGLISH),
            LocaleItem("Français", "fr", Locale.FRENCH),
            LocaleItem("Italiano", "it", Locale.ITALY),
            LocaleItem("Deutsch", "de", Locale.GERMANY),
            LocaleItem("Español", "es", Locale("es")),
            LocaleItem("Русский", "ru", Locale("ru")),
            LocaleItem("Português", "pt", Locale("pt")),
            LocaleItem("Nederlands", "nl", Locale("nl")),
            LocaleItem("Svenska", "sv", Locale("sv")),
            LocaleItem("Polski", "pl", Locale("pl")),
            LocaleItem("日本語", "ja", Locale("ja")),
            LocaleItem("한국어", "ko", Locale.KOREA),
            LocaleItem("Türkçe", "tr", Locale("tr")),
            LocaleItem("Dansk", "da", Locale("da")),
            LocaleItem("العربية", "ar", Locale("ar")),
            LocaleItem("Indonesia", "in_ID", Locale("in", "ID")),
            LocaleItem("فارسی", "fa", Locale("fa")),
            LocaleItem("简体中文", "zh_CN", Locale.SIMPLIFIED_CHINESE),
            LocaleItem("繁體中文", "zh_TW", Locale.TAIWAN),
            LocaleItem("Tiếng Việt", "vi", Locale("vi")),
            LocaleItem("ภาษาไทย", "th", Locale("th")),
            LocaleItem("Українська", "uk", Locale("uk")),
            LocaleItem("Български", "bg", Locale("bg")),
            LocaleItem("Čeština", "cs", Locale("cs")),
            LocaleItem("Eλληνικά", "el", Locale("el")),
            LocaleItem("हिंदी", "hi", Locale("hi")),
            LocaleItem("Hrvatski", "hr", Locale("hr")),
            LocaleItem("Magyar", "hu", Locale("hu")),
            LocaleItem("Român", "ro", Locale("ro")),
            LocaleItem("Српски", "sr", Locale("sr")),
            LocaleItem("עברית", "iw", Locale("iw")),
            LocaleItem("Norsk", "nb", Locale("nb")),
            LocaleItem("Malay", "ms", Locale("ms")),
            LocaleItem("Suomi", "fi", Locale("fi")),
            LocaleItem("Lietuvių kalba", "lt", Locale("lt")),
            LocaleItem("Slovenský", "sk", Locale("sk"))
        )
        ArrayList<LocaleItem>()
        // From API 24 the value comes from LocaleList.getDefault() through
        // LocaleCompat.firstLocale; earlier versions use Locale.getDefault(). If applyLocale has
        // already called LocaleList.setDefault, the API 24 path sees that locale instead of the
        // device's.
        defaultLocale = if (Build.VERSION.SDK_INT >= 24) {
            LocaleCompat.firstLocale(LocaleList.getDefault())
        } else {
            Locale.getDefault()
        }
    }
}
