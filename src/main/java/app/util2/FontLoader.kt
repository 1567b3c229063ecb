/*
 * Supplies Lottie with typefaces by looking up a font resource, in the app's own package, named
 * after the requested font, then loading it through ResourcesCompat. Each request is first
 * reported to ErrorReporter with a message built around the font name. Any failure during lookup
 * or loading is logged and answered with Typeface.DEFAULT, so the animation still gets a typeface.
 */
package app.util2

import app.tasks.ErrorReporter
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.log.logCommon
import com.airbnb.lottie.FontAssetDelegate
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import strings.StringDecoder

class FontLoader : FontAssetDelegate() {

  override fun fetchFont(fontName: String): Typeface {
    val s = StringDecoder.decode("", "") + fontName + StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    ErrorReporter.report(
      "",
      "",
      s,
      "",
      ""
    )

    return try {
      val resourceId = FastingApp.instance.resources.getIdentifier(
        fontName,
        StringDecoder.decode("", ""),
        FastingApp.instance.packageName
      )
      // getIdentifier gives 0 when nothing matches, and getFont then throws into the catch below;
      // a null typeface also falls back to Typeface.DEFAULT.
      ResourcesCompat.getFont(FastingApp.instance.applicationContext, resourceId) ?: Typeface.DEFAULT
    } catch (e: Exception) {
      e.printStackTrace()
      StringDecoder.decode("", "") + e.message
      StringDecoder.decode("", "")
      logCommon(StringDecoder.decode("", "") + e.message)
      Typeface.DEFAULT
    }
  }
}
