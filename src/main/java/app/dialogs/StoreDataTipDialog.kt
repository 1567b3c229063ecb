/*
 * Shows a full-screen tip dialog that cannot be cancelled and closes itself about 2.4 seconds
 * after its view is created. The timed close looks up a StoreDataTipDialog by a fixed tag in the
 * parent fragment manager, so nothing is dismissed unless this dialog was shown under that tag.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import app.binding.DialogStoreDataTipBinding
import strings.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoreDataTipDialog : BaseBottomDialog() {
    companion object {
        private val DEFAULT_FLAGS = StringDecoder.m("", "")
    }
    private val binding by lazy { DialogStoreDataTipBinding.inflate(layoutInflater) }
    init {
        setFullScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        if (isAdded) {
            binding.root.setOnClickListener {
                // consume click event
            }
            // lifecycleScope belongs to the fragment, so the pending dismissal is cancelled if the
            // fragment is destroyed before the delay ends.
            lifecycleScope.launch {
                delay(2_400)
                (parentFragmentManager.findFragmentByTag(StringDecoder.m("", "")) as? StoreDataTipDialog)?.dismissAllowingStateLoss()
            }
        }
        return binding.root
    }
}
