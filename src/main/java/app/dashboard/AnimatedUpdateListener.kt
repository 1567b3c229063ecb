package app.dashboard

import android.animation.ValueAnimator
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.SummaryOneActivity

/** Animation progress of the plan pages; kind 1: the plan's loading animation on [SummaryOneActivity]. */
class AnimatedUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> {
                val activity = target as SummaryOneActivity
                // When the loading animation ends the first time, the plan slides in
                if (animation.animatedFraction >= 1f && activity.showIntro) {
                    activity.showIntro = false
                    activity.animateIn()
                }
            }
        }
    }
}
