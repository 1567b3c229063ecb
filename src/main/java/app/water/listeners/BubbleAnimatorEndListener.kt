package app.water.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

/** End of the amount animation: shows the "well done" crown when this cup reached the day's goal. */
class BubbleAnimatorEndListener(
    private val activity: WaterActivity,
    private val add: Boolean,
    private val newPercent: Int,
    private val oldPercent: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!add || activity.isChangingDay || newPercent < 100 || oldPercent >= 100) return
        activity.stopPendingAnimator()
        val crown = ObjectAnimator.ofFloat(activity.crownLayout, View.ALPHA, 0.0f, 1.0f)
        crown.duration = 600L
        activity.pendingAnimator = crown
        crown.start()
    }
}
