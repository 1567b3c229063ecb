/*
 * Confirmation dialog with an optional title, an optional description, two labelled actions and a
 * close icon. newInstance puts the title, the description and two string-resource ids into the
 * argument Bundle. The lazy properties read those entries back. onCreateView inflates the layout,
 * hides the title or description when its entry is null, sets the labels and attaches click
 * listeners, each built from this fragment and an integer code. Arguments must be set before the
 * lazy values are first read.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.clicks.ActionClickListener
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.lazy.LazyUtils
import strings.StringDecoder
import app.ui.callback.DispatchingClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class ConfirmDialogFragment : BaseBottomDialog() {
    var onConfirm: (() -> Unit)? = null

    /**
     * The title from arguments, or null if not provided.
     */
    val titleLabel: Lazy<String?> = LazyUtils.create {
        // Bundle.getString returns null for a missing key, and onCreateView then hides the title.
        arguments?.getString(StringDecoder.decode("", ""))
    }

    /**
     * The description text from arguments, or null if not provided.
     */
    val descriptionLabel: Lazy<String?> = LazyUtils.create {
        arguments?.getString(StringDecoder.decode("", ""))
    }

    /**
     * The label resource for the end label, with a default when there are no arguments.
     */
    val endLabel: Lazy<Int> = LazyUtils.create {
        // The fallback id is used only when there is no Bundle at all; if a Bundle lacks the key,
        // getInt returns 0.
        arguments?.getInt(StringDecoder.decode("", "")) ?: 2131821522
    }

    /**
     * The label resource for the continue label, with a default when there are no arguments.
     */
    val continueLabel: Lazy<Int> = LazyUtils.create {
        arguments?.getInt(StringDecoder.decode("", "")) ?: 2131822302
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fasts_common_confirm_dialog, container, false)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
        val titleVisibility: Int
        if (titleLabel.value == null) {
            titleVisibility = View.GONE
        } else {
            tvTitle.text = titleLabel.value
            titleVisibility = View.VISIBLE
        }
        tvTitle.visibility = titleVisibility
        val tvDes = inflate.findViewById<TextView>(R.id.tv_des)
        // The description starts visible and becomes GONE only when it is null, the same outcome
        // as the title above.
        var desVisibility = View.VISIBLE
        if (descriptionLabel.value == null) {
            desVisibility = View.GONE
        } else {
            tvDes.text = descriptionLabel.value
        }
        tvDes.visibility = desVisibility
        inflate.findViewById<View>(R.id.top_view).setOnClickListener(ClickDispatcher(this, 7))
        val textView2 = inflate.findViewById<TextView>(R.id.end_tv)
        textView2.setText(endLabel.value)
        textView2.setOnClickListener(ClickDispatcher2(this, 12))
        // This view is looked up as nullable, so a layout without continue_tv gets neither a label
        // nor a listener.
        val continueTv: TextView? = inflate.findViewById(R.id.continue_tv)
        if (continueTv != null) {
            continueTv.setText(continueLabel.value)
            continueTv.setOnClickListener(ActionClickListener(this, 13))
        }
        inflate.findViewById<View>(R.id.close_iv).setOnClickListener(DispatchingClickListener(this, 11))
        return inflate
    }

    companion object Factory {
        /**
         * JvmStatic makes newInstance callable from Java as a static method.
         */
        @JvmStatic
        fun newInstance(labelRes: Int, title: String?, description: String?): ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()
            val args = Bundle()
            args.putString(StringDecoder.decode("", ""), title)
            args.putString(StringDecoder.decode("", ""), description)
            // One int entry always gets this fixed id and the other gets labelRes, so every dialog
            // built here has both label ids in its arguments.
            args.putInt(StringDecoder.decode("", ""), 2131820738)
            args.putInt(StringDecoder.decode("", ""), labelRes)
            fragment.arguments = args
            fragment.setFullScreen()
            return fragment
        }
    }
}
