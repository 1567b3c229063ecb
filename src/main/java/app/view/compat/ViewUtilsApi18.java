/*
 * Sets a view's four bounds through View.setLeftTopRightBottom; after the first NoSuchMethodError
 * it turns off the shared static flag, and every later call does nothing.
 */
package app.view.compat;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtilsApi18 extends ViewUtilsBase {
    public static boolean sTrySetLeftTopRightBottom = true;

    @SuppressLint({"NewApi"})
    public void setBoundsCompat(View view, int left, int top, int right, int bottom) {
        if (sTrySetLeftTopRightBottom) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                sTrySetLeftTopRightBottom = false;
            }
        }
    }
}
