/*
 * Binds a layout with a status-bar spacer and an animation view to LottieBaseBinding through its
 * two-view constructor, so the spacer ends up in extraData. No variables or observables exist.
 * invalidateAll sets flag 1 and requests a rebind, and executeBindings only resets the flag to 0,
 * so hasPendingBindings turns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class LottieStatusBinding extends LottieBaseBinding {
    /**
     * status_bar_space maps to slot 1 and lottie_view to slot 2, while slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.status_bar_space, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
    }

    public LottieStatusBinding(DataBindingComponent component, View root) {
        this(component, root, (Object[]) ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private LottieStatusBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Argument order is animation view then spacer, matching the parent constructor that
        // stores the LinearLayout as extraData.
        super(component, root, (LottieAnimationView) bindings[2], (LinearLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returning true for any id means a caller setting a variable here gets no signal that
        // nothing was stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object dataBinding, int localFieldId2) {
        return false;
    }
}
