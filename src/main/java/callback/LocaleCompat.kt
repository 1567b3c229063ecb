package callback

import android.os.LocaleList
import java.util.Locale

/** The first locale of a locale list (API 24 and above). */
object LocaleCompat {

    @JvmStatic
    fun getFirst(list: LocaleList): Locale = list.get(0)

    @JvmStatic
    fun firstLocale(list: LocaleList): Locale = list.get(0)

    @JvmStatic
    fun getLocale(list: LocaleList): Locale = list.get(0)
}
