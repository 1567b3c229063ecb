/*
 * Drives the intro's looping hint animations through the message queue of the thread that created
 * it. Each message's what value chooses which icon is highlighted (alpha 1, white label) and which
 * is dimmed (alpha 0.3, grey label), then starts a fresh animation on the highlighted icon. For 0,
 * 1, 3 and 4, the listener on that animation performs the demonstrated action when it ends and
 * posts the partner message 2000 ms later, so 0 and 1 alternate, and so do 3 and 4. All the state
 * it touches lives in the activity's public fields.
 */
package com.zaldadex.insight.ui.detail;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public final class DetailIntroHandler extends Handler
{
    /**
     * Supplies every view and list the messages touch. handleMessage makes no null checks, so
     * these fields must be set before the first message.
     */
    public final DetailIntroActivity activity;

    public DetailIntroHandler(DetailIntroActivity activity) {
        this.activity = activity;
    }

    /** false stops the hint loop: every pending hint message is dropped. */
    public final void setPlaying(boolean playing) {
        if (!playing) {
            // A null token matches every callback and message on this handler, so posted Runnables
            // are cleared as well, unlike the per-what removeMessages calls in
            // stopIntroAnimations. Passing true does nothing, and the loop restarts only when a
            // message is sent again.
            removeCallbacksAndMessages(null);
        }
    }

    // 0/1 animate the slide hints, 3/4 the tap hints, 5/6 the long-press hint.
    @Override
    public final void handleMessage(Message msg)
    {
        Animation animation;
        View view;
        switch (msg.what) {
            case 0:
                activity.iv_slide_left.setAlpha(1f);
                activity.tv_5.setTextColor(Color.WHITE);
                activity.iv_slide_right.setAlpha(0.3f);
                activity.tv_6.setTextColor(Color.parseColor("#898683"));

                // Moves the left arrow one of its own widths to the left (toX -1 relative to
                // self). With repeat count 1 and mode 2 (REVERSE) it comes back again, 500 ms out
                // plus 500 ms back, so the listener fires after about 1000 ms.
                TranslateAnimation movePrevious = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                movePrevious.setRepeatCount(1);
                movePrevious.setRepeatMode(2);
                movePrevious.setDuration(500);
                movePrevious.setAnimationListener(new SlideNextListener(this));
                animation = movePrevious;
                view = activity.iv_slide_left;
                break;
            case 1:
                activity.iv_slide_left.setAlpha(0.3f);
                activity.tv_5.setTextColor(Color.parseColor("#898683"));
                activity.iv_slide_right.setAlpha(1f);
                activity.tv_6.setTextColor(Color.WHITE);

                // This mirrors case 0: the right arrow travels one width to the right and returns.
                // One full slide cycle is about 6000 ms, two 1000 ms animations plus two 2000 ms
                // gaps.
                TranslateAnimation moveNext = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                moveNext.setRepeatCount(1);
                moveNext.setRepeatMode(2);
                moveNext.setDuration(500);
                moveNext.setAnimationListener(new SlidePrevListener(this));
                animation = moveNext;
                view = activity.iv_slide_right;
                break;
            case 3:
                activity.iv_click_left.setAlpha(0.3f);
                activity.tv_2.setTextColor(Color.parseColor("#898683"));
                activity.iv_click_right.setAlpha(1f);
                activity.tv_3.setTextColor(Color.WHITE);

                // Shrinks the icon to 80% around its center and back (one repeat, reversed), a
                // 1000 ms pulse that imitates a tap. The right icon pulses in case 3 and the left
                // icon in case 4.
                ScaleAnimation pulseRight = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                pulseRight.setRepeatCount(1);
                pulseRight.setRepeatMode(2);
                pulseRight.setDuration(500);
                pulseRight.setAnimationListener(new RightPulseEndListener(this));
                animation = pulseRight;
                view = activity.iv_click_right;
                break;
            case 4:
                activity.iv_click_left.setAlpha(1f);
                activity.tv_2.setTextColor(Color.WHITE);
                activity.iv_click_right.setAlpha(0.3f);
                activity.tv_3.setTextColor(Color.parseColor("#898683"));

                ScaleAnimation pulseLeft = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                pulseLeft.setRepeatCount(1);
                pulseLeft.setRepeatMode(2);
                pulseLeft.setDuration(500);

                pulseLeft.setAnimationListener(new LeftPulseEndListener(this));
                animation = pulseLeft;
                view = activity.iv_click_left;
                break;
            case 5:
                // There is no repeat here: the icon shrinks to 80% over 500 ms and fillAfter keeps
                // it small after the end, so case 6 can grow it back from 0.8 without a jump.
                animation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setAnimationListener(new LongClickShrinkListener(this));
                view = activity.iv_long_click;
                break;
            case 6:
                animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setAnimationListener(new LongClickGrowListener(this));
                view = activity.iv_long_click;
                break;
            // Any other what value, 2 included, returns before startAnimation, because animation
            // and view stay unset.
            default:
                return;
        }
        view.startAnimation(animation);
    }
}
