/*
 * Declares an abstract binding for a card made of an icon, a title, a subtitle and a container
 * layout, storing the views a subclass passes in. The container argument is stored in two fields,
 * container and containerLayout, so both names refer to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding extends ViewDataBinding {
    public static final int LAYOUT_FLAG;

    static {
        LAYOUT_FLAG = 0;
    }

    public final ConstraintLayout containerLayout;

    public final AppCompatImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    /** container: the view its impl reads under this name. */
    public final ConstraintLayout container;

    public BaseCardBinding(
            final Object bindingComponent,
            final View root,
            final AppCompatImageView iconImage,
            final ConstraintLayout containerLayout,
            final TextView titleText,
            final TextView subtitleText
    ) {
        // Passes zero local-field slots, so no observables are tracked at this level.
        super(bindingComponent, root, 0);
        this.container = containerLayout;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
