package adapters;

import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

/** The padding binding calls of the generated bindings, over the data-binding runtime's adapter. */
public final class DimensionBindingAdapter {

    private DimensionBindingAdapter() {
    }

    public static void setDimension(View view, float padding) {
        ViewBindingAdapter.setPaddingTop(view, padding);
    }

    public static void applyDimension(View view, float padding) {
        ViewBindingAdapter.setPaddingBottom(view, padding);
    }

    // Rounds a pixel size as the runtime does: never to 0 unless it is 0.
    public static int toPixelSize(float pixels) {
        int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else if (pixels > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
