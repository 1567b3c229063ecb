/*
 * Click handler that shows a dark bubble popup holding the bmi_pop layout next to the weight
 * screen's icon. It builds the style first, then positions the popup from the icon's size and
 * screen location. Next it clears any existing popup window, and finally it sets the size, offset,
 * shadow and style before show().
 */
package app.calculate.listener

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import common.CollectionUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.WeightSetActivity
import support.CoroutineUtils
import ui.dialog.BubblePopup
import ui.dialog.BubbleStyle

class WeightSetBubbleClick(private val activity: WeightSetActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.apply {
            // Every size below is given in dp and converted to pixels for the current display.
            val bubbleStyle = BubbleStyle(this).also {
                it.bubbleColor = getColor(R.color.black_333)

                // 设置箭头圆角的半径, 单位: px
                it.arrowTopLeftRadius = CollectionUtils.dpToPixels(this, 1f)
                it.arrowTopRightRadius = CollectionUtils.dpToPixels(this, 1f)
                it.arrowDownLeftRadius = CollectionUtils.dpToPixels(this, 1f)
                it.arrowDownRightRadius = CollectionUtils.dpToPixels(this, 1f)

                it.lookLength = CollectionUtils.dpToPixels(this, 6f)
                it.lookWidth = CollectionUtils.dpToPixels(this, 8f)
                it.bubblePadding = CollectionUtils.dpToPixels(this, 14f)

                // 气泡圆角的半径, 单位: px
                it.bubbleRadius = CollectionUtils.dpToPixels(this, 12f)
            }

            val context = this
            val popup = BubblePopup(context)

            val inflater = LayoutInflater.from(context)
            popup.contentView = inflater.inflate(R.layout.bmi_pop, null)

            val icon = binding?.icon

            // The anchor rect uses the icon's own width and height, while getLocationOnScreen
            // fills popup.location with the icon's screen position. Because icon is unwrapped with
            // !!, binding and icon must be present when the click arrives.
            popup.anchorRect = Rect(0, 0, icon!!.width, icon!!.height)
            icon!!.getLocationOnScreen(popup.location)
            popup.prepareLayout()
            // A popup window left from earlier is removed and its state reset before the new one
            // is shown.
            if (popup.popupWindow != null) {
                popup.removeExisting()
                popup.resetState()
            }

            // The popup spans the full width, takes its height from the content and is shifted
            // 35dp vertically.
            val offsetY = CollectionUtils.dpToPixels(this, 35f)
            popup.width = ViewGroup.LayoutParams.MATCH_PARENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popup.offsetY = offsetY
            // Clearing FLAG_DIM_BEHIND keeps the screen behind the bubble from being darkened.
            popup.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            popup.shadow = CoroutineUtils.createShadow(popup.context, CollectionUtils.dpToPixels(this, 2f))
            popup.style = bubbleStyle
            popup.outsideTouchable = true
            popup.show()


        }
    }
}
