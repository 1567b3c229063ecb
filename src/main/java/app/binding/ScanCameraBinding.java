/*
 * Binds a camera scan screen. The view model's isLightOpen ObservableBoolean chooses an open or
 * closed torch icon for the cover image. Setting the model, or a change of that boolean, sets a
 * dirty bit. executeBindings then registers the boolean again, reads it and sets the drawable. The
 * other views are only found and passed to the superclass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import app.diary.ProgressViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import app.util.DrawableUtils;

public final class ScanCameraBinding
        extends VideoBinding {
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        // Slots 2 to 8 are found by id. Slot 0 (the root) and slot 1 (the cover image) are found
        // through their tags.
        sViewsWithIds.put(R.id.status_bar_space, 2);
        sViewsWithIds.put(R.id.preview_view, 3);
        sViewsWithIds.put(R.id.scan_close_bg, 4);
        sViewsWithIds.put(R.id.scan_close_icon, 5);
        sViewsWithIds.put(R.id.scan_area, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.sc_bot_tv, 8);
    }

    public ScanCameraBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ScanCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (SurfaceView) bindings[3],
                (View) bindings[6],
                (View) bindings[4]);
        this.ivCover.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-views bit. With 0x1 (the boolean changed) and 0x2 (the model was
            // replaced) it makes the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 29 is the model variable. Any other id returns false.
        if (29 == variableId) {
            this.viewModel = (ProgressViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is isLightOpen, registered in executeBindings; other ids are ignored.
            case 0 :
                return onChangeTargetModelIsLightOpen((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTargetModelIsLightOpen(ObservableBoolean TargetModelIsLightOpen, int fieldId) {
        // Field id 0 is a change of the boolean's value, so a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressViewModel targetModel = this.viewModel;
        ObservableBoolean targetModelIsLightOpen = null;
        Drawable torchDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (targetModel != null) {
                targetModelIsLightOpen = targetModel.isLightOpen;
            }
            // Registering again on each pass moves the observer when the model is replaced. A null
            // value drops the registration.
            updateRegistration(0, targetModelIsLightOpen);
            // A missing model or boolean counts as light off, so the closed torch icon is shown.
            boolean lightOpen = false;
            if (targetModelIsLightOpen != null) {
                lightOpen = targetModelIsLightOpen.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (lightOpen) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // For example, isLightOpen true gives ic_torch_open, while false or absent gives
            // ic_torch_close.
            torchDrawable = DrawableUtils.getDrawable(this.ivCover.getContext(),
                    lightOpen ? R.drawable.ic_torch_open : R.drawable.ic_torch_close);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivCover.setImageDrawable(torchDrawable);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
