/*
 * Switches a row between a text label and a progress bar, based on the done flag of a DayGroup
 * variable. When done is true, the progress bar is VISIBLE (0) and the label INVISIBLE (4);
 * otherwise the reverse. setVariable stores the DayGroup under id 14 and sets bit 1, invalidateAll
 * sets bit 2, and executeBindings applies both visibilities when either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import app.stepdata.DayGroup;

public final class ProgressSectionBinding extends ProgressTextBinding {

    public long mDirtyFlags;

    public ProgressSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the label and the progress bar. No include map or id map is
        // passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProgressSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (ProgressBar) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags read while mapping, once each view has its slot.
        this.labelText.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DayGroup dayGroup = this.mealInfo;
        int labelVisibility = 0;
        boolean isExpanded = false;
        // A null DayGroup, or a pass without bits 1 and 2, leaves the flag false, so the label
        // shows and the progress bar hides.
        if ((flags & 3L) != 0 && dayGroup != null) {
            isExpanded = dayGroup.done;
        }
        // Bits 8/4 and 32/16 are set only on the local copy and never reach mDirtyFlags.
        if ((flags & 3L) != 0) {
            if (isExpanded) {
                flags |= 8L;
            } else {
                flags |= 4L;
            }
            if (isExpanded) {
                flags |= 32L;
            } else {
                flags |= 16L;
            }
        }
        // Example: done = true gives progress 0 (VISIBLE) and label 4 (INVISIBLE); done = false
        // gives progress 4 and label 0. INVISIBLE hides a view but keeps its layout space.
        int progressVisibility = isExpanded ? 0 : 4;
        if (isExpanded) {
            labelVisibility = 4;
        }
        // The visibilities are written only when the variable changed or everything was
        // invalidated.
        if ((flags & 3L) != 0) {
            this.labelText.setVisibility(labelVisibility);
            this.progressBar.setVisibility(progressVisibility);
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
            // Bit 2 marks full invalidation and is covered by mask 3 in executeBindings.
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
        boolean done = true;
        // Only id 14 is accepted; any other id returns false.
        if (14 == variableId) {
            mealInfo = (DayGroup) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else {
            done = false;
        }
        return done;
    }
}
