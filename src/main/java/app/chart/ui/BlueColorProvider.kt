/*
 * Each call resolves the blue color resource through the held context and returns it as Any.
 */
package app.chart.ui

import android.content.Context
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class BlueColorProvider(
    private val context: Context,
) : () -> Any {
    override fun invoke(): Any = context.getColor(R.color.blue_7EB0FF)
}
