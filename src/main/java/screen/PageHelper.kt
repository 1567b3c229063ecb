package screen

import android.app.Activity
import app.util2.StatusBarHelper
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * Sets up the page under a transparent status bar as BaseActivity and SplashActivity do: its status-bar space
 * is padded by the bar's height.
 */
object PageHelper {
    @JvmStatic
    fun setup(activity: Activity) = StatusBarHelper.Padding.applyTopPadding(activity, R.id.status_bar_space)
}
