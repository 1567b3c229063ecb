/*
 * Binds a banner (an icon, a first text and a second text on a colored root) to two variables, an
 * item and a presenter. setItem and setVariable store a variable, set a dirty bit and request a
 * rebind. executeBindings then takes the icon, text and background color from the item when it is
 * not null, or otherwise from the presenter's dialog state. It shows the second text only when the
 * item's showSecond is true.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import app.config.DialogState;
import app.config.FoodPresenter;

public final class ColorBannerBinding extends ImageTextBinding {
    /**
     * Bit 0x1 marks the item changed, 0x2 the presenter and 0x4 a full invalidation;
     * executeBindings adds higher bits to record which values it must read. The field starts at
     * -1, so the first pass reads everything.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;
    public ColorBannerBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root at 0, then the icon and the two texts at 1 to 3; no id
        // table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ColorBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        this.ivIcon.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Tags the root view with this binding so the library can find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable 8 is the item and goes through setItem; variable 14 is the presenter, stored
        // here with dirty bit 0x2. Any other id returns false.
        if (8 == variableId) {
            setItem((DialogState) variable);
        } else {
            if (14 != variableId) {
                return false;
            }
            this.presenter = (FoodPresenter) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DialogState item = this.item;
        FoodPresenter presenter = this.presenter;
        // changedFlags covers an item change, a presenter change and a full invalidation; if none
        // of these is set, nothing below is applied.
        long changedFlags = dirtyFlags & 0x7L;
        int visibility = 0;
        boolean hasItem;
        boolean itemIsNull;
        if (changedFlags != 0L) {
            hasItem = true;
            itemIsNull = item == null;
            if (changedFlags != 0L) {
                // Without an item the presenter's data is shown instead.
                if (itemIsNull) {
                    // Bits 0x10, 0x100 and 0x400 mean the icon, text and color are read from the
                    // presenter; bits 0x8, 0x80 and 0x200 mean they are read from the item.
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L | 0x200L;
                }
            }
            // The second text's visibility depends only on the item, so it is recomputed for item
            // changes and full invalidation (0x5) but not for a presenter change alone.
            long itemFlags = dirtyFlags & 0x5L;
            if (itemFlags != 0L) {
                if (item == null) {
                    hasItem = false;
                }
                if (itemFlags != 0L) {
                    if (hasItem) {
                        // Bit 0x40 means showSecond is read from the item; 0x20 means the item is
                        // null and showSecond stays false.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                hasItem = false;
            }
        } else {
            hasItem = false;
            itemIsNull = false;
        }
        String text = null;
        int presenterColor;
        String presenterText;
        int presenterIcon;
        // 0x510 is the union of the three presenter bits. Presenter values are read only when at
        // least one is set, and a null presenter or null dialog gives 0 or null.
        if ((dirtyFlags & 0x510L) != 0L) {
            DialogState presenterData;
            if (presenter != null) {
                presenterData = presenter.dialog;
            } else {
                presenterData = null;
            }
            presenterColor = (dirtyFlags & 0x400L) != 0L && presenterData != null ? presenterData.color : 0;
            presenterText = (dirtyFlags & 0x100L) != 0L && presenterData != null ? presenterData.text : null;
            presenterIcon = (dirtyFlags & 0x10L) != 0L && presenterData != null ? presenterData.iconRes : 0;
        } else {
            presenterIcon = 0;
            presenterColor = 0;
            presenterText = null;
        }
        int itemIcon = (dirtyFlags & 0x8L) != 0L && item != null ? item.iconRes : 0;
        boolean showSecond;
        // Example: after setItem with an item whose showSecond is true, the flags become
        // 0x1|0x8|0x80|0x200|0x40, so every item value, including showSecond, is read.
        if ((dirtyFlags & 0x40L) != 0L && item != null) {
            showSecond = item.showSecond;
        } else {
            showSecond = false;
        }
        String itemText = (dirtyFlags & 0x80L) != 0L && item != null ? item.text : null;
        int itemColor = (dirtyFlags & 0x200L) != 0L && item != null ? item.color : 0;
        int imageResId;
        int color;
        // When the item, the presenter or a full invalidation is marked, each value comes from the
        // presenter if the item is null and otherwise from the item. For example, with a null item
        // and a presenter dialog color of red, the background is red.
        if ((dirtyFlags & 0x7L) != 0L) {
            imageResId = itemIsNull ? presenterIcon : itemIcon;
            text = itemIsNull ? presenterText : itemText;
            color = itemIsNull ? presenterColor : itemColor;
        } else {
            imageResId = 0;
            color = 0;
        }
        long itemFlags = dirtyFlags & 0x5L;
        if (itemFlags != 0L) {
            if (!hasItem) {
                showSecond = false;
            }
            if (itemFlags != 0L) {
                dirtyFlags |= showSecond ? 0x1000L : 0x800L;
            }
            // visibility stays 0 (VISIBLE) only when showSecond is true; otherwise the second text
            // is set to GONE.
            if (!showSecond) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.ivIcon.setImageResource(imageResId);
            TextBindingAdapter.bindText(this.tvFirst, text);
            // A new ColorDrawable is created on each pass with the chosen color; a color of 0
            // gives a transparent background.
            this.root.setBackground(new ColorDrawable(color));
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // Visibility is written only for item changes or a full invalidation, so a
            // presenter-only change leaves the second text as it was.
            this.tvSecond.setVisibility(visibility);
        }
    }

    /**
     * Stores the item, marks bit 0x1, notifies listeners of property 8 and schedules a rebind; the
     * views change only on the next executeBindings.
     */
    @Override
    public final void setItem(DialogState item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, which executeBindings handles as if both
            // variables had changed, since 0x4 falls in both the 0x7 and 0x5 masks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
