/*
 * Each call resolves the orange color resource through the held context and returns it as Any.
 */
package app.chart.ui

import android.content.Context
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class OrangeColorProvider(
    private val context: Context,
) : () -> Any {
    override fun invoke(): Any = context.getColor(R.color.orange_FFBF3A)
}
