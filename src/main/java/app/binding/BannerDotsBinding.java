/*
 * Shows a five-dot page indicator under a ViewPager2. The dot whose position equals the view
 * model's pageIndex gets the solid dot drawable, and the others get the faded one. A pageIndex
 * LiveData change or a new view model ORs a bit into dirtyFlags and requests a rebind;
 * executeBindings then redraws all five dots at once. Bits: 0x1 pageIndex value changed, 0x2 view
 * model replaced, 0x4 full invalidation.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.diary.PageIndicatorViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import app.util.DrawableUtils;

public final class BannerDotsBinding extends ViewPagerBinding {

    /**
     * Holds slots 6 to 8 for views with ids; slot 0 is the root and slots 1 to 5 are the dots,
     * which are not listed here.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * The dots are in page order, from dot1 for page 0 up to dot5 for page 4.
     */
    public final AppCompatImageView dot1;
    public final AppCompatImageView dot2;
    public final AppCompatImageView dot3;
    public final AppCompatImageView dot4;
    public final AppCompatImageView dot5;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.banner_page, 6);
        VIEW_IDS.put(R.id.center_line, 7);
        VIEW_IDS.put(R.id.ll_dots, 8);
    }

    /**
     * Fills 9 slots; only slot 6, the pager, goes to the superclass.
     */
    public BannerDotsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private BannerDotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[6]
        );
        // This value is replaced right away by invalidateAll with 0x4.
        this.dirtyFlags = 0xffffffffffffffffL;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dot1 = (AppCompatImageView) bindings[1];
        this.dot1.setTag(null);
        this.dot2 = (AppCompatImageView) bindings[2];
        this.dot2.setTag(null);
        this.dot3 = (AppCompatImageView) bindings[3];
        this.dot3.setTag(null);
        this.dot4 = (AppCompatImageView) bindings[4];
        this.dot4.setTag(null);
        this.dot5 = (AppCompatImageView) bindings[5];
        this.dot5.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPageIndex(object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is how a LiveData value change is reported; it sets 0x1 so the next pass rereads
     * pageIndex.
     */
    private boolean onChangeViewModelPageIndex(Object object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 3 is accepted; other ids return false and leave dirtyFlags unchanged.
        if (3 == variableId) {
            this.viewModel = (PageIndicatorViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot then clear under the lock so changes arriving mid-bind wait for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageIndicatorViewModel viewModel = this.viewModel;
        // 0x7 covers every input bit, so any change redraws every dot.
        long changedFlags = dirtyFlags & 0x7L;
        Drawable dot1Drawable = null;
        Drawable dot2Drawable;
        Drawable dot3Drawable;
        Drawable dot4Drawable;
        Drawable dot5Drawable;
        if (changedFlags != 0) {
            MutableLiveData<Integer> viewModelPageIndex = null;
            if (viewModel != null) {
                viewModelPageIndex = viewModel.pageIndex;
            }
            // Registering null drops the observer from the previous view model's pageIndex.
            updateLiveDataRegistration(0, viewModelPageIndex);

            // safeUnbox turns a missing model or an unset value into 0, so page 0's dot is shown
            // solid. Example: pageIndex 2 makes isPage2 true, giving dot3 the solid drawable and
            // dots 1, 2, 4 and 5 the faded one. A value of 5 or -1 matches no dot, and all five
            // show faded.
            int pageIndex = ViewDataBinding.safeUnbox(
                    viewModelPageIndex != null ? viewModelPageIndex.getValue() : null);
            // The dot of the current page is drawn solid, the others faded
            boolean isPage0 = pageIndex == 0;
            boolean isPage2 = pageIndex == 2;
            boolean isPage1 = pageIndex == 1;
            boolean isPage3 = pageIndex == 3;
            boolean isPage4 = pageIndex == 4;
            if (changedFlags != 0) {
                dirtyFlags |= isPage0 ? 0x10L : 0x8L;
            }

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isPage2 ? 0x400L : 0x200L;
            }

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isPage1 ? 0x100L : 0x80L;
            }

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isPage3 ? 0x1000L : 0x800L;
            }

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isPage4 ? 0x40L : 0x20L;
            }
            // Each dot's drawable is loaded with that dot's own context.
            Context dot1Context = this.dot1.getContext();
            dot1Drawable = isPage0 ? DrawableUtils.getDrawable(dot1Context, R.drawable.ic_dot_222222)
                    : DrawableUtils.getDrawable(dot1Context, R.drawable.ic_dot_222222_alpha_30);
            Context dot3Context = this.dot3.getContext();
            dot3Drawable = isPage2 ? DrawableUtils.getDrawable(dot3Context, R.drawable.ic_dot_222222)
                    : DrawableUtils.getDrawable(dot3Context, R.drawable.ic_dot_222222_alpha_30);
            Context dot2Context = this.dot2.getContext();
            dot2Drawable = isPage1 ? DrawableUtils.getDrawable(dot2Context, R.drawable.ic_dot_222222)
                    : DrawableUtils.getDrawable(dot2Context, R.drawable.ic_dot_222222_alpha_30);
            Context dot4Context = this.dot4.getContext();
            dot4Drawable = isPage3 ? DrawableUtils.getDrawable(dot4Context, R.drawable.ic_dot_222222)
                    : DrawableUtils.getDrawable(dot4Context, R.drawable.ic_dot_222222_alpha_30);
            dot5Drawable = isPage4 ? DrawableUtils.getDrawable(this.dot5.getContext(), R.drawable.ic_dot_222222)
                    : DrawableUtils.getDrawable(this.dot5.getContext(), R.drawable.ic_dot_222222_alpha_30);
        } else {
            // These nulls exist only for definite assignment: this branch means no input bit is
            // set, so the block below that would apply them is skipped too.
            dot5Drawable = null;
            dot3Drawable = null;
            dot2Drawable = null;
            dot4Drawable = null;
        }

        // This is the same test as changedFlags, since only higher bits were ORed in above.
        if ((dirtyFlags & 0x7L) != 0) {
            this.dot1.setImageDrawable(dot1Drawable);
            this.dot2.setImageDrawable(dot2Drawable);
            this.dot3.setImageDrawable(dot3Drawable);
            this.dot4.setImageDrawable(dot4Drawable);
            this.dot5.setImageDrawable(dot5Drawable);
        }
    }
}
