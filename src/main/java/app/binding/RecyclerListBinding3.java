/*
 * Binds a list layout to one variable, id 18: a CalorieSummary whose items go into a
 * BindableRecyclerView. setVariable stores the summary, sets dirty bit 1 and requests a rebind,
 * and invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock. It then
 * hands the list view the summary's items, or null when no summary is set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import app.config.CalorieSummary;

import java.util.ArrayList;

public final class RecyclerListBinding3 extends RecyclerBinding4 {

    public long dirtyFlags;

    public RecyclerListBinding3(DataBindingComponent dataBindingComponent, View view) {
        // No id table is given, so the two slots are the root (0) and the one view tagged for
        // binding (1).
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    // Views are mapped once and then handed to the superclass.
    private RecyclerListBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view,
                (BindableRecyclerView) bindings[1]);
        dirtyFlags = -1L;
        recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Returns false for any other id, reporting it as unhandled.
        if (18 == variableId) {
            this.listModel = (CalorieSummary) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(18);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CalorieSummary calorieSummary = this.listModel;
        // Bit 1 means a new summary and bit 2 a full invalidate. Right after construction, flags
        // is 2 and no summary is set, so the list gets null. After setVariable(18, s), flags holds
        // bit 1 and the list gets s.items.
        long changed = flags & 3L;

        ArrayList items = null;
        if (changed != 0 && calorieSummary != null) {
            items = calorieSummary.items;
        }
        if ((changed & 3) != 0) {
            recyclerView.setViewData(items);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
