/*
 * Horizontal progress bar with rounded ends: onDraw paints a full-size rounded background, then a
 * rounded fill whose width is the progress fraction of the view width, mirrored to the right edge
 * when rtl is true. Colours, starting progress and whether rtl may stay on come from XML
 * attributes.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util2.LocaleUtils
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class HorizontalProgressView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {


    private var progressBbColor: Int =
        Color.parseColor(StringDecoder.decode("", ""))
    var fillColor: Int = Color.parseColor(StringDecoder.decode("", ""))

    val paint = Paint()


    var rtl = LocaleUtils.isSupportedLanguage(context)

    private var progress: Float = 0f


    init {
        attributeSet?.let {
            context.obtainStyledAttributes(it, R.styleable.HorizontalProgressView).run {
                progressBbColor = getColor(0, progressBbColor)
                fillColor = getColor(4, fillColor)
                // Assigned directly, so the clamping done by setProgress does not apply to the XML
                // value.
                progress =  getFloat(3, 0.0f)
                // rtl starts from LocaleUtils, and this attribute can only switch it off, never
                // on.
                if (getBoolean(2, true).not()){
                    rtl = false
                }
            }
        }
    }

    fun setProgress(progress: Float) {
        // Values below 0.04 become 0 and values above 1 become 1, e.g. 0.03 draws no fill and 1.5
        // draws a full bar.
        this.progress = if (progress < 0.04f) {
            0.0f
        } else if (progress > 1.0f) {
            1.0f
        } else {
            progress
        }
        invalidate()
    }

    fun setProgressBbColor(progressBbColor: Int) {
        this.progressBbColor = progressBbColor
        postInvalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = paint
        p.style = Paint.Style.FILL
        p.color = progressBbColor
        //draw bg
        canvas.drawRoundRect(RectF(0f,0f,width.toFloat(),height.toFloat()),height/2f,height/2f,p)
        //draw fill
        p.color = fillColor
        val progress = ((progress * width))
        val rectF = RectF(0f,0f,progress,height.toFloat())
        // The corner radius is half the height. With rtl and a width of 200, progress 0.25 gives a
        // fill from 0 to 50, which is mirrored to 150..200.
        canvas.drawRoundRect(if (rtl)RectF(this.width - rectF.right, rectF.top,this.width - rectF.left, rectF.bottom) else rectF,height/2f,height/2f,p)

    }

}
