/*
 * Binds a goal-name layout whose root is a FrameLayout and whose name text view is handed to
 * GoalNameBinding. The constructor maps two slots, keeps the root in frameContainer, clears its
 * finder tag and calls invalidateAll. executeBindings then only clears the flags, because there is
 * nothing to set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class GoalBinding extends GoalNameBinding  {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;
    /**
     * The root view, taken from slot 0.
     */
    public final FrameLayout frameContainer;

    static {
        viewIdIndex = new SparseIntArray();
        // Slot 0 is the root, found by its tag, so only the name view needs an id entry.
        viewIdIndex.put(R.id.tv_goal_name, 1);
    }
    public GoalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
            null, viewIdIndex));
    }
    private GoalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1]
            );
        this.dirtyFlags = -1L;
        this.frameContainer = ( android.widget.FrameLayout ) bindings[0];
           ( this.frameContainer ).setTag((Object)null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A pass has nothing to set and only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            {
                if ((( this.dirtyFlags ) != ( 0 ))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 keeps hasPendingBindings true until executeBindings runs.
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change report marks this binding dirty.
        return false;
    }
}
