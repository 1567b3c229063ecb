/* Stand-in for MPAndroidChart's highlight and selection listener (com.github.PhilJay:MPAndroidChart, JitPack only). */
package com.github.mikephil.charting.highlight

/** The selected point: its x, y and the index of its data set. */
class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
