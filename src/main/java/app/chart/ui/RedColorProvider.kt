/*
 * Each call resolves the red color resource through the held context and returns it as Any.
 */
package app.chart.ui

import android.content.Context
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class RedColorProvider(
    private val context: Context,
) : () -> Any {
    override fun invoke(): Any = context.getColor(R.color.red_FB6E3B)
}
