package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FoodSportIconLayoutBinding extends ViewDataBinding {
    public FoodSportIconLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setIconSize(Float iconSize);

    public abstract void setIconBackground(Drawable iconBackground);

    public abstract void setPlaceholder(Integer placeholder);

    public abstract void setIconUrl(String iconUrl);
}
