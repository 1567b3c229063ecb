/*
 * Reads screen dimensions from Android display metrics and system dimension resources.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import base.BaseActivity;

public final class ScreenUtils {
    public static float getScreenRatio(BaseActivity activity) {
        // Width over usable height as a float, e.g. 1080 / 2160 = 0.5; the height comes from
        // getScreenHeight, so on API 33 and above the navigation bar is excluded.
        return activity.getResources().getDisplayMetrics().widthPixels * 1.0f / getScreenHeight(activity);
    }

    public static int getScreenHeight(Context context) {
        // On API 33 and above the real display height is taken, and the system
        // navigation_bar_height dimension is subtracted when that resource exists.
        if (Build.VERSION.SDK_INT >= 33) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            context.getDisplay().getRealMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;

            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height -= context.getResources().getDimensionPixelSize(resourceId);
            }
            return height;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Stays 0 when the system has no status_bar_height resource.
        int result = 0;
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
