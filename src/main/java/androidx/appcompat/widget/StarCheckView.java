/*
 * Draws a five-pointed star sized to the smaller side of the view and coloured by the checked
 * flag. setChecked stores the flag and redraws. When asked to animate, it also pops the view over
 * 300 ms, and the single listener set through setOnAnimationEnd hears both the start and the end
 * of that run.
 */
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * One star of the rate-us dialog: gold when checked, grey when not; checking it with animation pops it and tells
 * the listener when that starts and ends.
 */
public class StarCheckView extends View {

    public interface OnAnimationEndListener {
        void onAnimationEnd(StarCheckView view);

        void onAnimationStart(StarCheckView view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean checked;
    private int position;
    private OnAnimationEndListener onAnimationEnd;

    public StarCheckView(Context context) {
        this(context, null);
    }

    public StarCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimationEnd(OnAnimationEndListener listener) {
        this.onAnimationEnd = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCheck(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        // The new colour shows at once; the animation below only scales the view and never changes
        // its colour.
        invalidate();
        if (!animate) {
            return;
        }
        // Keyframes 1, 1.3 and 1 on both axes make the star grow to 130% at mid-run and end at its
        // normal scale.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.3f, 1f), PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.3f, 1f));
        animator.setDuration(300L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The listener is optional, and without one the animation still runs.
                if (onAnimationEnd != null) {
                    onAnimationEnd.onAnimationStart(StarCheckView.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onAnimationEnd != null) {
                    onAnimationEnd.onAnimationEnd(StarCheckView.this);
                }
            }
        });
        animator.start();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The outer radius is half the smaller side, so the points reach the shorter edge; for
        // example, a 100×60 view gives an outer radius of 30 and an inner radius of 13.5.
        float outer = Math.min(cx, cy);
        float inner = outer * 0.45f;
        path.reset();
        // The ten vertices are 36° apart and alternate between outer (even i) and inner (odd i)
        // radii, which makes five points.
        for (int i = 0; i < 10; i++) {
            // Subtracting π/2 starts the star at the top: i = 0 gives −90°, which points straight
            // up because y grows downward.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        paint.setColor(checked ? Color.rgb(0xFF, 0xB3, 0x00) : Color.rgb(0xBD, 0xBD, 0xBD));
        canvas.drawPath(path, paint);
    }
}
