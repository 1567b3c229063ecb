package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageStateBinding extends ViewDataBinding  {

    public Boolean showIcon;
    public Float progress;
    public String title;
    public Drawable icon;
    public Integer colorRes;
    public final AppCompatImageView iconView;
    public ImageStateBinding(Object _bindingComponent, View _root, AppCompatImageView iconView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
    }
    public abstract void setShowIcon(Boolean showIcon);
    public abstract void setProgress(Float progress);
    public abstract void clearState();
    public abstract void setTitle(String title);
    public abstract void setIcon(Drawable icon);
    public abstract void setColor(Integer colorRes);

    // The icon layout's variables under the names the food/sport item bindings use: the placeholder is the colour,
    // the background the icon, the size the progress, the icon text the title (as in FoodSportIconLayoutBinding).
    public void setError(int placeholder) {
        setColor(placeholder);
    }

    public void setNormal(Drawable background) {
        setIcon(background);
    }

    public void setSelected(float size) {
        setProgress(size);
    }

    public void setShowPaidIcon(boolean showPaidIcon) {
        setShowIcon(showPaidIcon);
    }

    public void refreshIcon() {
        clearState();
    }

    public void setIconText(String iconText) {
        setTitle(iconText);
    }

    public void setIconType(int iconType) {
        setVariable(16, iconType);
    }

    public void setIconSize(float iconSize) {
        setProgress(iconSize);
    }
}
