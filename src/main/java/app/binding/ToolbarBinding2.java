/*
 * Binds a plan screen. A PersonalPlanViewModel supplies a title LiveData shown on the included
 * bottom button and an items LiveData fed to the recycler, while a GoalSpeedAdapter becomes the
 * recycler's adapter. Setters and change callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, then updates only the views whose mask matches,
 * re-registering LiveData observers as it goes. The included binding is invalidated, executed and
 * given the lifecycle owner together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.dashboard.GoalSpeedAdapter;
import selection.SelectableItem;
import viewmodel.PersonalPlanViewModel;
import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import java.util.List;

public final class ToolbarBinding2 extends ToolbarBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits are: 1 included binding changed, 2 title LiveData changed, 4 items LiveData changed, 16
     * itemModel set, 32 adapter set, 64 full invalidate.
     */
    public long dirtyFlags;

    static {
        // There are six slots: 0 the root, 1 the recycler, 2 the included bottom-button layout,
        // and 3 to 5 the id-mapped views below.
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        sIncludes = includedLayouts;
        String[] includedLayoutNames = {StringDecoder.decode("", "")};
        // Declares that the root at slot 0 includes one layout, layout_calorie_bottom_float_btn,
        // whose binding is placed in slot 2.
        includedLayouts.setIncludes(0, includedLayoutNames, new int[]{2}, new int[]{R.layout.layout_calorie_bottom_float_btn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_space, 3);
        sViewsWithIds.put(R.id.action_bar_view, 4);
        sViewsWithIds.put(R.id.back_iv, 5);
    }

    public ToolbarBinding2(DataBindingComponent component, View root) {
        this(component, root, (Object[]) ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (View) bindings[4], (AppCompatImageView) bindings[5], (TextInputBinding) bindings[2], (BindableRecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        ViewDataBinding viewDataBinding = this.bottomButton;
        // The included binding is registered as contained only when mapping produced it, which
        // makes this binding its parent.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is accepted, but its value is neither stored nor flagged, so setting it causes no
        // rebind.
        if (4 == variableId) {
            String value = (String) variable;
            return true;
        } else if (29 == variableId) {
            this.itemModel = (PersonalPlanViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(29);
            requestRebind();
            return true;
        } else if (1 == variableId) {
            setItem((GoalSpeedAdapter) variable);
            return true;
        } else {
            return false;
        }
    }

    public final void setItem(GoalSpeedAdapter item) {
        this.viewModel = item;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PersonalPlanViewModel model = this.itemModel;
        GoalSpeedAdapter item = this.viewModel;
        String title = null;
        List<SelectableItem> items = null;
        // Mask 0x56 is 64, 16, 4 and 2 together: an invalidate, a new model, a title change or an
        // items change each means LiveData must be read. For example, after only setItem the flags
        // are 32, and 32 & 0x56 = 0, so no LiveData is touched and only the adapter branch runs.
        if ((dirtyFlags & 0x56L) != 0) {
            if ((dirtyFlags & 0x52L) != 0) {
                MutableLiveData<String> titleData = model != null ? model.title : null;
                // Registers the title LiveData under local field 1 so its changes reach
                // onFieldChange. A null model passes null, which drops any earlier registration.
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                MutableLiveData<List<SelectableItem>> itemsData = model != null ? model.items : null;
                updateLiveDataRegistration(2, itemsData);
                if (itemsData != null) {
                    items = itemsData.getValue();
                }
            }
        }
        // Mask 0x52 (64, 16, 2) updates the button text on an invalidate, a new model or a title
        // change. With a null model or a null LiveData the text is set to null.
        if ((dirtyFlags & 0x52L) != 0) {
            this.bottomButton.setText(title);
        }
        // Mask 0x60 (64, 32) reapplies the adapter only on an invalidate or setItem, so list data
        // updates do not replace it.
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, item);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.recyclerView.setViewData(items);
        }
        // runs the included bottom button's bindings now
        executeBindingsOn(this.bottomButton);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller sees a pending state until
        // both bindings are bound.
        if (this.bottomButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces earlier bits, which is enough because 64 alone
            // matches every mask in executeBindings.
            this.dirtyFlags = 64L;
        }
        this.bottomButton.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the included binding, 1 the title LiveData and 2 the items LiveData,
        // and any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeItems(fieldId);
            }
            MutableLiveData liveData = (MutableLiveData) object;
            return onChangeTitle(fieldId);
        }
        TextInputBinding binding = (TextInputBinding) object;
        // fieldId 0 is the whole-object change id, and only then is bit 1 set. No executeBindings
        // mask checks bit 1, but the resulting pass still runs the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}
