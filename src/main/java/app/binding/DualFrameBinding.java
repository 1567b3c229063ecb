/*
 * Sizes and styles a left and a right frame from one presenter flag. setVariable stores a
 * FoodPresenter in the inherited progressView field and sets bit 1, and invalidateAll sets bit 2;
 * both then request a rebind. executeBindings reads the presenter's expanded flag and applies
 * heights, dimensions and a background to the two frames.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.DimensionBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import app.config.FoodPresenter;
import app.util.DrawableUtils;

public final class DualFrameBinding extends FastingStatusBinding {
    /**
     * Bit 1 means the presenter was replaced and bit 2 means invalidateAll asked for a full pass;
     * both are read and cleared under this object's lock.
     */
    public long pendingFlags = -1L;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;

    public DualFrameBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the layout's tagged views: slot 0 becomes
        // leftFrame and slot 1 becomes rightFrame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DualFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        leftFrame = (FrameLayout) bindings[0];
        leftFrame.setTag(null);
        rightFrame = (FrameLayout) bindings[1];
        rightFrame.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        // The invalidateAll call that follows ensures the first pass applies the frame values.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setVariable during the pass sets
        // new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        float rightFrameHeight = 0;
        float rightFrameDimension = 0;
        float leftFrameDimension = 0;
        Drawable rightFrameBackground = null;
        // progressView may be null. In that case presenterBoolean stays false and the not-expanded
        // values below apply.
        FoodPresenter presenter = (FoodPresenter) progressView;
        boolean presenterBoolean = false;

        if ((dirtyFlags & 3) != 0) {
                if (presenter != null) {
                    // read presenter.expanded
                    presenterBoolean = presenter.expanded;
                }
            if((dirtyFlags & 3) != 0) {
                if(presenterBoolean) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                }else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }
                // getDimension returns pixels. When expanded, the right frame gets height dp_280
                // and dimension dp_25, the left dimension stays 0 and the background stays null.
                // When not expanded, the values are dp_460, dp_190, dp_12 on the left frame and
                // the white_bg_8_corner drawable.
                rightFrameHeight = rightFrame.getResources().getDimension(presenterBoolean ? R.dimen.dp_280 : R.dimen.dp_460);
                rightFrameDimension = rightFrame.getResources().getDimension(presenterBoolean ? R.dimen.dp_25 : R.dimen.dp_190);
                if(!presenterBoolean) {
                    leftFrameDimension = leftFrame.getResources().getDimension(R.dimen.dp_12);
                }
                if(!presenterBoolean) {
                    rightFrameBackground = DrawableUtils.getDrawable(rightFrame.getContext(), R.drawable.white_bg_8_corner);
                }
        }
        // All four setters run on every pass, so switching to expanded resets the left dimension
        // to 0 and clears the right background.
        if ((dirtyFlags & 3) != 0) {
            DimensionBindingAdapter.setDimension(this.leftFrame, leftFrameDimension);
            this.rightFrame.setBackground(rightFrameBackground);
            BindingAdaptersKt.setViewHeight(this.rightFrame, rightFrameHeight);
            DimensionBindingAdapter.setDimension(this.rightFrame, rightFrameDimension);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                pendingFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is consumed; any other id changes nothing and returns false.
        if (14 == variableId) {
            progressView = (FoodPresenter) variable;
            synchronized(this) {
                pendingFlags |= 1;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else {
            variableSet = false;
        }
            return variableSet;
    }
}
