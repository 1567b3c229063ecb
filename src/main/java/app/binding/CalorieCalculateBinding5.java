/*
 * Binds a screen made of seven included layouts (two single includes and five copies of one item
 * layout), a NestedScrollView and a title text, to a CalorieCalculateViewModel. setVariable stores
 * the view model and marks it dirty. executeBindings reads the model's calculateList LiveData,
 * observes it under local field 7, spreads its first five entries over the five item bindings and
 * then flushes every included binding. onFieldChange turns change notifications into dirty bits,
 * and invalidateAll, hasPendingBindings and setLifecycleOwner each reach all seven included
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.fasting.CalorieCalculateViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import app.model.guide.CalorieItem;
import strings.StringDecoder;

import java.util.List;

public final class CalorieCalculateBinding5 extends ResultBinding {
    /**
     * Describes which slots of the bindings array are filled by included layouts instead of plain
     * views, grouped by the index of the parent view that contains them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x80 come from onFieldChange, 0x100 from setVariable and 0x200 from
     * invalidateAll; executeBindings takes a snapshot and resets the field to zero.
     */
    public long mDirtyFlags;

    static {
        final String[] array = new String[2];
        array[0] = StringDecoder.decode("", "");
        array[1] = StringDecoder.decode("", "");
        final int[] array2 = new int[2];
        array2[0] = 2;
        array2[1] = 8;
        final int[] array3 = new int[2];
        array3[0] = R.layout.layout_calorie_calculate_top;
        array3[1] = R.layout.layout_calorie_bottom_float_btn;
        (sIncludes = new ViewDataBinding.IncludedLayouts(11)).setIncludes(0, array, array2, array3);
        final String m = StringDecoder.decode("", "");
        final String m2 = StringDecoder.decode("", "");
        final String m3 = StringDecoder.decode("", "");
        final String m4 = StringDecoder.decode("", "");
        final String m5 = StringDecoder.decode("", "");
        final String[] array4 = new String[5];
        array4[0] = m;
        array4[1] = m2;
        array4[2] = m3;
        array4[3] = m4;
        array4[4] = m5;
        final int[] array5 = new int[5];
        array5[0] = 3;
        array5[1] = 4;
        array5[2] = 5;
        array5[3] = 6;
        array5[4] = 7;
        final int[] array6 = new int[5];
        array6[0] = R.layout.layout_guide_large_item;
        array6[1] = R.layout.layout_guide_large_item;
        array6[2] = R.layout.layout_guide_large_item;
        array6[3] = R.layout.layout_guide_large_item;
        array6[4] = R.layout.layout_guide_large_item;
        // The container at index 1 holds five includes of the same item layout, filling slots 3 to
        // 7 in order.
        CalorieCalculateBinding5.sIncludes.setIncludes(1, array4, array5, array6);
        (sViewsWithIds = new SparseIntArray()).put(R.id.scroll_view, 9);
        CalorieCalculateBinding5.sViewsWithIds.put(R.id.guide_tv_title, 10);
    }
    public CalorieCalculateBinding5(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings creates the included bindings in slots 2 to 8 and stores the plain views in
        // slots 0, 1, 9 and 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, CalorieCalculateBinding5.sIncludes, CalorieCalculateBinding5.sViewsWithIds));
    }

    private CalorieCalculateBinding5(final DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        // The superclass takes the item bindings in the slot order 7, 4, 5, 3, 6, then the
        // TextInputBinding from slot 8 and the HorizontalProgressBinding from slot 2.
        super(bindingComponent, view, (ItemTipBinding) bindings[7], (ItemTipBinding) bindings[4], (ItemTipBinding) bindings[5], (ItemTipBinding) bindings[3], (ItemTipBinding) bindings[6], (TextInputBinding) bindings[8], (HorizontalProgressBinding) bindings[2]);
        final AppCompatTextView titleView = (AppCompatTextView) bindings[10];
        final NestedScrollView scrollView = (NestedScrollView) bindings[9];
        this.mDirtyFlags = -1L;
        // Each included binding is linked to this one as its container; a null check guards
        // against any slot that mapBindings left empty.
        final ViewDataBinding mContainingBinding = this.firstItem;
        if (mContainingBinding != null) {
            setContainedBinding(mContainingBinding);
        }
        final ViewDataBinding mContainingBinding2 = this.secondItem;
        if (mContainingBinding2 != null) {
            setContainedBinding(mContainingBinding2);
        }
        final ViewDataBinding mContainingBinding3 = this.thirdItem;
        if (mContainingBinding3 != null) {
            setContainedBinding(mContainingBinding3);
        }
        final ViewDataBinding mContainingBinding4 = this.fourthItem;
        if (mContainingBinding4 != null) {
            setContainedBinding(mContainingBinding4);
        }
        final ViewDataBinding mContainingBinding5 = this.fifthItem;
        if (mContainingBinding5 != null) {
            setContainedBinding(mContainingBinding5);
        }
        final ViewDataBinding mContainingBinding6 = this.header;
        if (mContainingBinding6 != null) {
            setContainedBinding(mContainingBinding6);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        final ViewDataBinding mContainingBinding7 = this.footer;
        if (mContainingBinding7 != null) {
            setContainedBinding(mContainingBinding7);
        }
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = false;
        // Only variable id 29 is accepted; it sets bit 0x100, which is in the 0x380 mask
        // executeBindings checks, so the new model's list is read on the next pass, and any other
        // id returns false.
        if (29 == n) {
            this.viewModel = (CalorieCalculateViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            this.notifyPropertyChanged(29);
            this.requestRebind();
            b = true;
        }
        return b;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass, instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CalorieCalculateViewModel mViewModel = this.viewModel;
        // 0x380 combines the list bit 0x80, the view-model bit 0x100 and the invalidateAll bit
        // 0x200, so any of the three causes a fresh read of the list.
        final long mDirtyFlags2 = mDirtyFlags & 0x380L;
        CalorieItem item4 = null;
        CalorieItem item3;
        CalorieItem item1;
        CalorieItem item0;
        CalorieItem item2;
        items: {
            if (mDirtyFlags2 != 0L) {
                MutableLiveData<List<CalorieItem>> list;
                if (mViewModel != null) {
                    list = mViewModel.calculateList;
                } else {
                    list = null;
                }
                // Points observation slot 7 at the current LiveData, or clears it when the model
                // is null; a later value change reaches onFieldChange case 7 and sets 0x80.
                this.updateLiveDataRegistration(7, list);
                List<CalorieItem> list2;
                if (list != null) {
                    list2 = list.getValue();
                } else {
                    list2 = null;
                }
                // getFromList returns null for an index past the end, so a three-entry list leaves
                // the entries for indexes 3 and 4 null; a null list or a null model leaves all
                // five null.
                if (list2 != null) {
                    item2 = (CalorieItem) ViewDataBinding.getFromList(list2, 2);
                    item3 = (CalorieItem) ViewDataBinding.getFromList(list2, 3);
                    item1 = (CalorieItem) ViewDataBinding.getFromList(list2, 1);
                    item0 = (CalorieItem) ViewDataBinding.getFromList(list2, 0);
                    item4 = (CalorieItem) ViewDataBinding.getFromList(list2, 4);
                    break items;
                }
            }
            item2 = null;
            item3 = null;
            item1 = null;
            item0 = null;
        }
        // Given a list [A, B, C, D, E], firstItem receives E, secondItem B, thirdItem C,
        // fourthItem A and fifthItem D.
        if (mDirtyFlags2 != 0L) {
            this.firstItem.setItem(item4);
            this.secondItem.setItem(item1);
            this.thirdItem.setItem(item2);
            this.fourthItem.setItem(item0);
            this.fifthItem.setItem(item3);
        }
        // Bit 0x200 is set only by invalidateAll, so the header text is loaded from a string
        // resource after an invalidation, not after a view-model change.
        if ((mDirtyFlags & 0x200L) != 0x0L) {
            this.header.setText(getRoot().getResources().getString(2131821519));
        }
        // These calls run whatever the dirty bits were, so each included binding applies its own
        // pending changes in the same pass as this one.
        executeBindingsOn(this.footer);
        executeBindingsOn(this.fourthItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.fifthItem);
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        switch (n) {
            case 0: {
                final TextInputBinding textInputBinding = (TextInputBinding) o;
                // Only property id 0, meaning the whole object changed, marks this binding dirty;
                // any other id returns false and leaves the flags as they were.
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        b = true;
                    }
                }
                return b;
            }
            case 1: {
                final ItemTipBinding itemTipBinding = (ItemTipBinding) o;
                // Field ids 1 to 6 go to helpers that each set one bit from 0x2 to 0x40, and these
                // bits make hasPendingBindings report true until the next pass clears them.
                return this.onFirstItemChanged(n2);
            }
            case 2: {
                final HorizontalProgressBinding horizontalProgressBinding = (HorizontalProgressBinding) o;
                return this.onSecondItemChanged(n2);
            }
            case 3: {
                final ItemTipBinding itemTipBinding = (ItemTipBinding) o;
                return this.onThirdItemChanged(n2);
            }
            case 4: {
                final ItemTipBinding itemTipBinding = (ItemTipBinding) o;
                return this.onFourthItemChanged(n2);
            }
            case 5: {
                final ItemTipBinding itemTipBinding = (ItemTipBinding) o;
                return this.onFifthItemChanged(n2);
            }
            case 6: {
                final ItemTipBinding itemTipBinding = (ItemTipBinding) o;
                return this.onSixthItemChanged(n2);
            }
            case 7: {
                final MutableLiveData data = (MutableLiveData) o;
                return this.onCalculateListChanged(n2);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Like the helpers below, this reacts only to property id 0 and returns whether it set a bit.
     */
    public final boolean onFourthItemChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    public final boolean onThirdItemChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    public final boolean onFirstItemChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    public final boolean onFifthItemChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    public final boolean onSixthItemChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    public final boolean onSecondItemChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Sets 0x80, which lies inside the 0x380 mask, so a new list value is spread over the items on
     * the next pass.
     */
    public final boolean onCalculateListChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Its own flags are checked first, then each included binding; the first pending one
            // ends the search.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (this.fifthItem.hasPendingBindings()) {
            return true;
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, which lies inside the 0x380 mask, so the next pass both rereads the
            // list and reloads the header text.
            this.mDirtyFlags = 512L;
        }
        // Each included binding is invalidated as well, so the whole screen is rebound, not just
        // this binding's own expressions.
        this.footer.invalidateAll();
        this.fourthItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fifthItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The owner is passed to every included binding as well, so LiveData registered in any of
        // them is observed against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.fourthItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.fifthItem.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }
}
