/*
 * Bottom-sheet popup that wires its set-icon, take-photo, cancel and gallery views, plus its root,
 * to click-listener objects. Each listener gets this dialog and its own numeric code, and the
 * dialog marks itself fullScreen. The four nullable fields take the clicked view and the dialog.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.ActionClickListener
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.click.ClickRouter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class FoodPicPopupDialog : BaseBottomDialog() {

    var onTakePhoto: ((View, BaseBottomDialog) -> Unit)? = null
    var onChooseGallery: ((View, BaseBottomDialog) -> Unit)? = null
    var onCancel: ((View, BaseBottomDialog) -> Unit)? = null
    var onSetIcon: ((View, BaseBottomDialog) -> Unit)? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.create_food_set_pic_pop, container, false)

        v.findViewById<View>(R.id.set_icon).setOnClickListener(ClickDispatcher3(this, 11))
        v.findViewById<View>(R.id.take_photo).setOnClickListener(ClickRouter(this, 12))
        v.findViewById<View>(R.id.set_pic_cancel).setOnClickListener(ActionClickListener(this, 9))
        v.findViewById<View>(R.id.choose_from_gal).setOnClickListener(ClickDispatcher(this, 8))
        v.setOnClickListener(ClickDispatcher2(this, 13))
        // fullScreen is set each time the view is created, before it is returned.
        fullScreen = true
        return v
    }
}
