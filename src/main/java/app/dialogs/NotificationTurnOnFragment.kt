/*
 * Non-cancelable, full-screen bottom dialog asking to turn on notifications. Its binding is
 * inflated lazily on first access. onCreateView restyles the second text, attaches click actions
 * to the binding's views and returns the binding's root.
 */
package app.dialogs

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.binding.TitleBarBinding
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class NotificationTurnOnFragment : BaseBottomDialog() {
    @get:JvmName("lazyBinding")
    private val binding: TitleBarBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_turn_on_notification,
            null,
            false
        )
    }

    init {
        cancelable = false
        setFullScreen()
        onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val spannable = SpannableString(getBinding().secondText.text)
        // Both spans run from 0 to the full length, so the whole second text is underlined and
        // recoloured.
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        spannable.setSpan(ForegroundColorSpan(-16777216), 0, spannable.length, 0)
        getBinding().secondText.text = spannable

        getBinding().frame.setOnSafeClickListener(DismissLambda(this))
        getBinding().container.setOnClickListener(NoopClickListener())
        getBinding().icon.setOnSafeClickListener(DismissOnClickAction(this))
        getBinding().secondText.setOnSafeClickListener(DismissOnTapAction(this))

        // The permission action needs the host activity, so firstText gets no listener while the
        // fragment has none.
        activity?.let {
            getBinding().firstText.setOnSafeClickListener(PermissionRequestAction(this, it))
        }

        return getBinding().root
    }

    fun getBinding(): TitleBarBinding = binding

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        @JvmName("showDialog")
        fun show(fm: FragmentManager) {
            // Each call creates a new instance.
            val dialog = NotificationTurnOnFragment()
            dialog.show(fm)
        }
    }
}
