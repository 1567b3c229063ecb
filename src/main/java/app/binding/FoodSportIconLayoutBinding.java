package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The food/sport icon binding under the names the food detail page uses: icon size, background,
 * placeholder and url are the progress, icon, colour and title of {@link ImageStateBinding}.
 */
public abstract class FoodSportIconLayoutBinding extends ImageStateBinding {
    public FoodSportIconLayoutBinding(Object bindingComponent, View root, AppCompatImageView iconView) {
        super(bindingComponent, root, iconView);
    }

    public void setIconSize(Float iconSize) {
        setProgress(iconSize);
    }

    public void setIconBackground(Drawable iconBackground) {
        setIcon(iconBackground);
    }

    public void setPlaceholder(Integer placeholder) {
        setColor(placeholder);
    }

    public void setIconUrl(String iconUrl) {
        setTitle(iconUrl);
    }
}
