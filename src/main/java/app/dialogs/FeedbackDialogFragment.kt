/*
 * Builds a cancelable bottom dialog for entering feedback: onCreateView inflates the layout, looks
 * up the top area, parent layout, start text, close icon and input field, then wires click
 * listeners that each receive this fragment and a numeric code. A global layout listener on the
 * root view keeps the input in sight when the soft keyboard opens. The view fields are lateinit,
 * so they must not be read before onCreateView has run.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.click.ClickDispatcher3
import app.clicks.ActionClickListener
import app.ui.callback.DispatchingClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class FeedbackDialogFragment : BaseBottomDialog() {

    lateinit var closeIcon: AppCompatImageView
    lateinit var topClickView: View
    lateinit var parentLayout: View

    lateinit var startText: AppCompatTextView
    lateinit var feedbackInput: AppCompatEditText

    var onSubmit: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.layout_iap_feedbak_dialog, container)
        dialog?.requestWindowFeature(1)
        setCancelable(true)

        topClickView = rootView.findViewById<View>(R.id.top_click_view)

        parentLayout = rootView.findViewById<View>(R.id.parent_ll)

        startText = rootView.findViewById<AppCompatTextView>(R.id.start_tv)

        closeIcon = rootView.findViewById<AppCompatImageView>(R.id.close_iv)

        feedbackInput = rootView.findViewById<AppCompatEditText>(R.id.et_feedback)

        topClickView.setOnClickListener(ActionClickListener(this, 15))
        // The start text and close icon both pass code 13, through different listener classes.
        startText.setOnClickListener(DispatchingClickListener(this, 13))
        closeIcon.setOnClickListener(ClickDispatcher3(this, 13))

        // Scrolls the input above the soft keyboard
        rootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(rootView, feedbackInput))
        return rootView
    }



    companion object {
        const val INITIAL_FLAG: Int = 0
    }
}
