/*
 * Provides two helpers that slide a view along the x axis while fading it. animateSlideIn uses
 * property animators, starts them immediately and returns the running Animator. animateFadeSlide
 * builds a view-animation set that fades in or out while translating, with a start delay and an
 * optional finish listener.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import app.calculate.listener.AnimationFinishListener
import strings.StringDecoder

/**
 * If both is true, the slide and the fade run together in one AnimatorSet. Otherwise only the
 * slide runs. With the defaults, the slide goes from 80 to 0 over 800 ms.
 */
fun animateSlideIn(
    view: View,
    distance: Float = 80f,
    duration: Long = 800L,
    both: Boolean = true
): Animator {
    StringDecoder.m("", "")

    return if (both) {
        val translateX =
            ObjectAnimator.ofFloat(view, StringDecoder.m("", ""), distance, 0f)
        val fadeIn = ObjectAnimator.ofFloat(view, StringDecoder.m("", ""), 0f, 1f)
        // Duration and interpolator set on the AnimatorSet apply to both children, so they finish
        // together.
        AnimatorSet().apply {
            playTogether(translateX, fadeIn)
            this.duration = duration
            interpolator = EaseInterpolator()
            start()
        }
    } else {
        val anim = ObjectAnimator.ofFloat(view, StringDecoder.m("", ""), distance, 0f)
        anim.duration = duration
        anim.interpolator = EaseInterpolator()
        anim.start()
        anim
    }
}

/**
 * isAppearing chooses between alpha 0 to 1 and alpha 1 to 0. The movement is horizontal only, from
 * fromVal to toVal.
 */
fun animateFadeSlide(
    animationDuration: Long,
    rowsShow: View,
    animationDelay: Long,
    fromVal: Float,
    toVal: Float,
    isAppearing: Boolean,
    animationFinishListener: AnimationFinishListener? = null ) {

    StringDecoder.m("", "")

    if (isAppearing) {
        val alpha0To1 = AlphaAnimation(0f, 1f)
        val translate = TranslateAnimation(fromVal, toVal, 0f, 0f)

        // The true argument makes the children share the set's interpolator. The duration and the
        // animationDelay start offset set on the set apply to both animations.
        val animSet = AnimationSet(true)
        alpha0To1.fillAfter = false
        animSet.addAnimation(alpha0To1)
        animSet.addAnimation(translate)
        animSet.duration = animationDuration
        animSet.startOffset = animationDelay
        animationFinishListener?.let {
            animSet.setAnimationListener(it)
        }
        rowsShow.startAnimation(animSet)
    } else {
        val alpha1To0 = AlphaAnimation(1f, 0f)
        val translate = TranslateAnimation(fromVal, toVal, 0f, 0f)

        val animSet = AnimationSet(true)
        alpha1To0.fillAfter = false
        animSet.addAnimation(alpha1To0)
        animSet.addAnimation(translate)
        animSet.duration = animationDuration
        animSet.startOffset = animationDelay
        animationFinishListener?.let {
            animSet.setAnimationListener(it)
        }
        rowsShow.startAnimation(animSet)
    }
}
