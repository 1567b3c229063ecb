package window

import android.app.Activity
import app.util2.StatusBarHelper

/**
 * Sets up the page's window as the other screens do (MainActivity, BaseActivity): a transparent status bar
 * with dark icons, drawn over by the content.
 */
object WindowHelper {
    @JvmStatic
    fun setup(activity: Activity) = StatusBarHelper.Padding.applyTopPadding(activity)
}
