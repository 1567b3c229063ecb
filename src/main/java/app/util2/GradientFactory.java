/*
 * Builds a new rectangular drawable on each call, with a linear gradient that runs from the given
 * color at the top to the bottom edge.
 */
package app.util2;

import android.graphics.drawable.GradientDrawable;

public final class GradientFactory {
    public static GradientDrawable createGradientDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Fades from the given color to fully transparent white
        drawable.setColors(new int[]{color, 16777215});
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        return drawable;
    }
}
