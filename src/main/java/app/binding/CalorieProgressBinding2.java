/*
 * Shows one DayEntry as a progress item. setVariable stores the model and sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings writes the views whenever either bit is set. The
 * model's value becomes decimal text, its text goes to a second text view, and highlighted picks
 * the text colour and whether the icon and the number are visible. No layouts are included and no
 * fields are observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.VerticalProgressView;

import app.stepdata.DayEntry;

public final class CalorieProgressBinding2 extends VerticalProgressBinding {

    public static final SparseIntArray viewIds;

    static {
        // Only two id views are mapped, to slots 4 and 5. mapBindings finds slots 1 to 3 by the
        // views' tags, which the constructor clears afterwards.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cal_intake_progress_layout, 4);
        viewIds.put(R.id.sd_step_progress_view, 5);

    }

    /**
     * Starts as -1, so both low bits are set until the constructor's invalidateAll replaces the
     * value with 2.
     */
    public long dirtyFlags = -1L;

    public CalorieProgressBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null,
                viewIds));
    }

    private CalorieProgressBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed to the parent in the order 4, 2, 5, 3, 1.
        super(bindingComponent, root, (View) bindings[4], (AppCompatImageView) bindings[2],
                (VerticalProgressView) bindings[5], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]);
        // The tags mapBindings read are cleared on the three bound views and on the root.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long n;
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DayEntry model = this.model;
        // Bits 0x1 and 0x2 both mean the model may have changed. If neither is set, no view is
        // written below.
        final long modelDirty = n & 0x3L;
        int visibility = 0;
        int value;
        boolean highlighted;
        String text;
        String valueText;
        int tinColor;
        int iconVisibility;
        if (modelDirty != 0L) {
            // A null model is shown as value 0, not highlighted, with null text.
            if (model != null) {
                value = model.value;
                highlighted = model.highlighted;
                text = model.text;
            } else {
                text = null;
                value = 0;
                highlighted = false;
            }
            if (modelDirty != 0L) {
                if (highlighted) {
                    // These bits go only into the local copy. Of them, only 0x20 is read again, to
                    // allow showLabel when highlighted.
                    n = n | 0x20L | 0x80L | 512L;
                } else {
                    n = n | 0x10L | 0x40L | 256L;
                }
            }
            // Example: a value of 120 gives the text "120".
            valueText = String.valueOf(value);
            tinColor = highlighted ? ViewDataBinding.getColorFromResource(this.valueView, R.color.black_222)
                    : ViewDataBinding.getColorFromResource(this.valueView, R.color.black_half_222222);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden icon still keeps its space.
            iconVisibility = highlighted ? 0 : 4;
        } else {
            text = null;
            valueText = null;
            tinColor = 0;
            value = 0;
            highlighted = false;
            iconVisibility = 0;
        }
        // Example: highlighted with value 120 sets 0x20 and value is above 0, so showLabel is true
        // and visibility is 0. Highlighted with value 0, or not highlighted, gives visibility 4.
        boolean showLabel = (0x20L & n) != 0L && value > 0;
        final long labelDirty = n & 0x3L;
        if (labelDirty != 0L) {
            if (!highlighted) {
                showLabel = false;
            }
            if (labelDirty != 0L) {
                n |= showLabel ? 8L : 4L;
            }
            visibility = showLabel ? 0 : 4;
        }
        if ((n & 0x3L) != 0x0L) {
            this.iconView.setVisibility(iconVisibility);
            // labelView receives the number text, and valueView receives the model's text and the
            // chosen colour.
            TextBindingAdapter.setText(this.labelView, valueText);
            this.labelView.setVisibility(visibility);
            TextBindingAdapter.setText(this.valueView, text);
            this.valueView.setTextColor(tinColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing a pending 0x1 with 2 loses no update, because either bit writes all the
            // views.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int fieldId) {
        // No fields are observed, so every change is ignored.
        switch (index) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        // Only id 14 is accepted; a value that is not a DayEntry throws ClassCastException at the
        // cast.
        if (14 == n) {
            this.model = (DayEntry) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Notifies listeners of property 14 and requests a rebind, so executeBindings later
            // writes the new model.
            this.notifyPropertyChanged(14);
            this.requestRebind();
        } else {
            return false;
        }
        return b;
    }
}
