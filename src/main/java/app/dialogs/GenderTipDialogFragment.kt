/*
 * Bottom dialog showing the gender selection tip. onCreateView inflates its layout, requests a
 * window feature and full-screen mode, then finds three views. It gives each view a listener built
 * from this fragment and an integer code.
 */
package app.dialogs

import app.ui.callback.DispatchingClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dialogs.DismissOnClickAction
import app.clicks.ActionClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.click.ClickDispatcher3

class GenderTipDialogFragment : BaseBottomDialog() {
    /**
     * These are assigned only in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topClickView: View
    lateinit var startTextView: AppCompatTextView
    lateinit var closeImageView: AppCompatImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The two-argument inflate attaches to container when it is non-null and then returns the
        // container, so the lookups below search the container.
        val root = inflater.inflate(R.layout.layout_gender_select_tip_dialog, container)
        dialog?.requestWindowFeature(1)
        setFullScreen()

        topClickView = root.findViewById(R.id.top_click_view)
        startTextView = root.findViewById<View>(R.id.start_tv) as AppCompatTextView
        closeImageView = root.findViewById<View>(R.id.close_iv) as AppCompatImageView

        val topClick = topClickView
        topClick.setOnClickListener(ActionClickListener(this, 14))

        val startText = startTextView
        startText.setOnClickListener(DispatchingClickListener(this, 12))

        val closeIcon = closeImageView
        // The start text and close icon both pass code 12, but to different listener classes.
        closeIcon.setOnClickListener(ClickDispatcher3(this, 12))

        return root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
