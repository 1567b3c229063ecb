/* Stand-in for MPAndroidChart's marker (com.github.PhilJay:MPAndroidChart, served only from JitPack). */
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/** What the chart draws over the selected point. */
interface IMarker {
    fun refreshContent(e: Entry, highlight: Highlight)

    fun draw(canvas: Canvas, posX: Float, posY: Float)
}

/** A marker made from a layout, drawn centred above the selected point. */
open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context), IMarker {

    init {
        val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
        inflated.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val save = canvas.save()
        canvas.translate(posX - width / 2f, posY - height)
        draw(canvas)
        canvas.restoreToCount(save)
    }
}
