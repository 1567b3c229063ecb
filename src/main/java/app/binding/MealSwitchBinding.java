/*
 * Binds a layout with a toolbar and three SwitchButton views. The constructor maps nine slots,
 * passes the action bar view and back icon to the superclass, and schedules a first rebind.
 * Nothing is written into the views: executeBindings only clears the dirty flags, no field changes
 * are observed, and setVariable accepts one id without keeping its value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SwitchButton;

public final class MealSwitchBinding extends ImageItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_space, 1);
        sViewsWithIds.put(R.id.action_bar_view, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.nsv_root, 5);
        sViewsWithIds.put(R.id.sb_logging_breaskfast, 6);
        sViewsWithIds.put(R.id.sb_logging_lunch, 7);
        sViewsWithIds.put(R.id.sb_logging_dinner, 8);
    }

    public long mDirtyFlags;

    public MealSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus ids 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MealSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 go to the superclass in that order; the first is typed only as View, so
        // any view class fits there.
        super(bindingComponent, root, (View) bindings[2], (AppCompatImageView) bindings[3]);
        mDirtyFlags = -1;
        final NestedScrollView nsvRoot = (NestedScrollView) bindings[5];
        final SwitchButton sbLoggingBreakfast = (SwitchButton) bindings[6];
        final SwitchButton sbLoggingDinner = (SwitchButton) bindings[8];
        final SwitchButton sbLoggingLunch = (SwitchButton) bindings[7];
        final LinearLayout statusBarSpace = (LinearLayout) bindings[1];
        final AppCompatTextView titleTv = (AppCompatTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This class uses bit 0x2 for a full invalidation; any nonzero value makes
            // hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is accepted; its value is cast, so a non-BaseViewModel throws
        // ClassCastException, but it is not stored. Any other id returns false.
        if (29 == variableId) {

            BaseViewModel viewModel = (BaseViewModel) variable;
        } else {

            variableSet = false;
        }
        return variableSet;
    }
}
