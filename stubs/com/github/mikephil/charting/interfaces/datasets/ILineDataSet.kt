/* Stand-in for MPAndroidChart's line data-set interface (com.github.PhilJay:MPAndroidChart, served only from JitPack). */
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface ILineDataSet {
    fun getEntries(): List<Entry>
}
