/*
 * Input filter that rejects any edit whose resulting text fails a pattern obtained from
 * StringDecoder.
 */
package app.dialogs

import android.text.InputFilter
import android.text.Spanned
import strings.StringDecoder
import java.util.regex.Pattern

class PatternInputFilter : InputFilter {
    override fun filter(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        spanned: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Rebuilds the text as it would read after the edit; an empty result is always accepted,
        // returning "" drops the change and null keeps it.
        return ("" + spanned.subSequence(
            0,
            dstart
        ) + charSequence + spanned.subSequence(dend, spanned.length)).let {
            if (!it.isEmpty()) {
                    if (!Pattern.compile(StringDecoder.decode("", ""))
                        .matcher(it).matches()
                    ) {
                        return ""
                    }
            }
            null
        }
    }
}
