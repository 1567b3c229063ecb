/*
 * Binds one swipeable food or exercise row to a CalorieTitleData model and forwards work to an
 * included icon binding. setVariable stores the model and marks it dirty; invalidateAll marks
 * everything dirty. executeBindings reads the model once, picks spacing, background, tip
 * visibility and paid-icon state, then writes the texts and the icon state. Dirty checks, full
 * invalidation and the lifecycle owner are all passed down to the icon binding, so the row and its
 * icon refresh together. The constructor must run invalidateAll last, after every view field is
 * set.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import com.daimajia.swipe.SwipeLayout;

import adapters.TextBindingAdapter;
import app.config.CalorieTitleData;
import strings.StringDecoder;
import app.util.DrawableUtils;
import app.util2.AppUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;

public final class FoodSportItemBinding2 extends SwipeItemBinding {

    /**
     * Sized to the same twelve slots that mapBindings fills for this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 comes from onFieldChange, bit 2 from setVariable and bit 4 from invalidateAll; the
     * constructor's invalidateAll replaces this initial -1 with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Holds the single tag that the include entry below pairs with slot 7.
        String[] _includeTag = new String[]{StringDecoder.decode("", "")};

        // the icon layout (binding 7) is included inside binding 2
        sIncludes.setIncludes(2, _includeTag, new int[]{7}, new int[]{R.layout.food_sport_icon_layout});

        // Only slots 8 to 11 are located by view id; mapBindings fills slots 1 to 6 from the
        // layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_space, 8);
        sViewsWithIds.put(R.id.end_space, 9);
        sViewsWithIds.put(R.id.cd_eat_burn_swipe_layout, 10);
        sViewsWithIds.put(R.id.bottom_wrapper, 11);
    }

    public FoodSportItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FoodSportItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes the space whose height follows the model's spacing, slot 1 the view that
        // gets the row background, and slot 7 the included icon binding.
        super(bindingComponent, root, (Space) bindings[6], (FrameLayout) bindings[11], (SwipeLayout) bindings[10],
                (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[2],
                (View) bindings[1], (TextView) bindings[5], (ImageStateBinding) bindings[7]);
        // Clears the binding tags that mapBindings read, so these views no longer carry them.
        this.space.setTag(null);
        this.clEatBurnSwipeContentLayout.setTag(null);
        this.valueText.setTag(null);
        this.nameText.setTag(null);
        this.iconContainer.setTag(null);
        this.backgroundView.setTag(null);
        this.tipText.setTag(null);
        ViewDataBinding binding = this.layoutIcon;
        if (binding != null) {
            // register this binding as the container of the included icon binding
            setContainedBinding(binding);
        }
        // Tagging the root lets a later binding lookup on this view return this object.
        root.setTag(R.id.dataBinding, this);
        // Comes last because it reaches layoutIcon and schedules a rebind, both of which need the
        // fields set above.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // For example, setVariable(14, data) stores data, sets bit 2, notifies listeners of
        // property 14, schedules a rebind and returns true; any other id returns false and changes
        // nothing.
        if (14 == variableId) {
            this.viewModel = (CalorieTitleData) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(14);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CalorieTitleData viewModel = this.viewModel;
        // Bits 2 and 4 both make the model-driven views refresh; bit 1 on its own does not pass
        // this mask.
        long viewModelDirty = dirtyFlags & 6L;
        String viewModelIconText = null;
        String viewModelName;
        String viewModelValue;
        String viewModelTip;
        int viewModelIconType;
        int tipVisibility;
        float spacePxVal;
        boolean statusIsTwo;
        Drawable backgroundDrawable;
        if (viewModelDirty != 0L) {
            boolean viewModelHideTip;
            boolean viewModelWideSpacing;
            int viewModelStatus;
            boolean viewModelIsLast;
            // With a null model every value falls back to a default: empty texts, the tip shown,
            // narrow spacing, the non-last background and status 0, which keeps the paid icon
            // hidden.
            if (viewModel != null) {
                viewModelHideTip = viewModel.hideTip;
                viewModelName = viewModel.name;
                viewModelIconText = viewModel.iconText;
                viewModelWideSpacing = viewModel.wideSpacing;
                viewModelValue = viewModel.value;
                viewModelTip = viewModel.tip;
                viewModelStatus = viewModel.status;
                viewModelIsLast = viewModel.isLast;
                viewModelIconType = viewModel.iconType;
            } else {
                viewModelValue = null;
                viewModelTip = null;
                viewModelName = null;
                viewModelIconText = null;
                viewModelIconType = 0;
                viewModelIsLast = false;
                viewModelStatus = 0;
                viewModelWideSpacing = false;
                viewModelHideTip = false;
            }
            if (viewModelDirty != 0L) {
                // The bits from 32 upward record which side of each choice this pass takes.
                dirtyFlags |= viewModelHideTip ? 1024L : 512L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= viewModelWideSpacing ? 256L : 128L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= viewModelIsLast ? 64L : 32L;
            }
            tipVisibility = viewModelHideTip ? View.GONE : View.VISIBLE;
            // getDimension returns pixels for the current density, so a wide-spacing model gets
            // the dp_11 height and any other model gets dp_3.
            spacePxVal = this.space.getResources().getDimension(viewModelWideSpacing ? R.dimen.dp_11 : R.dimen.dp_3);
            statusIsTwo = viewModelStatus == 2;
            Context context;
            int backgroundRes;
            // The last item in the list gets a different background drawable from every other row.
            if (viewModelIsLast) {
                context = this.backgroundView.getContext();
                backgroundRes = R.drawable.white_bg_bottom_15_corner;
            } else {
                context = this.backgroundView.getContext();
                backgroundRes = R.drawable.white_bg;
            }
            backgroundDrawable = DrawableUtils.getDrawable(context, backgroundRes);
            // flag 0x10 marks that the icon text still has to be checked
            if ((dirtyFlags & 6L) != 0L) {
                if (statusIsTwo) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            // These defaults are never written to views, because every write below is guarded by
            // the same dirty mask.
            spacePxVal = 0.0F;
            backgroundDrawable = null;
            viewModelValue = null;
            viewModelTip = null;
            viewModelName = null;
            viewModelIconType = 0;
            tipVisibility = 0;
            statusIsTwo = false;
        }
        boolean showPaidIcon;
        // The paid icon needs both status 2 and non-empty icon text. Status 2 with text "x" gives
        // true, status 2 with null text gives false, and status 1 never reaches the text check.
        if ((dirtyFlags & 0x10L) != 0L) {
            showPaidIcon = !TextUtils.isEmpty(viewModelIconText);
        } else {
            showPaidIcon = false;
        }
        long bindingDirty = 6L & dirtyFlags;
        if (bindingDirty == 0L || !statusIsTwo) {
            showPaidIcon = false;
        }
        if (bindingDirty != 0L) {
            BindingAdaptersKt.setViewHeight(this.space, spacePxVal);
            TextBindingAdapter.setText(this.valueText, viewModelValue);
            TextBindingAdapter.setText(this.nameText, viewModelName);
            this.backgroundView.setBackground(backgroundDrawable);
            TextBindingAdapter.setText(this.tipText, viewModelTip);
            this.tipText.setVisibility(tipVisibility);
            // The paid flag is set before refreshIcon, and the icon text and type are set after
            // it, in that order.
            this.layoutIcon.setShowPaidIcon(showPaidIcon);
            this.layoutIcon.refreshIcon();
            this.layoutIcon.setIconText(viewModelIconText);
            this.layoutIcon.setIconType(viewModelIconType);
        }
        // Only bit 4 reaches this branch, so the 54dp icon size and the icon background are
        // applied on creation or a full invalidate, not on a model change.
        if ((dirtyFlags & 4L) != 0L) {
            this.layoutIcon.setIconSize(getRoot().getResources().getDimension(R.dimen.dp_54));
            this.layoutIcon.setIcon(DrawableUtils.getDrawable(getRoot().getContext(), R.drawable.gray_f6f8_100_corner_bg));
        }
        // Runs even when this row had nothing dirty, so pending changes inside the icon layout
        // still get applied.
        executeBindingsOn(this.layoutIcon);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is observed. A fieldId of 0 is data binding's id for a change to all
        // properties, and it sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included icon binding also counts, so a rebind is not skipped when
        // only the child is dirty.
        if (layoutIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Resets the included binding as well, so a full refresh also redraws the icon layout.
        layoutIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes the same lifecycle as this row.
        layoutIcon.setLifecycleOwner(lifecycleOwner);
    }
}
