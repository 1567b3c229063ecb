package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView divider;

    public Integer colorRes;

    public String title;

    public Boolean showIcon;

    public Drawable icon;

    public Float progress;

    public IncludedHeaderBinding(Object bindingComponent, View root, AppCompatImageView divider) {
        super(bindingComponent, root, 0);
        this.divider = divider;
    }

    public abstract void setColor(Integer color);

    public abstract void setTitle(String title);

    public abstract void setShowIcon(Boolean showIcon);

    public abstract void setIcon(Drawable icon);

    public abstract void clearState();

    public abstract void setProgress(Float progress);
}
