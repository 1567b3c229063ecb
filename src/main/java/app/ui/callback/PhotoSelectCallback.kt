package app.ui.callback

import android.content.Intent
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.click.BottomSheetDialog

/**
 * The photo sheet of the feedback page for the photo at [position] (or a new one): take a picture
 * (tv_capture), pick one from the gallery (tv_browser), or delete it (tv_delete).
 */
class PhotoSelectCallback(val activity: FeedbackActivity, val position: Int) : BottomSheetDialog.Listener {
    override fun onAction() {
        activity.openCamera(position)
    }

    override fun onCancel() {
        // 1004 replaces the photo at a valid position, 1002 appends one (see FeedbackActivity.onActivityResult)
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        try {
            activity.startActivityForResult(intent, if (activity.selectPhotoPosition(position)) 1004 else 1002)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfirm() {
        if (activity.selectPhotoPosition(position)) {
            activity.photoUris.removeAt(position)
            activity.photoAdapter.notifyDataSetChanged()
            activity.updateOkButton()
        }
    }

    override fun onDismiss() = Unit
}
