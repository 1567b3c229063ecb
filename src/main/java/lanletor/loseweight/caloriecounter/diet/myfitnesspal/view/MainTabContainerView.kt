package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The bottom bar of the main screen that holds the tabs, and the add menu's overlay: its background is set by
 * [setBounceBgColor]; [rotateView] (the + icon) turns back over [animDuration] when the menu closes.
 */
class MainTabContainerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    enum class AnimStyle { BOUNCE }

    private var animStyle = AnimStyle.BOUNCE

    var rotateView: View? = null

    var animDuration: Long = 300L

    fun setBgAnimStyle(style: AnimStyle) {
        animStyle = style
    }

    fun setBounceBgColor(color: Int) {
        setBackgroundColor(color)
    }
}
