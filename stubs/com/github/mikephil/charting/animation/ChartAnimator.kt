/* Stand-in for MPAndroidChart's animator (com.github.PhilJay:MPAndroidChart, served only from JitPack). */
package com.github.mikephil.charting.animation

/** What the chart hands its renderers to animate with; the stand-in draws at once, so it holds nothing. */
class ChartAnimator
