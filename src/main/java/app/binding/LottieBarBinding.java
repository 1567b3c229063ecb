/*
 * Binds a screen made of an action bar, a Lottie animation, a RecyclerView list and an included
 * header layout bound through TextInputBinding. Callers hand in a ListPresenter, whose items
 * LiveData feeds the list, and an ActionCallback that becomes the list's adapter; each setter
 * marks a bit in dirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the lock, re-registers the items observer and updates only the parts whose bits are set.
 * The header binding is nested: invalidation, pending checks, lifecycle owner and execution are
 * all forwarded to it.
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

import com.airbnb.lottie.LottieAnimationView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import java.util.List;

import app.presenter.ListPresenter;
import app.weightprogress.ActionCallback;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import strings.StringDecoder;

public final class LottieBarBinding extends LottieListBinding {

    /**
     * Sized for the seven binding slots this layout maps; it records which slots are filled by
     * included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIdMap;

    /**
     * Bit set of pending work: 0x1 header changed, 0x2 items LiveData changed, 0x4 listPresenter
     * set, 0x8 adapter set, 0x10 full refresh. Starting at -1 makes every bit count as pending
     * until the first invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        String[] includedLayoutNames = {StringDecoder.decode("", "")};
        // Declares that the root (slot 0) includes layout_calorie_bottom_float_btn and that its
        // binding lands in slot 2 of the bindings array, which is later cast to TextInputBinding
        // and kept as headerBinding.
        includedLayouts.setIncludes(0, includedLayoutNames, new int[] {2}, new int[] {R.layout.layout_calorie_bottom_float_btn});
        // Maps the remaining view ids to slots 3–6 so mapBindings can find views that carry no
        // binding tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_space, 3);
        viewIdMap.put(R.id.action_bar_view, 4);
        viewIdMap.put(R.id.back_iv, 5);
        viewIdMap.put(R.id.lottie_view, 6);
    }
    public LottieBarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a seven-slot array, indexed by the
        // slots declared above, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private LottieBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[4], (AppCompatImageView) bindings[5], (TextInputBinding) bindings[2], (LottieAnimationView) bindings[6], (BindableRecyclerView) bindings[1]);
        View actionBarView = (View) bindings[4];
        AppCompatImageView backIv = (AppCompatImageView) bindings[5];
        TextInputBinding titleLayout = (TextInputBinding) bindings[2];
        LottieAnimationView lottieView = (LottieAnimationView) bindings[6];
        LinearLayout statusBarSpace = (LinearLayout) bindings[3];
        ViewDataBinding includedBinding = this.headerBinding;
        if (includedBinding != null) {
            // Registers the included header as a child binding so that it is rebound as part of
            // this one.
            setContainedBinding(includedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags mapBindings relied on frees them for other use; the root gets the
        // dataBinding tag instead so the binding can be looked up from the view.
        listView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; without it nothing is shown until a variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the single full-refresh
                // bit. executeBindings treats that bit as covering the list, the adapter and the
                // header text.
                dirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the header binding and slot 1 the items LiveData registered in
        // executeBindings; any other slot is ignored and reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData<?> items = (MutableLiveData<?>) object;
            return onChangeViewState(fieldId);
        }
        TextInputBinding headerBinding = (TextInputBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    /**
     * Called for a change on the items LiveData. Only fieldId 0 (the value itself) marks the list
     * dirty and returns true so that a rebind is scheduled.
     */
    public final boolean onChangeViewState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean bindingReturnValue = true;
        // Id 29 carries the ListPresenter and id 1 the ActionCallback; any other id returns false
        // to signal that this layout has no such variable.
        if (29 == variableId) {
            this.listPresenter = (ListPresenter) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else if (1 == variableId) {
            setViewModel((ActionCallback) variable);
        } else {
            bindingReturnValue = false;
        }
        return bindingReturnValue;
    }

    public final void setViewModel(ActionCallback ViewModel) {
        this.itemAdapter = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's LiveData observers follow the same lifecycle as this
        // binding's.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while
        // binding runs sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListPresenter listPresenter = this.listPresenter;
        ActionCallback itemAdapter = this.itemAdapter;
        // Non-zero for an items change (0x2), a new presenter (0x4) or a full refresh (0x10). For
        // example, setting only a presenter gives 0x4: listDirty is non-zero and adapterDirty
        // below is zero, so the list data is replaced but the adapter is kept.
        long listDirty = dirtyFlags & 0x16L;
        List<ActionCallback.Item> listPresenterItemsValue = null;
        if (listDirty != 0) {
                MutableLiveData<List<ActionCallback.Item>> listPresenterItems = null;
                if (listPresenter != null) {
                    listPresenterItems = listPresenter.items;
                }
                // Moves the slot-1 observer onto the current presenter's items. With no presenter
                // it passes null, which drops the old registration, and the list then receives
                // null data.
                updateLiveDataRegistration(1, listPresenterItems);

                if (listPresenterItems != null) {
                    listPresenterItemsValue = listPresenterItems.getValue();
                }
        }
        long adapterDirty = dirtyFlags & 0x18L;
        if ((dirtyFlags & 0x10) != 0) {
            // The header text is set only on a full refresh, from a string resource looked up
            // through the root view's resources.
            this.headerBinding.setText(getRoot().getResources().getString(2131821117));
        }
        if (adapterDirty != 0) {
            // Runs for a new adapter (0x8) or a full refresh (0x10).
            BindingAdaptersKt.setRecyclerAdapter(this.listView, itemAdapter);
        }
        if (listDirty != 0) {
            this.listView.setViewData(listPresenterItemsValue);
        }
        // Lets the included header apply its own pending changes, such as the text just set, in
        // the same pass.
        executeBindingsOn(this.headerBinding);
    }
}
