/*
 * Maps matrices between a view and global coordinates through View.transformMatrixToGlobal and
 * transformMatrixToLocal. Each direction has its own static flag, so a NoSuchMethodError turns off
 * only that direction for the rest of the process. After that, calls in that direction leave the
 * matrix untouched.
 */
package app.view.compat;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsBase extends ViewUtilsRoot {
    public static boolean sTryHiddenTransformMatrixToGlobal = true;
    public static boolean sTryHiddenTransformMatrixToLocal = true;

    @SuppressLint({"NewApi"})
    public void transformToGlobal(View view, Matrix matrix) {
        if (sTryHiddenTransformMatrixToGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                sTryHiddenTransformMatrixToGlobal = false;
            }
        }
    }

    @SuppressLint({"NewApi"})
    public void transformToLocal(View view, Matrix matrix) {
        if (sTryHiddenTransformMatrixToLocal) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                sTryHiddenTransformMatrixToLocal = false;
            }
        }
    }
}
