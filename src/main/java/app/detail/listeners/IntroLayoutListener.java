/*
 * Sets the height of targetView after a layout pass to the largest of three values: the root
 * layout's measured height, the screen height, and a content sum. That sum adds offset, the
 * title's top margin, the title's measured height and a scaled spacing. The height is written into
 * the given LayoutParams and applied to targetView, after which the listener removes itself.
 */
package app.detail.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;
import app.util.ScreenUtils;

/**
 * Listens for a layout pass on the root intro layout and resizes
 * the target view's LayoutParams to fill at least the screen height.
 */
public final class IntroLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RelativeLayout layout;
    public final Activity activity;
    public final TextView titleView;
    public final ViewGroup.LayoutParams layoutParams;
    public final int offset;
    public final LinearLayout.LayoutParams marginParams;
    public final float ratio;
    public final float scale;
    public final View targetView;

    public IntroLayoutListener(RelativeLayout layout, BaseActivity activity,
                               TextView titleView, ViewGroup.LayoutParams layoutParams,
                               int offset, LinearLayout.LayoutParams marginParams,
                               float ratio, float scale, View targetView) {
        this.layout = layout;
        this.activity = activity;
        this.titleView = titleView;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.marginParams = marginParams;
        this.ratio = ratio;
        this.scale = scale;
        this.targetView = targetView;
    }

    @Override
    public final void onGlobalLayout() {
        // Measured sizes are read here because they hold only after layout; the screen height acts
        // as a floor.
        int layoutHeight = layout.getMeasuredHeight();
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        if (layoutHeight < screenHeight) {
            layoutHeight = screenHeight;
        }

        int titleHeight = titleView.getMeasuredHeight();
        int topMargin = marginParams.topMargin;
        // Spacing is 20 scaled by ratio and scale, truncated: ratio 2 and scale 0.8 give 32.
        int spacing = (int) (ratio * 20.0f * scale);
        // For example offset 100, top margin 40, title 60 and spacing 32 give 232; against a 1920
        // px floor the height stays 1920.
        int remaining = offset + topMargin + titleHeight + spacing;
        if (remaining < layoutHeight) {
            remaining = layoutHeight;
        }

        layoutParams.height = remaining;
        targetView.setLayoutParams(layoutParams);

        // One-shot listener: remove self
        titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
