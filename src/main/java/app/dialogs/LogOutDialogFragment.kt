/*
 * A full-screen bottom dialog that shows the signed-in account's photo, name and email, read from
 * the GoogleSignInHelper's auth.currentUser, and offers a sign-out action.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.backup.GoogleSignInHelper
import app.binding.ItemBaseBinding2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class LogOutDialogFragment() : BaseBottomDialog() {

    init {
        // Runs during construction, before any view or dialog exists.
        setFullScreen()
    }

    private val binding: ItemBaseBinding2 by lazy { ItemBaseBinding2.inflate(layoutInflater) }

    var user: GoogleSignInHelper? = null

    /**
     * A dialog restored through the no-argument constructor has a null user, so it shows no
     * account details and sign-out does nothing.
     */
    constructor(helper: GoogleSignInHelper) : this() {
        user = helper
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        if (!isAdded) return binding.root
        binding.firstImage.setOnClickListener { dismiss() }
        binding.firstText.setOnClickListener { dismiss() }
        // Tapping the close image, the first or third text, or the background closes the dialog.
        binding.root.setOnClickListener { dismiss() }
        user?.run {
            // Loads the account photo into a circular crop; with no photo URL, an empty string is
            // loaded.
            Glide.with(binding.secondImage)
                .load(auth.currentUser?.photoUrl?.toString() ?: "")
                .transform(CircleCrop())
                .into(binding.secondImage)
            binding.fifthText.text = auth.currentUser?.displayName ?: ""
            binding.fourthText.text = auth.currentUser?.email ?: ""
        }
        binding.thirdText.setOnClickListener { dismiss() }
        val hostActivity = activity
        // Sign-out goes through the helper; this click itself does not dismiss the dialog.
        binding.secondText.setOnClickListener { user?.signOut() }
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
