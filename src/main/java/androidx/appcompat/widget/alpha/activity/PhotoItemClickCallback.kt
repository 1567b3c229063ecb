package androidx.appcompat.widget.alpha.activity

import app.clicks.FeedbackPhotoAdapter

/** Taps in the feedback's photo grid: the add tile or a photo open the photo sheet, a photo's remove drops it. */
class PhotoItemClickCallback(private val activity: FeedbackActivity) : FeedbackPhotoAdapter.FeedbackPhotoListener {

    override fun onPhotoRemoved(position: Int) {
        if (position !in 0 until activity.photoUris.size) return
        activity.photoUris.removeAt(position)
        activity.photoAdapter.notifyDataSetChanged()
        activity.updateOkButton()
    }

    override fun onAddPhotoClicked() {
        FeedbackActivity.showPhotoOptionsDialog(activity, false, -1)
    }

    override fun onPhotoClicked(position: Int) {
        FeedbackActivity.showPhotoOptionsDialog(activity, true, position)
    }
}
