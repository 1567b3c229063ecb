/*
 * Maps a titled nutrition list and passes the root ConstraintLayout, a title TextView and a
 * BindableRecyclerView to the superclass. There are no variables or observed values. The one
 * invalidation bit is set on creation and cleared by the first binding pass without touching any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

public final class NutritionListBinding extends RecyclerListBinding2 {

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.rv_nutrition, 2);
    }

    /**
     * Allocates three slots: the root at 0, the title at 1 and the recycler at 2.
     */
    public NutritionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private NutritionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: the recycler (slot 2) comes before the
        // title (slot 1).
        super(bindingComponent, root, (ConstraintLayout) bindings[0]
                , (BindableRecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.dirtyFlags = 0xffffffffffffffffL;

        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can call for a rebind.
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every id yields true, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
