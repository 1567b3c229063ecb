/*
 * Bottom-sheet confirmation dialog with an optional title, an optional message and two labelled
 * buttons. create packs the texts and string-resource ids into arguments. The lazy properties read
 * them back on first use in onCreateView, which hides a missing title or message and gives each
 * button a numbered click listener. leftAction and rightAction hold optional lambdas set through
 * setLeftAction and setRightAction.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import app.click.ClickDispatcher2
import app.clicks.ActionClickListener as ClickActionListener
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class CommonConfirmDialog : BaseBottomDialog() {

    val title: Lazy<String?> = lazy { arguments?.getString(StringDecoder.decode("", "")) }
    val content: Lazy<String?> = lazy { arguments?.getString(StringDecoder.decode("", "")) }
    /**
     * Bundle.getInt yields 0 for a missing key, so the resource fallback applies only when
     * arguments is null.
     */
    val leftLabel: Lazy<Int> = lazy { arguments?.getInt(StringDecoder.decode("", "")) ?: R.string.cancel }
    val rightLabel: Lazy<Int> = lazy { arguments?.getInt(StringDecoder.decode("", "")) ?: R.string.sign_out }


    /**
     * The property setter gets another JVM name so it does not clash with the explicit
     * setLeftAction of the same signature.
     */
    @set:JvmName("assignLeftAction")
    var leftAction: (() -> Unit)? = null
    @set:JvmName("assignRightAction")
    var rightAction: (() -> Unit)? = null

    fun setLeftAction(action: () -> Unit) {
        leftAction = action
    }

    fun setRightAction(action: () -> Unit) {
        rightAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.calorie_common_confirm_dialog, container)

        // Views are filled only while the fragment is attached; otherwise the inflated layout is
        // returned unchanged.
        if (isAdded) {
            view.findViewById<TextView>(R.id.tv_title).apply {
                // A null title hides the view, but an empty string still shows it.
                title.value?.let {
                    text = it
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }

            view.findViewById<TextView>(R.id.tv_content).apply {
                content.value?.let {
                    text = it
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }

            view.findViewById<TextView>(R.id.tv_left).apply {
                setText(leftLabel.value)
                setOnClickListener(ClickDispatcher2(this@CommonConfirmDialog, 8))
            }

            // The safe call skips right-button setup if the layout lacks tv_right, while tv_left
            // is assumed present.
            view.findViewById<TextView>(R.id.tv_right)?.apply {
                setText(rightLabel.value)
                setOnClickListener(ClickActionListener(this@CommonConfirmDialog, 9))
            }
        }

        // Remove dialog title
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        return view
    }

    /**
     * The lazy fields expect the four arguments written here, so create is the way to build a
     * filled dialog.
     */
    companion object ConfirmDialogFactory {
        const val DEFAULT_FLAG = 0
        fun create(@StringRes leftLabel: Int, @StringRes rightLabel: Int, titleText: String?, contentText: String?): CommonConfirmDialog {
            val dialog = CommonConfirmDialog()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), titleText)
            bundle.putString(StringDecoder.decode("", ""), contentText)
            bundle.putInt(StringDecoder.decode("", ""), leftLabel)
            bundle.putInt(StringDecoder.decode("", ""), rightLabel)
            dialog.arguments = bundle
            return dialog
        }
    }
}
