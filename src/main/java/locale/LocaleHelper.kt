/*
 * Switches a Resources object to a target locale in place, doing nothing when it already uses that
 * locale.
 */
package locale

import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/**
 * locale apply
 */
fun applyLocale(resources: Resources, targetLocale: Locale) {
    val currentLocale = resources.configuration.locale
    if (targetLocale == currentLocale) {
        return
    }
    // From API 24 the configuration gets a locale list, which also becomes the process-wide
    // default LocaleList; older versions only set the single locale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.setLocale(targetLocale)
        val localeList = LocaleList(targetLocale)
        LocaleList.setDefault(localeList)
        resources.configuration.setLocales(localeList)
    } else {
        resources.configuration.setLocale(targetLocale)
    }
    // The edited configuration takes effect only once it is passed back through
    // updateConfiguration.
    resources.updateConfiguration(resources.configuration, resources.displayMetrics)
}
