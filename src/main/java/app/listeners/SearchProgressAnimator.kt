/*
 * Shows the search screen's empty-state layout and starts a rotation animation on the progress bar
 * when enabled. When disabled, it hides that layout.
 */
package app.listeners

import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class SearchProgressAnimator(private val activity: FoodSearchActivity): (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        if (enable) {
            activity.binding?.layoutEmpty?.isVisible = true
            val roatte = AnimationUtils.loadAnimation(
                activity,
                R.anim.view_rotate_anim
            )
            // The linear interpolator replaces the one loaded with the animation, so the rotation
            // runs at a constant speed.
            roatte.interpolator = LinearInterpolator()
            activity.binding?.progressBar?.startAnimation(roatte)
        } else {
            activity.binding?.progressBar?.clearFocus()
            activity.binding?.layoutEmpty?.isVisible = false
        }
    }
}
