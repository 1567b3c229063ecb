package app.dashboard

import android.animation.ValueAnimator
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.SummaryOneActivity

/**
 * An animation's update listener, picked by kind: 1 is the plan page's loading animation (SummaryOneActivity),
 * which shows the plan once it has played through. Kind 0 (the personal plan's weight card) shows nothing that
 * the code tells, so it does nothing.
 */
class AnimatedUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> {
                val activity = target as SummaryOneActivity
                if (animation.animatedFraction >= 1f && activity.showIntro) {
                    activity.showIntro = false
                    activity.animateIn()
                }
            }
        }
    }
}
