/*
 * A TextView whose paint flags are replaced at construction by the underline flag alone, so its
 * text draws underlined.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UnderLineTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }
}
