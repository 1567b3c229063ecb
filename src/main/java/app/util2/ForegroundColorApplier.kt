/*
 * A callable that sets a foreground-colour span of its fixed colour over the given start-to-end
 * range of a SpannableString.
 */
package app.util2

import android.text.SpannableString
import android.text.style.ForegroundColorSpan

class ForegroundColorApplier internal constructor(
    private val color: Int
) : Function3<SpannableString, Int, Int, Unit> {
    override fun invoke(text: SpannableString, start: Int, end: Int) {
        text.setSpan(ForegroundColorSpan(this.color), start, end, 33)

    }

}
