package ui.dialog

import android.content.Context
import android.graphics.Color

/** How a [BubblePopup] is drawn: fill colour, corner radii, the arrow's size and the padding, all in px. */
class BubbleStyle(val context: Context) {
    var bubbleColor: Int = Color.WHITE
    var arrowTopLeftRadius: Int = 0
    var arrowTopRightRadius: Int = 0
    var arrowDownLeftRadius: Int = 0
    var arrowDownRightRadius: Int = 0
    var lookLength: Int = 0
    var lookWidth: Int = 0
    var bubblePadding: Int = 0
    var bubbleRadius: Int = 0
}
