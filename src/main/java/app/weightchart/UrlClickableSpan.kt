/*
 * Clickable text span that opens a link: on click it builds an intent from a decoded action and
 * URI and starts it from the settings activity.
 */
package app.weightchart

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.OtherSettingsActivity

internal class UrlClickableSpan(
    private val activity: OtherSettingsActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Any exception, such as no activity able to handle the intent, is swallowed, so the click
        // then does nothing.
        try {
            val uri = Uri.parse(StringDecoder.m("", ""))
            val intent = Intent(StringDecoder.m("", ""), uri)
            activity.startActivity(intent)
        } catch (e: Exception) { }
    }
}
