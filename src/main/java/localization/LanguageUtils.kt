package localization

import android.content.res.Resources
import java.util.Locale

/** Sets the locale these resources read their texts in. */
@Suppress("DEPRECATION")
fun Resources.changeLanguage(locale: Locale) {
    val config = configuration
    config.setLocale(locale)
    updateConfiguration(config, displayMetrics)
}
