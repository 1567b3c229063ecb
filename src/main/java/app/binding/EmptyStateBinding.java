package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of btn_plus_addtxt, an icon and a label (made by ItemImageTextBinding), under the names the
 * pages that include it use: the title or tip is the label, the count or icon resource the icon's drawable.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {
    public EmptyStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.container = root;
    }

    /** The root, as the pages that include it read it. */
    public final View container;

    public abstract void setTitle(String title);

    public abstract void setCount(Integer count);

    public void setTip(String tip) {
        setTitle(tip);
    }

    public void setIconRes(int iconRes) {
        setCount(iconRes);
    }
}
