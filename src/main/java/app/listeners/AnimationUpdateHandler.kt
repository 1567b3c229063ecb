/*
 * Relays ValueAnimator frames to one of two targets, chosen by the type given at construction.
 * Type 0 treats the target as a SplashActivity and acts only on the last frame. Any other type
 * treats the target as a FastingPlanProgressCircleView and pushes each value into it. The target
 * is cast on every frame, so a wrong type and target pairing throws ClassCastException at the
 * first update.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.KeyEvent
import app.log.LogUtils
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FastingPlanProgressCircleView

class AnimationUpdateHandler(
    private val target: KeyEvent.Callback,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // SplashActivity lottie animation progress listener
                val splashActivity = target as SplashActivity
                val progress = animation.animatedFraction
                // Only the frame where animatedFraction is exactly 1.0 counts; earlier frames do
                // nothing.
                if (progress == 1.0f) {
                    val message = "SplashActivity adtag lottieView addAnimatorUpdateListener progress: " +
                            progress + " isShowed: " + splashActivity.isShowed +
                            " isGotoNextPageForAdsLoadFailed: " + splashActivity.gotoNextPageForAdsLoadFailed +
                            " activityHasFocus: " + splashActivity.activityHasFocus +
                            " isPagePause: " + splashActivity.isPagePause
                    StringDecoder.decode("", "")
                    LogUtils.log("KnNn", "", message, "LGFn", "")
                    splashActivity.isAnimEnd = true
                    // The splash moves on only if an ad was shown or ad loading failed, and the
                    // activity has focus and is not paused. Otherwise only isAnimEnd stays set.
                    if ((splashActivity.isShowed || splashActivity.gotoNextPageForAdsLoadFailed)
                        && splashActivity.activityHasFocus
                        && !splashActivity.isPagePause
                    ) {
                        splashActivity.goToNextPage()
                    }
                }
            }
            else -> {
                // FastingPlanProgressCircleView animator update listener
                val view = target as FastingPlanProgressCircleView
                // animatedValue is cast to a nullable Float, so the animator must produce floats;
                // invalidate then redraws with the new value.
                view.animatedProgress = animation.animatedValue as Float?
                view.invalidate()
            }
        }
    }
}
