/*
 * Returns a small dimension resource in pixels as a Float, resolved through the given context on
 * each call.
 */
package app.chart.ui

import android.content.Context
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class ContextDimenProvider(
    private val context: Context,
) : () -> Any {
    override fun invoke(): Any = context.resinfo

    private val Context.resinfo
        get() = resources.getDimension(R.dimen.dp_3)
}
