/*
 * Full-screen bottom dialog that holds a sign-in helper and makes three views clickable. Each view
 * is routed to a different listener class along with this dialog and an integer code. The root,
 * backup icon and backup text listeners are attached only while the fragment is added. Otherwise
 * the root is returned with no listeners.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.backup.GoogleSignInHelper
import app.binding.TitleIconBinding as DialogSignWithGoogleBinding
import app.callback.ActionClickListener
import app.click.ClickDispatcher
import app.click.ClickRouter

class SignWithGoogleDialog(): BaseBottomDialog() {

    /**
     * Runs as part of the primary constructor, before the secondary constructor's body, so every
     * instance is full-screen.
     */
    init {
        setFullScreen()
    }

    /**
     * Null when the dialog was created through the no-argument constructor.
     */
    var data: GoogleSignInHelper? = null

    private val binding by lazy { DialogSignWithGoogleBinding.inflate(layoutInflater) }

    constructor(signInHelper: GoogleSignInHelper) : this(){
        this.data = signInHelper
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        if(isAdded) {
            binding.root.setOnClickListener(ClickRouter(this, 10))
            binding.cloudQuicklyPerformBackupIcon.setOnClickListener(ActionClickListener(this, 7))
            binding.cloudQuicklyPerformBackupText.setOnClickListener(ClickDispatcher(this, 6))
        }
        return binding.root
    }
}
