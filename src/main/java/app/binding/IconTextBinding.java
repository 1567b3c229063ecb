package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public final AppCompatImageView arrowIcon;

    public final AppCompatImageView icon;

    public final View divider;

    public final TextView titleText;

    public final TextView valueText;

    public Boolean selected;

    public Integer maxProgress;

    public Integer progress;

    public String subtitle;

    public String title;

    public IconTextBinding(Object bindingComponent, View root, AppCompatImageView icon, View divider, AppCompatImageView arrowIcon, TextView titleText, TextView valueText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setMaxProgress(Integer maxProgress);

    public abstract void setProgress(Integer progress);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    /** Whether the left (back) icon shows; null shows it. */
    public Boolean backVisible;

    /** The left icon's drawable. */
    public void setLeftIcon(Integer leftIcon) {
        setProgress(leftIcon);
    }

    public void setBackVisible(Boolean backVisible) {
        this.backVisible = backVisible;
        invalidateAll();
    }

    /** The same left icon and its visibility under the names other including bindings set them by. */
    public void setImgRes(Integer imgRes) {
        setLeftIcon(imgRes);
    }

    public void setShowImg(Boolean showImg) {
        setBackVisible(showImg);
    }

    /** Whether the right action shows (WeightSummaryBinding hides it). */
    public abstract void setShowAction(Boolean showAction);
}
