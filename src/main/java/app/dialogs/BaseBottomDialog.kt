/*
 * Base for the app's dialog fragments. onStart either fills the screen or sets a capped share of
 * the screen width. show and dismissSafely wrap fragment transactions so that exceptions are
 * printed instead of thrown. setFullScreen must run before the dialog is created, because it sets
 * both the style and the flag that onStart reads. On dismissal the lambda listener runs first,
 * then the registered listeners in list order.
 */
package app.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.log.logException
import app.model.ui.ChartConfig
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.util.ArrayList

abstract class BaseBottomDialog : DialogFragment() {
    var dismissListener: ((BaseBottomDialog) -> Unit)? = null
    var fullScreen = false
    var cancelable: Boolean
        get() = isCancelable
        /**
         * The JvmName stops this setter's JVM signature from clashing with the
         * setCancelable(boolean) inherited from DialogFragment; both accessors just forward to
         * isCancelable.
         */
        @JvmName("updateCancelable") set(value) { isCancelable = value }

    /**
     * 对话框宽度比例
     */
    private val widthRatio = 0.83f

    override fun onStart() {
        try {
            super.onStart()
            val dialog = dialog
            if (dialog == null)
                return
            val context = context ?: return
            val window = dialog.window
            if (window == null)
                return
            if (fullScreen) {
                val params = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setBackgroundDrawableResource(android.R.color.transparent)
                // Clearing the translucent flag and drawing a transparent bar background lets
                // content show through the status bar, and LAYOUT_FULLSCREEN with LAYOUT_STABLE
                // lays the content out behind it.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // dark status bar icons for the light theme
                when (ChartConfig.LIGHT) {
                    ChartConfig.LIGHT -> {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }

                    else -> {}
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            } else {
                val width = context.resources.displayMetrics.widthPixels.toFloat()
                // Screen width in dp, rounded half up: a 1080 px screen at density 2.75 gives 1080
                // / 2.75 + 0.5 = 393.2, which becomes 393.
                val widthDp = (width / context.resources.displayMetrics.density + 0.5).toInt()
                // Takes 83% of the dp width, capped at 400 dp: 0.83 × 393 = 326.19 is kept, while
                // an 800 dp screen gives 664, which is cut to 400; converted back, 326.19 × 2.75 +
                // 0.5 gives 897 px.
                val logical = (widthRatio * widthDp).let { if (it > 400) 400f else it }
                val finalWidth = (logical * context.resources.displayMetrics.density + 0.5).toInt()
                window.setLayout(finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissSafely() {
        // Passing null removes every pending callback and message on mainHandler, so nothing
        // queued there runs after the dialog is gone.
        mainHandler.removeCallbacksAndMessages(null)
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setFullScreen() {
        this.fullScreen = true
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    fun show(fragmentManager: FragmentManager) {
        try {
            val ft = fragmentManager.beginTransaction()
            // Removing this fragment first, with state loss allowed, clears any earlier entry for
            // it before it is shown again under its class's simple name as the tag.
            ft.remove(this)
            ft.commitAllowingStateLoss()
            show(fragmentManager, this::class.java.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback when show throws: adds this fragment with the same tag through a
            // transaction that tolerates state loss.
            try {
                val ft = fragmentManager.beginTransaction()
                ft.add(this, this::class.java.simpleName)
                ft.commitAllowingStateLoss()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    fun hideKeyboard(editText: AppCompatEditText) {
        val context = context ?: return
        try {
            val inputManager = context.getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private val mainHandler = Handler(Looper.myLooper()!!)
    val dismissListeners = ArrayList<OnDialogDismissListener>()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(this)
        // Each listener runs inside its own try, so one that throws is logged and printed without
        // stopping the rest.
        dismissListeners.forEach {
            try {
                it.onDialogDismiss(this)
            } catch (e: Exception) {
                logException(e)
                e.printStackTrace()
            }
        }
    }

    interface OnDialogDismissListener {
        fun onDialogDismiss(dialog: BaseBottomDialog)
    }

    companion object {
        const val BASE_ZERO = 0
    }
}
