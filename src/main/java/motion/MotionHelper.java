/*
 * A constraint-layout helper that reads two boolean styled attributes into reverseMode and
 * useStartState and keeps a progress value. Setting the progress also rebuilds targetViews from
 * the parent layout when the inherited field i is positive. Its MotionHost start and end callbacks
 * do no work.
 */
package motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.CoroutineUtils;

public final class MotionHelper extends androidx.constraintlayout.widget.a_2 implements MotionHost.Callback {
    public View[] targetViews;
    public boolean useStartState;
    public boolean reverseMode;
    public float progress;

    protected MotionHelper() {
        super((Context) null);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void j(AttributeSet attrs) {
        // Calls the superclass first, then reads only styleable indices 0 and 1; each attribute
        // keeps the field's current value when it is absent.
        super.j(attrs);
        if (null != attrs) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, CoroutineUtils.styleable);
            int N = a.getIndexCount();

            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (1 == attr) {
                    this.reverseMode = a.getBoolean(attr, this.reverseMode);
                } else if (0 == attr) {
                    this.useStartState = a.getBoolean(attr, this.useStartState);
                }
            }

            // Recycling returns the TypedArray to its pool, so it must not be read afterwards.
            a.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // When i is positive, n is reallocated only if it is null or its length differs from i.
        // Entry k is then filled from the parent layout's h map using h[k] as the key, and that
        // same array becomes targetViews, so the two share storage. The parent must be a
        // ConstraintLayout here, or the cast throws.
        if (this.i > 0) {
            ConstraintLayout layout = (ConstraintLayout) this.getParent();
            if (this.n == null || this.n.length != this.i) {
                this.n = new View[this.i];
            }

            for (int i = 0; i < this.i; i++) {
                int id = this.h[i];
                this.n[i] = layout.h.get(id);
            }

            this.targetViews = this.n;
            int viewCount = this.i;

            for (int i = 0; i < viewCount; i++) {
                View view = this.targetViews[i];
            }
        } else {
            ViewGroup group = (ViewGroup) this.getParent();
            int count = group.getChildCount();

            for (int i = 0; i < count; i++) {
                View view = group.getChildAt(i);
                if (view instanceof MotionHelper) {
                }
            }
        }

    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void onEnd() {
    }
}
