/*
 * Returns the color int that Color.parseColor gives for a decoded string, parsing again on each
 * call.
 */
package app.chart.ui

import android.graphics.Color
import strings.StringDecoder

object SecondaryColorProvider : () -> Any {
    override fun invoke(): Any = Color.parseColor(StringDecoder.decode("", ""))
}
