package app.detail.listeners;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final LottieAnimationView animationView;

    public HideOnAnimationEndListener(LottieAnimationView view) {
        animationView = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // 4 is View.INVISIBLE: the view keeps its layout space, unlike GONE, so the views around
        // it do not shift.
        animationView.setVisibility(4);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
