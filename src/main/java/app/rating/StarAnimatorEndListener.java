/*
 * Clears the owner's pending animator when the animation ends, so a later rating change does not
 * end an animator that has already finished.
 */
package app.rating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StarAnimatorEndListener extends AnimatorListenerAdapter {

    public final StarRatingAnimator owner;

    public StarAnimatorEndListener(StarRatingAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.pendingAnimator = null;
    }
}
