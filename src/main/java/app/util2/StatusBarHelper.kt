/*
 * Makes an Activity draw behind a transparent status bar with dark status icons, and pushes chosen
 * views down by the status bar height. getStatusBarHeight computes the height once, from a system
 * dimension resource when one is found or else from 25 dp rounded. It stores the result in
 * cachedHeight, which applyTopPadding then reuses.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import strings.StringDecoder
import app.theme.StatusBarTheme

object StatusBarHelper {

    /**
     * Shared by every call and context; once set, this code never recomputes it, so later calls
     * return the first value.
     */
    var cachedHeight: Int? = null

    object Padding {

        // trả về chiều cao statusbar (có cache)
        fun getStatusBarHeight(context: Context): Int {
            cachedHeight?.let {
                StringDecoder.decode("", "")
                return it
            }

            StringDecoder.decode("", "")
            // Fallback in pixels: a density of 2.75 gives 2.75 * 25 + 0.5 = 69.25, truncated to
            // 69, so adding 0.5 rounds to the nearest pixel.
            var result = (context.resources.displayMetrics.density * 25f + 0.5).toInt()

            try {
                val resId = context.resources.getIdentifier(
                    StringDecoder.decode("", "")
                    , StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                // getIdentifier returns 0 when no matching resource exists, so the fallback stays;
                // a thrown exception is printed and also keeps the fallback.
                if (resId != 0) {
                    result = context.resources.getDimensionPixelSize(resId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            cachedHeight = result
            return cachedHeight!!
        }

        // set padding top cho list view ids
        fun applyTopPadding(activity: Activity, vararg viewIds: Int) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")

            activity.window?.apply {
                // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                // below let the window paint statusBarColor, which is set to transparent here.
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                when (StatusBarTheme.LIGHT) {
                    // The when's subject is the constant LIGHT itself, so this branch is taken:
                    // the layout extends under the status bar and the icons are drawn dark for a
                    // light background.
                    StatusBarTheme.LIGHT -> {
                        @Suppress("DEPRECATION")
                        decorView.systemUiVisibility = (
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                )
                    }
                    else -> {}
                }

                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                @Suppress("DEPRECATION")
                statusBarColor = Color.TRANSPARENT
            }

            // With the fullscreen layout, content starts under the bar, so this padding moves each
            // found view down. Ids that are not found are skipped. Left, right and bottom padding
            // are overwritten with 0.
            val padding = getStatusBarHeight(activity)
            viewIds.forEach { id ->
                activity.findViewById<View>(id)?.apply {
                    setPadding(0, padding, 0, 0)
                }
            }
        }
    }
}
