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
}
