/*
 * Calls the View bounds, matrix, transition-alpha and transition-visibility methods directly, with
 * no try/catch or static flags; these methods are public from API 29. The bounds, matrix and
 * visibility overrides replace the flag-guarded versions in ViewUtilsApi18, ViewUtilsBase and
 * ViewUtilsApi23, including the API 28 branch, so a NoSuchMethodError would reach the caller.
 */
package app.view.compat;

import android.graphics.Matrix;
import android.view.View;

public final class ViewUtilsApi29 extends ViewUtilsApi23 {
    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setBoundsCompat(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
