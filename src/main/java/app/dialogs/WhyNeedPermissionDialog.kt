/*
 * A full-screen bottom dialog that the user cannot cancel, opened through Launcher.show, which
 * stores a timer value in its arguments. onCreateView reads that value back under the same decoded
 * key and makes the outer frame and the icon dismiss the dialog. A tap on the title goes to
 * PickerClickAction with the activity and the timer value.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.FrameBinding
import strings.StringDecoder
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class WhyNeedPermissionDialog : BaseBottomDialog() {

    /**
     * The view is inflated without a parent and is first built when onCreateView reads it.
     */
    val binding: FrameBinding by lazy {

        DataBindingUtil.inflate<FrameBinding>(layoutInflater, R.layout.dialog_why_need_permission_able_req, null, false)
    }

    /**
     * Set in the constructor, so the dialog is non-cancelable and full-screen before it is ever
     * shown.
     */
    init {

        cancelable = false
        setFullScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // With no arguments or no stored entry, the value is 0.
        val timerMinutes =
            arguments?.getLong(StringDecoder.decode("", ""), 0L) ?: 0L

        with(binding) {

            TextViewUtils.setOnSafeClickListener(
                frameLayout,
                ViewClickHandler(this@WhyNeedPermissionDialog)
            )

            // block flow when content clicked
            contentLayout.setOnClickListener {
            }

            TextViewUtils.setOnSafeClickListener(iconView) {

                dismissSafely()
            }

            val ctx = requireActivity()

            // requireActivity is safe to call here because onCreateView runs while the dialog is
            // attached.
            TextViewUtils.setOnSafeClickListener(titleText, PickerClickAction(this@WhyNeedPermissionDialog, ctx, timerMinutes))
        }

        return binding.root
    }

    companion object Launcher {

        fun show(
            activity: androidx.fragment.app.FragmentManager,
            timerMinutes: Long
        ) {

            WhyNeedPermissionDialog()
                .apply {

                    // The key written here must match the one onCreateView reads, or the dialog
                    // falls back to 0.
                    setArguments(
                        Bundle().apply {

                            putLong(
                                StringDecoder.decode("", ""),
                                timerMinutes
                            )
                        }
                    )
                }
                .show(activity)
        }
    }
}
