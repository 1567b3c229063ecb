/*
 * Applies a chosen language to an Android `Context`. `wrapContext` asks `resolveLocale` for a
 * `Locale`. That uses the stored selection when it matches an option's code, and otherwise parses
 * a "language_COUNTRY" string from resources. One `LanguageSettings` instance is created lazily by
 * `SettingsFactory` and shared by every method here.
 */
package app.locale

import android.content.Context
import android.os.Build
import android.text.TextUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.util.Locale

object LocaleUtils {
    /**
     * `lazy` with its default synchronized mode creates only one `LanguageSettings`, even under
     * concurrent first access.
     */
    val settings = lazy { SettingsFactory.invoke() }

    fun settings(): LanguageSettings {
        return settings.value
    }

    fun getLanguageSettings(): LanguageSettings = settings()

    fun wrapContext(context: Context): Context {
        var result = context
        "attachBaseContext curSel: " + settings().selection
        try {
            val locale = resolveLocale(result)
            // An empty language leaves the configuration untouched and returns the context
            // unchanged.
            if (!TextUtils.isEmpty(locale.language)) {
                val configuration = result.resources.configuration
                configuration.setLocale(locale)
                // From API 24 a new configured context is returned; older versions instead update
                // the existing resources and keep the same context object.
                if (Build.VERSION.SDK_INT >= 24) {
                    result = result.createConfigurationContext(configuration)
                } else {
                    result.resources.updateConfiguration(configuration, null)
                }
            }
            locale.language
            locale.country
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return result
    }

    fun resolveLocale(context: Context): Locale {
        val selectedLanguage = findLanguage(settings().selection)?.locale
        if (selectedLanguage != null) {
            return selectedLanguage
        }

        // Fall back to the "language_COUNTRY" default from resources.
        val appContext = context.applicationContext ?: context
        val string = appContext.getString(R.string.alpha_lan_country)
        val code: String
        val country: String
        when {
            string.contains("_") -> {
                // For "pt_BR" this gives code "pt" and country "BR"; only the first two parts are
                // used, so "a_b_c" drops "c".
                val split = string.split("_").toTypedArray()
                country = split[1]
                code = split[0]
            }
            TextUtils.isEmpty(string) -> {
                country = ""
                // An empty resource string falls back to English with no country.
                code = "en"
            }
            else -> {
                country = ""
                code = string
            }
        }
        return Locale(code, country)
    }

    fun findLanguage(lanCountry: String): LanguageOption? {
        // Matches by exact code; with duplicate codes the earliest option wins, and no match
        // returns null, which makes `resolveLocale` fall back to the resource default.
        return settings().options.firstOrNull { option ->
            option.code == lanCountry
        }
    }

    private object SettingsFactory : kotlin.jvm.functions.Function0<LanguageSettings> {
        override fun invoke(): LanguageSettings {
            return LanguageSettings()
        }
    }
}
