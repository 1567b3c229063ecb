package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/** The left_x_top_bar binding under the name some including bindings type it with: an {@link IconTextBinding}. */
public abstract class FoodSportIconBinding extends IconTextBinding {
    public FoodSportIconBinding(Object bindingComponent, View root, AppCompatImageView icon, View divider,
            AppCompatImageView arrowIcon, TextView titleText, TextView valueText) {
        super(bindingComponent, root, icon, divider, arrowIcon, titleText, valueText);
    }
}
