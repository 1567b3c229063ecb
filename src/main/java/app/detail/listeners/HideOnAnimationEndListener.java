package app.detail.listeners;

import android.animation.Animator;
import android.view.View;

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
        // INVISIBLE keeps the view's layout space, unlike GONE, so the views around
        // it do not shift.
        animationView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
