package support

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Helpers of the bubble popups (app/calculate's BMI tip). */
object CoroutineUtils {

    // The shadow drawn behind a bubble: a faint rounded shape of the given size in px.
    @JvmStatic
    fun createShadow(context: Context, sizePx: Int): Drawable = GradientDrawable().apply {
        cornerRadius = sizePx.toFloat()
        setColor(0x22000000)
    }
}
