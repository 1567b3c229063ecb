/*
 * Chooses a unit default from the locale and converts between pounds and kilograms. The country
 * comes from the first default locale on API 24 and above, or from Locale.getDefault below that,
 * and is then lowercased. A match against three decoded codes returns 1; anything else, including
 * an exception, returns 0. The converters take a flag: 0 converts, 1 returns the input unchanged,
 * and any other value gives 0.0.
 */
package app.util2

import android.os.Build
import android.os.LocaleList
import callback.LocaleCompat
import java.util.Locale
import strings.StringDecoder

object WeightUnits {
    // Picks the default unit from the country of the current locale.
    fun isImperialCountry(): Int {
        var matched = 0

        try {
            val loc: Locale?
            if (Build.VERSION.SDK_INT >= 24) {
                loc = LocaleCompat.getFirst(LocaleList.getDefault())
            } else {
                loc = Locale.getDefault()
            }

            val country: String = if (loc!!.country != null && !loc.country.isEmpty()) {
                loc.country.lowercase(Locale.ROOT)
            } else {
                ""
            }

            // The hash switch is only a fast path. Each case still compares the string itself, so
            // a different country whose hash collides does not match.
            matched = when (country.hashCode()) {
                3462 -> if (country == StringDecoder.decode("", "")) 1 else 0
                3488 -> if (country == StringDecoder.decode("", "")) 1 else 0
                3742 -> if (country == StringDecoder.decode("", "")) 1 else 0
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return if (matched != 0) 1 else 0
    }

    fun poundsToKg(metric: Int, pounds: Double): Double {
        return when (metric) {
            0 -> pounds / 2.2046226218488
            1 -> pounds
            else -> 0.0
        }
    }

    fun kgToPounds(metric: Int, kg: Double): Double {
        return when (metric) {
            0 -> kg * 2.2046226218488
            1 -> kg
            else -> 0.0
        }
    }
}
