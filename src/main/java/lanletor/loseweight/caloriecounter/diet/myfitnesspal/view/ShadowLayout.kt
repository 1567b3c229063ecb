package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame that lifts its content with an elevation shadow. */
class ShadowLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        elevation = resources.displayMetrics.density * 4
    }
}
