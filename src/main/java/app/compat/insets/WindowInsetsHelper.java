/*
 * Offers an API 30 call that turns off the light navigation bar appearance through a
 * WindowInsetsController.
 */
package app.compat.insets;

import android.os.Build;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Helper class for methods on Window Insets.
 */
public final class WindowInsetsHelper {
    @RequiresApi(Build.VERSION_CODES.R)
    static public void clearLightNavigationBars(@NonNull WindowInsetsController windowInsetsController) {
        // Passing 0 under the light-navigation mask clears only that flag and leaves other
        // appearance bits unchanged.
        windowInsetsController.setSystemBarsAppearance(0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

}
