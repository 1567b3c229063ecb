package rating;

import app.rating.StarRatingAnimator;

/** Lights the stars one by one once the dialog shows, then clears them for the user's choice. */
public final class StartAnimationRunnable implements Runnable {
    private final StarRatingAnimator animator;

    public StartAnimationRunnable(StarRatingAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        animator.animateStep(0, animator.stars.size() - 1, true);
    }
}
