/*
 * Passes its one image view up as the icon view and keeps it again as divider, so both names hold
 * the same view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class IncludedHeaderBinding extends FoodSportIconLayoutBinding {
    public final AppCompatImageView divider;

    public IncludedHeaderBinding(Object bindingComponent, View root, AppCompatImageView divider) {
        super(bindingComponent, root, divider);
        this.divider = divider;
    }
}
