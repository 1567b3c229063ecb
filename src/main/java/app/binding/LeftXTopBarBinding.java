/*
 * Rebinds a top bar from values set through the parent's setters: each setter stores its value and
 * calls update, which sets the single dirty bit and requests a rebind. executeBindings then
 * reapplies every value at once, so the order of setter calls does not matter and several calls
 * before a frame cost one pass. setShowAction and setRightVisible both feed the right side's
 * visibility.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/**
 * The binding of left_x_top_bar: a left icon, a title, a right icon and text. The progress values
 * are the icons' drawables; selected marks the right side; rightVisible shows or hides it.
 */
public class LeftXTopBarBinding extends FoodSportIconBinding {
    public Boolean rightVisible;

    /**
     * Public, and starting at -1; the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public LeftXTopBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private LeftXTopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (View) bindings[2],
                (AppCompatImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        icon.setTag(null);
        divider.setTag(null);
        arrowIcon.setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        update();
    }

    @Override
    public void setMaxProgress(Integer maxProgress) {
        this.maxProgress = maxProgress;
        update();
    }

    @Override
    public void setProgress(Integer progress) {
        this.progress = progress;
        update();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        update();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        update();
    }

    public void setRightVisible(Boolean rightVisible) {
        this.rightVisible = rightVisible;
        update();
    }

    /**
     * Shared by every setter: the bit is set under the same lock that executeBindings and
     * hasPendingBindings take.
     */
    private void update() {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // progress and maxProgress hold drawable resource ids here; a null leaves the icon's
        // current image in place.
        if (progress != null) {
            icon.setImageResource(progress);
        }
        if (maxProgress != null) {
            arrowIcon.setImageResource(maxProgress);
        }
        titleText.setText(title);
        valueText.setText(subtitle);
        // A null selected unboxes to false.
        boolean isSelected = ViewDataBinding.safeUnbox(selected);
        arrowIcon.setSelected(isSelected);
        valueText.setSelected(isSelected);
        // A null visibility flag counts as visible; only an explicit false hides the view, using
        // GONE so its space collapses.
        icon.setVisibility(backVisible == null || backVisible ? View.VISIBLE : View.GONE);
        // One value serves both the arrow and the value text, so the right side shows or hides as
        // a whole.
        int rightVisibility = rightVisible == null || rightVisible ? View.VISIBLE : View.GONE;
        arrowIcon.setVisibility(rightVisibility);
        valueText.setVisibility(rightVisibility);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShowAction(Boolean showAction) {
        // Routed through setRightVisible, so it schedules a rebind like the other setters.
        setRightVisible(showAction);
    }
}
