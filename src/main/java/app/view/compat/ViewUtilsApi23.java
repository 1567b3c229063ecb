/*
 * Sets transition visibility through View.setTransitionVisibility, guarded by a static flag that
 * stops further attempts after a NoSuchMethodError; on API 28 the call goes to the superclass.
 */
package app.view.compat;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class ViewUtilsApi23 extends ViewUtilsApi18 {
    public static boolean sTryHiddenTransitionVisibility = true;

    @Override
    @SuppressLint({"NewApi"})
    public void setTransitionVisibility(View view, int visibility) {
        // API 28 uses the base implementation instead of the hidden method
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, visibility);
        } else if (sTryHiddenTransitionVisibility) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                // Once the flag is false, calls on API levels other than 28 do nothing for the
                // rest of the process.
                sTryHiddenTransitionVisibility = false;
            }
        }
    }
}
