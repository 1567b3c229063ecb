/*
 * Drives a row of star views for a rating control. setRating checks stars up to the chosen
 * position at once. animateStep checks stars one at a time through a Handler, posting itself every
 * 160 ms until it passes the target. finishAnimation then hooks the last star so the animating
 * flag can be cleared. Queued step messages and pendingAnimator are shared state that setRating
 * cancels or ends before it redraws.
 */
package app.rating;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.widget.StarCheckView;

import java.util.ArrayList;
import java.util.List;

public final class StarRatingAnimator {

    public final List<StarCheckView> stars;

    /**
     * The value -1 means no position has been chosen, so the first setRating call with any index
     * from 0 takes effect.
     */
    public int currentPosition = -1;
    public boolean animating = false;

    public ObjectAnimator pendingAnimator;

    public StarRatingAnimator(ArrayList<StarCheckView> stars) {
        this.stars = stars;
    }

    public final void clearStars() {
        if (stars == null) return;
        for (StarCheckView star : stars) {
            if (star != null) {
                star.setCheck(false);
            }
        }
    }

    public final void finishAnimation(boolean animate) {
        if (stars == null || stars.size() <= 0) return;
        StarCheckView last = stars.get(stars.size() - 1);
        if (last == null) return;
        // The listener ignores the last star's first end callback. Only on the second callback
        // does it detach itself and clear animating.
        last.setOnAnimationEnd(new StarCheckView.OnAnimationEndListener() {

            private boolean hasFinished = false;

            @Override
            public void onAnimationEnd(StarCheckView view) {
                if (hasFinished) {
                    view.setOnAnimationEnd(null);
                    animating = false;
                } else {
                    hasFinished = true;
                }
            }

            @Override
            public void onAnimationStart(StarCheckView view) {
            }
        });
    }

    public final void setRating(int position) {
        if (currentPosition == position) return;
        currentPosition = position;

        // Drops queued steps, so an earlier staggered run cannot keep checking stars after the new
        // rating is applied.
        animationHandler.removeMessages(1);
        animating = true;

        Animator animator = pendingAnimator;
        if (animator != null) {
            animator.end();
        }

        for (int i = 0; i < stars.size(); i++) {
            StarCheckView star = stars.get(i);
            // Stars up to and including position are checked and the rest unchecked, all without
            // animation. A position of -1 unchecks every star.
            star.setChecked(i <= position, false);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * steps run on that thread.
     */
    public final Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int index = msg.arg1;
                int target = msg.arg2;
                boolean animate = (Boolean) msg.obj;
                animateStep(index, target, animate);
            }
        }
    };

    // Checks the star at index, then schedules the next one until target is reached.
    public final void animateStep(int index, int target, boolean animate) {
        // Example: animateStep(0, 2, true) checks stars 0, 1 and 2 at 0, 160 and 320 ms. The step
        // posted for index 3 then exceeds the target and calls finishAnimation.
        if (target < index || stars == null || stars.size() <= index || index < 0) {
            finishAnimation(animate);
            return;
        }

        StarCheckView star = stars.get(index);
        if (star == null) {
            finishAnimation(animate);
            return;
        }

        star.setPosition(index);
        star.setChecked(true, true);

        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = index + 1;
        msg.arg2 = target;
        msg.obj = animate;
        animationHandler.sendMessageDelayed(msg, 160L);
    }
}
