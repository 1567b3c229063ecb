/* Stand-in for MPAndroidChart's animator (com.github.PhilJay:MPAndroidChart, served only from JitPack). */
package com.github.mikephil.charting.animation

/** How far the chart's appearing animation is; the stand-in draws at once, so both phases are 1. */
class ChartAnimator {
    val phaseX = 1f
    val phaseY = 1f
}
