/*
 * A text span that applies a fixed Typeface to the paint for both drawing and measuring, so the
 * measured widths match the drawn glyphs.
 */
package app.util2

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan internal constructor(
    typeface: Typeface
) : MetricAffectingSpan() {

    private val typeface: Typeface

    init {
        this.typeface = typeface
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = this.typeface
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.typeface = this.typeface
    }
}
