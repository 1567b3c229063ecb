/* Stand-in for MPAndroidChart's value formatter (com.github.PhilJay:MPAndroidChart, served only from JitPack). */
package com.github.mikephil.charting.formatter

/** Turns an axis or entry value into its label. */
abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
