/*
 * Binds one swipeable food-diary row to a FoodEntry. The mapped views go to SwipeItemBaseBinding,
 * an included ImageStateBinding sits at binding index 11, and executeBindings turns the entry's
 * fields into text, visibility and background choices. Dirty bits coordinate the work: setVariable
 * marks 2, invalidateAll marks 4, and a change in the included binding marks 1. Each pass takes
 * and clears the bits under the lock. It pushes entry-driven values when 2 or 4 is set and
 * one-time icon styling only when 4 is set, then always flushes the included binding.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import com.daimajia.swipe.SwipeLayout;

import adapters.TextBindingAdapter;
import app.config.FoodEntry;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import app.util.DrawableUtils;
import strings.StringDecoder;
import app.util2.AppUtils;

public final class SwipeFoodItemBinding extends SwipeItemBaseBinding {
    public final View fsItemSportIcon;
    /**
     * Starting at -1 keeps every bit dirty until the constructor's invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIdMap;

    static {
        // Seventeen slots match the count given to mapBindings; binding 5 is the view that
        // contains the include, whose binding lands at index 11.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(5, new String[]{StringDecoder.decode("", "")}, new int[]{11}, new int[]{R.layout.food_sport_icon_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIdMap = sparseIntArray;
        // Views without binding expressions still get fixed indexes 12 to 16 so mapBindings can
        // place them in the array.
        sparseIntArray.put(R.id.start_space, 12);
        sViewIdMap.put(R.id.end_space, 13);
        sViewIdMap.put(R.id.ss_search_item_swipe_layout, 14);
        sViewIdMap.put(R.id.bottom_wrapper, 15);
        sViewIdMap.put(R.id.fs_item_right_arrow, 16);
    }
    public SwipeFoodItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewIdMap));
    }

    /**
     * These indexes must agree with sViewIdMap and sIncludes: index 0 is the root
     * ConstraintLayout, 11 the included binding, 14 the SwipeLayout and 15 the bottom wrapper.
     */
    private SwipeFoodItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[15], (View) bindings[3], (View) bindings[2], (TextView) bindings[4], (View) bindings[1], (TextView) bindings[7], (TextView) bindings[6], (ConstraintLayout) bindings[5], (TextView) bindings[10], (ImageStateBinding) bindings[11], (SwipeLayout) bindings[14], (LinearLayout) bindings[9]);
        // Mapped views that the base binding does not keep
        Space endSpace = (Space) bindings[13];
        ImageView rightArrow = (ImageView) bindings[16];
        Space startSpace = (Space) bindings[12];
        // mapBindings locates views by their tags, so the tags are cleared once the views are in
        // the array.
        this.firstSpace.setTag(null);
        this.secondSpace.setTag(null);
        this.fsItemTitle.setTag(null);
        this.fsItemTitleBottomMargin.setTag(null);
        this.fsItemSubtitle.setTag(null);
        this.fsItemTime.setTag(null);
        this.fsItemTitleWrapper.setTag(null);
        this.fsItemTvFoodSub.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        View view2 = (View) bindings[8];
        this.fsItemSportIcon = view2;
        view2.setTag(null);
        // When the base supplied an included binding, setContainedBinding makes this binding its
        // parent.
        ViewDataBinding viewDataBinding = this.mContainingItem;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.ssSearchItemActionLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found from the root view;
        // invalidateAll then schedules the first full pass.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row keeps this binding reported as pending even when its
        // own bits are clear.
        if (this.mContainingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone requests both the entry-driven pass and the one-time styling of the
            // included item; the included binding is invalidated too so it redraws in the same
            // pass.
            this.mDirtyFlags = 4;
        }
        this.mContainingItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included ImageStateBinding; other field ids are not observed.
        if (i != 0) {
            return false;
        }
        return onChangeContainingItem((ImageStateBinding) obj, i2);
    }

    private boolean onChangeContainingItem(ImageStateBinding imageStateBinding, int i) {
        // Only change id 0 marks bit 1, which runs none of the setters here but still leads to
        // executeBindingsOn for the included item.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this row.
        this.mContainingItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 14 is the FoodEntry; storing it sets bit 2 and notifies id 14, while any
        // other id returns false.
        if (14 != i) {
            return false;
        }
        viewModel = (FoodEntry) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        boolean z;
        String str;
        String str2;
        int i2;
        SpannableString spannableString;
        String str3;
        Drawable drawable;
        int i3;
        boolean z2;
        int i4;
        String str4;
        int i5;
        int i6;
        boolean z3;
        boolean z4;
        int i9;
        int i12;
        // Flags are read and cleared under the lock, so a setVariable after this point sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FoodEntry foodEntry = this.viewModel;
        // A null entry falls through with null strings, false flags and count 0, so the row still
        // renders with the title hidden, the subtitle shown and a plain white background.
        if ((j & 6) != 0) {
            boolean z6;
            if (foodEntry != null) {
                spannableString = foodEntry.timeText;
                str4 = foodEntry.iconText;
                z2 = foodEntry.isFirst;
                i2 = foodEntry.count;
                z3 = foodEntry.isLast;
                str = foodEntry.subtitle;
                str2 = foodEntry.title;
                z6 = foodEntry.hideSubtitle;
            } else {
                z6 = false;
                i2 = 0;
                z3 = false;
                z2 = false;
                str = null;
                str2 = null;
                spannableString = null;
                str4 = null;
            }
            // Bits above 4 live only in the local copy j as markers for the branch taken and never
            // reach mDirtyFlags; bit 8 means not first and is read later to choose the background.
            if ((j & 6) != 0) {
                if (z2) {
                    j |= 16 | 262144;
                    i = 4194304;
                } else {
                    j |= 8 | 131072;
                    i = 2097152;
                }
                j |= (long) i;
            }
            if ((j & 6) != 0) {
                if (z3) {
                    j |= 64 | 1048576;
                } else {
                    j |= 32 | 524288;
                }
            }
            if ((j & 8) != 0) {
                j = z3 ? j | 16777216 : j | 8388608;
            }
            if ((j & 6) != 0) {
                j = z6 ? j | 16384 : j | 8192;
            }
            // z, the negation of isValidEmail applied to iconText, is what setShowIcon receives on
            // the included item.
            boolean isValidEmail = AppUtils.helpers.isValidEmail(str4);
            // 0 and 8 are View.VISIBLE and View.GONE: the title's bottom margin shows only on the
            // first row, the sport icon only when the row is not last, and the subtitle unless
            // hideSubtitle is set.
            if (z2) {
                i5 = 0;
            } else {
                i5 = 8;
            }
            // The count is formatted into a string resource even when it is 0.
            str3 = this.fsItemTvFoodSub.getResources().getString(2131822189, Integer.valueOf(i2));
            if (z3) {
                i9 = 8;
            } else {
                i9 = 0;
            }
            if (z6) {
                i3 = 8;
            } else {
                i3 = 0;
            }
            int i11;
            if (str2 != null) {
                i11 = str2.length();
            } else {
                i11 = 0;
            }
            z = !isValidEmail;
            boolean z5;
            // The title is visible only when non-empty, so a null or empty title collapses it.
            if (i11 > 0) {
                z5 = true;
            } else {
                z5 = false;
            }
            if ((j & 6) != 0) {
                if (z5) {
                    j |= 65536;
                } else {
                    j |= 32768;
                }
            }
            if (z5) {
                i4 = 0;
            } else {
                i4 = 8;
            }
        } else {
            z = false;
            str3 = null;
            str2 = null;
            str = null;
            str4 = null;
            z2 = false;
            z3 = false;
            i2 = 0;
            i3 = 0;
            i4 = 0;
            i5 = 0;
            i9 = 0;
            spannableString = null;
        }
        if ((j & 6) != 0) {
            boolean z1;
            // Only a row that is both first and last shows firstSpace and hides secondSpace; every
            // other row does the reverse.
            if (z2) {
                z1 = z3;
            } else {
                z1 = false;
            }
            if ((j & 6) != 0) {
                if (z1) {
                    j |= 1024 | 4096;
                } else {
                    j |= 512 | 2048;
                }
            }
            i6 = z1 ? 8 : 0;
            i = z1 ? 0 : 8;
        } else {
            i = 0;
            i6 = 0;
        }
        // Bit 1048576 was set only when isLast, so z4 means last row with count above 0.
        if ((j & 1048576) == 0 || i2 <= 0) {
            z4 = false;
        } else {
            z4 = true;
        }
        // A non-first row gets bottom-rounded corners if last and plain white otherwise, and a
        // first row is overridden below with top-rounded corners. Example: isFirst=false,
        // isLast=true gives white_bg_bottom_15_corner; isFirst=true, isLast=true gives
        // white_bg_top_15_corner.
        if ((j & 8) != 0) {
            if (z3) {
                drawable = DrawableUtils.getDrawable(this.secondSpace.getContext(), R.drawable.white_bg_bottom_15_corner);
            } else {
                drawable = DrawableUtils.getDrawable(this.secondSpace.getContext(), R.drawable.white_bg);
            }
        } else {
            drawable = null;
        }
        if ((j & 6) != 0) {
            if (z2) {
                drawable = DrawableUtils.getDrawable(this.secondSpace.getContext(), R.drawable.white_bg_top_15_corner);
            }
            if (!z3) {
                z4 = false;
            }
            if ((j & 6) != 0) {
                if (z4) {
                    j |= 256;
                } else {
                    j |= 128;
                }
            }
            // Example: isLast=true with count=3 gives i12=0 and shows ssSearchItemActionLayout;
            // count=0 hides it.
            if (!z4) {
                i12 = 8;
            } else {
                i12 = 0;
            }
        } else {
            i12 = 0;
            drawable = null;
        }
        // All entry-driven setters run together, so a pass triggered only by bit 1 touches none of
        // these views.
        if ((j & 6) != 0) {
            this.firstSpace.setVisibility(i);
            this.secondSpace.setBackground(drawable);
            this.secondSpace.setVisibility(i6);
            TextBindingAdapter.setText(this.fsItemTitle, str2);
            this.fsItemTitle.setVisibility(i4);
            this.fsItemTitleBottomMargin.setVisibility(i5);
            this.fsItemSubtitle.setVisibility(i3);
            TextBindingAdapter.setText(this.fsItemSubtitle, str);
            TextBindingAdapter.setText(this.fsItemTime, spannableString);
            TextBindingAdapter.setText(this.fsItemTvFoodSub, str3);
            this.fsItemSportIcon.setVisibility(i9);
            this.mContainingItem.setShowIcon(z);
            this.mContainingItem.setTitle(str4);
            this.ssSearchItemActionLayout.setVisibility(i12);
        }
        // Fixed styling of the included item runs only on a full invalidate, since none of it
        // depends on the entry.
        if ((j & 4) != 0) {
            this.mContainingItem.setProgress(getRoot().getResources().getDimension(R.dimen.dp_40));
            this.mContainingItem.clearState();
            this.mContainingItem.setIcon(DrawableUtils.getDrawable(getRoot().getContext(), R.drawable.gray_f6f8_100_corner_bg));
            this.mContainingItem.setColor(R.drawable.vector_ic_calorie_default_sport);
        }
        // This runs last so the values just set on the included binding are applied in this same
        // pass.
        executeBindingsOn(this.mContainingItem);
    }
}
