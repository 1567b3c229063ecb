/*
 * Sets the height of a constraint-layout row from a FoodPresenter variable: when its checked flag
 * is true the root gets the dp_280 dimension, otherwise dp_90. setVariable stores the presenter
 * under id 14 and sets bit 1, and invalidateAll sets bit 2. executeBindings copies and clears the
 * mask, then applies the height only when either bit (mask 3) was set. onFieldChange declines
 * every change, so a later change to checked shows only after setVariable or invalidateAll runs
 * again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;

import app.config.FoodPresenter;

public final class NotificationItemBinding extends RootContainerBinding {

    /**
     * Maps three view ids to slots 1–3; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.nt_has_found_bg, 1);
        sparseIntArray.put(R.id.nt_has_found_tv, 2);
        sparseIntArray.put(R.id.right_arrow, 3);
    }

    public NotificationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1, the LinearLayout with id nt_has_found_bg, is passed to the superclass.
        super(bindingComponent, root, (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = rootLayout;
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits, and those bits trigger the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FoodPresenter foodPresenter = this.viewModel;
        float height;
        if ((dirtyFlags & 3L) != 0) {
            boolean checked = false;
            // A null presenter counts as unchecked, which gives the dp_90 height.
            if (foodPresenter != null) {
                checked = foodPresenter.checked;
            }
            // Bit 8 (checked) or bit 4 (unchecked) is set only on the local copy, so it never
            // reaches mDirtyFlags.
            if ((dirtyFlags & 3L) != 0) {
                if (checked) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if (checked) {
                // getDimension returns the size in pixels for the current display, as a float.
                height = this.mboundView0.getResources().getDimension(R.dimen.dp_280);
            } else {
                height = this.mboundView0.getResources().getDimension(R.dimen.dp_90);
            }
        } else {
            // This 0 is never applied, because applying the height uses the same mask test that
            // skipped this branch.
            height = 0.0f;
        }
        if ((dirtyFlags & 3L) != 0) {
            BindingAdaptersKt.setViewHeight(this.mboundView0, height);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full invalidation. It falls inside mask 3, so the next pass recomputes
            // the height.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 14. Any other id returns false, so the caller knows the variable was not
        // consumed.
        boolean done = true;
        if (14 == variableId) {
            viewModel = (FoodPresenter) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            // Notifies listeners on this binding of the change, then schedules the pass that
            // resizes the row.
            notifyPropertyChanged(14);
            requestRebind();
        } else {
            done = false;
        }
        return done;
    }
}
