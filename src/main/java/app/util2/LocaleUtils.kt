/*
 * Supplies the locale, the date and time formats, and the language checks used across the app. The
 * locale it hands out is always Locale.ENGLISH, whatever context is passed in. The outer object
 * mostly forwards to the nested LocaleFormats. There each pattern comes from StringDecoder and
 * becomes a SimpleDateFormat through DateFormat.getBestDateTimePattern for the given locale.
 * isSupportedLanguage matches the fixed locale's language against three decoded codes, and
 * getMessage picks one of two decoded texts from the stored service mode.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import strings.StringDecoder
import app.model.ui.ServiceMode
import app.prefs.Settings2
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("ApplySharedPref")
object LocaleUtils {
  val defaultValue = 0

  /**
   * Runs once, on first access to LocaleUtils, before any of its members return.
   */
  init {
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
  }

  /**
   * Because getEnglishLocale ignores its context, this is always Locale.ENGLISH.
   */
  fun getLocale(context: Context): Locale = LocaleFormats.getEnglishLocale(context)

  fun getDateFormat(context: Context): SimpleDateFormat = LocaleFormats.getDateFormat(context)

  fun getTimeFormat(context: Context): SimpleDateFormat = LocaleFormats.getTimeFormat(context)

  /** The date skeleton the app's full dates are built from (a hidden string, as its other patterns). */
  fun getDateSkeleton(context: Context): String = StringDecoder.decode("", "")

  /** The pattern of a date within this week (a hidden string, as the app's other patterns). */
  fun getDatePattern(context: Context): String = StringDecoder.decode("", "")

  /**
   * Unlike the getters above, this uses whatever locale the caller passes rather than the fixed
   * English one.
   */
  fun createDateFormat(pattern: String, locale: Locale): SimpleDateFormat = LocaleFormats.createDateFormat(pattern, locale)

  fun isSupportedLanguage(context: Context): Boolean = LocaleFormats.isSupportedLanguage(context)

  /** Whether the app's layout runs right to left. */
  fun isRtl(context: Context): Boolean =
    context.resources.configuration.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL

  object LocaleFormats {

    fun isSupportedLanguage(context: Context): Boolean {
      val languages = arrayOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
      )

      // Since the locale is always English, the result depends only on the three decoded codes and
      // not on device settings.
      val currentLanguage = getEnglishLocale(context).language.lowercase(Locale.getDefault())
      for (language in languages) {
        // The first match ends the loop early, and no match among the three codes leads to false.
        if (TextUtils.equals(language, currentLanguage)) {
          return true
        }
      }

      return false
    }

    fun getMessage(activity: MainActivity): String {
      StringDecoder.decode("", "")
      // ServiceMode.ON selects the first text, and any other mode selects the second.
      return if (Settings2.getInstance(activity).serviceMode == ServiceMode.ON) {
        StringDecoder.decode("", "")
      } else {
        StringDecoder.decode("", "")
      }
    }

    /**
     * The context is not read, so every caller gets the same locale.
     */
    fun getEnglishLocale(context: Context): Locale {
      return Locale.ENGLISH
    }

    fun getDateFormat(context: Context): SimpleDateFormat {
      val locale = getEnglishLocale(context)
      val pattern = StringDecoder.decode("", "")
      return createDateFormat(pattern, locale)
    }

    fun getTimeFormat(context: Context): SimpleDateFormat {
      val locale = getEnglishLocale(context)
      val pattern = StringDecoder.decode("", "")
      return createDateFormat(pattern, locale)
    }

    fun createDateFormat(pattern: String, locale: Locale): SimpleDateFormat {
      // The pattern acts as a skeleton of fields, and the locale's preferred order and punctuation
      // are applied to it. For example, the skeleton MMMMd in English becomes MMMM d.
      val localizedPattern = DateFormat.getBestDateTimePattern(locale, pattern)
      return SimpleDateFormat(localizedPattern, locale)
    }
  }
}
