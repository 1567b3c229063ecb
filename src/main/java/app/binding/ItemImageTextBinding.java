/*
 * Concrete data binding for an item with an icon and a text label. An Integer count, used as the
 * icon's image resource, and a String title each set their own dirty bit and request a rebind;
 * executeBindings then applies only the parts whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class ItemImageTextBinding extends TitleBinding2 {
    /**
     * Bits: 1 means the count changed, 2 means the title changed, and 4 is the full refresh set by
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final AppCompatImageView icon;

    public final TextView label;

    public ItemImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the LinearLayout container, 1 the icon and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 10 routes to setCount and id 4 to setTitle. Both casts throw ClassCastException on a
        // wrong type, and any other id returns false.
        if (10 == variableId) {
            this.setCount((Integer) variable);
            return true;
        } else {
            if (4 == variableId) {
                this.setTitle((String) variable);
            } else {
                return false;
            }

            return true;
        }
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Integer count = this.count;
        String title = this.title;
        // Mask 5 covers a count change or a full refresh; mask 6 below covers a title change or a
        // full refresh.
        long countDirty = dirty & 5L;
        int iconVisibility = 0;
        int iconRes;
        if (countDirty != 0L) {
            // safeUnbox turns a null count into 0.
            iconRes = ViewDataBinding.safeUnbox(count);
            // the icon is hidden when no resource is set
            boolean noIcon = iconRes == 0;
            if (countDirty != 0L) {
                if (noIcon) {
                    dirty |= 16L;
                } else {
                    dirty |= 8L;
                }
            }

            // Example: a null or 0 count gives iconRes 0, so the icon is set to GONE (8). Any
            // non-zero count leaves it VISIBLE (0) and is passed to setImageResource.
            if (noIcon) {
                iconVisibility = 8;
            }
        } else {
            iconRes = 0;
        }

        long titleDirty = 6L & dirty;
        if ((dirty & 5L) != 0L) {
            this.icon.setVisibility(iconVisibility);
            this.icon.setImageResource(iconRes);
        }

        // The label updates on its own, so a title change alone leaves the icon untouched.
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.label, title);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
