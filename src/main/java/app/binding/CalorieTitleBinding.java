/*
 * Binds a CalorieTitleData model to a title row made of a ConstraintLayout root, a unit and a
 * value TextView, a left icon button and a right button. setVariable stores the model and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2; both ask for a rebind. executeBindings later
 * takes and clears the flags under the object's lock and, when either bit is set, writes the
 * model's values into every view in one pass. The constructor tags the root with this binding and
 * forces the first full write.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.DimensionBindingAdapter;
import adapters.TextBindingAdapter;
import app.config.CalorieTitleData;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import app.util.DrawableUtils;

public final class CalorieTitleBinding extends app.binding.ImageButtonsBinding {

    /**
     * Maps view ids to bindings-array slots 5 to 7 so mapBindings can place views that have no
     * binding expressions; slot 5 is handed to the superclass as its View argument.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.v_divider, 5);
        VIEWS_WITH_IDS.put(R.id.top_guideline, 6);
        VIEWS_WITH_IDS.put(R.id.cal_detail_title_unit, 7);
    }

    /**
     * Starts at -1 (every bit set) so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x2; bit 0x1 means a new model and 0x2 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;
    public final TextView tvUnit;
    public final TextView tvValue;

    public CalorieTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Requests an 8-slot array (indexes 0 to 7): slots 0 to 4 hold the layout's bound views
        // and slots 5 to 7 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private CalorieTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (AppCompatImageView) bindings[1]
            ,(AppCompatImageView) bindings[4]
            ,(View) bindings[5]);
        // Each mapped view's tag is reset to null; only the root keeps a tag, which points at this
        // binding.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUnit = (TextView) bindings[2];
        this.tvUnit.setTag(null);
        this.tvValue = (TextView) bindings[3];
        this.tvValue.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2 so the first executeBindings writes every view even before a model is set,
        // using the null-model defaults.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; this loses nothing because
                // executeBindings treats 0x1 and 0x2 the same through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id leaves the model and flags untouched and
        // returns false.
        if (14 == variableId) {
            this.mModel = (CalorieTitleData) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setVariable that races with this
            // pass sets a fresh bit and schedules another rebind instead of being lost.
            mDirtyFlags = 0L;
        }
        CalorieTitleData model = mModel;
        // Only bits 0x1 and 0x2 matter here; with neither set the else branch runs and the final
        // write block, which tests the same mask, leaves every view unchanged.
        long modelFlags = dirtyFlags & 0x3L;
        String modelValue = null;
        Drawable background = null;
        int leftButtonVisibility = 0;
        String modelUnit;
        int modelIconRes;
        float padding;
        int rotation;

        if (modelFlags != 0L) {
            boolean modelScroll;
            boolean modelRoundedBottom;
            // A null model gives null unit and value, icon 0, no scroll and no rounded bottom, so
            // the row shows dp_8 padding, a plain white background, a hidden left button and a
            // right button turned 180 degrees.
            if (model != null) {
                modelValue = model.value;
                modelScroll = model.scroll;
                modelUnit = model.unit;
                modelIconRes = model.iconRes;
                modelRoundedBottom = model.roundedBottom;
            } else {
                modelUnit = null;
                modelRoundedBottom = false;
                modelScroll = false;
                modelIconRes = 0;
            }
            if (modelFlags != 0L) {
                if (modelScroll) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                    dirtyFlags |= (modelRoundedBottom) ? 0x200L : 0x100L;
            }

            // Example: scroll true gives dp_20 padding and rotation 0; scroll false gives dp_8 and
            // rotation 180, so the right button is drawn upside down.
            padding = this.mboundView0.getResources().getDimension(modelScroll ? R.dimen.dp_20 : R.dimen.dp_8);
            rotation = modelScroll ? 0 : 180;
            // Icon resource 0 means no icon: the left button becomes GONE, otherwise its
            // visibility stays 0 (View.VISIBLE); setImageResource still receives the id either
            // way.
            boolean noIcon = modelIconRes == 0;

            Context context;
            int backgroundId;
            if (modelRoundedBottom) {
                context = this.mboundView0.getContext();
                backgroundId = R.drawable.white_bg_bottom_15_corner;
            } else {
                context = this.mboundView0.getContext();
                backgroundId = R.drawable.white_bg;
            }
            // The rounded-bottom flag picks between the two white backgrounds, both loaded with
            // the root's context.
            background = DrawableUtils.getDrawable(context, backgroundId);

            if ((dirtyFlags & 0x3L) != 0L) {
                    dirtyFlags |= noIcon ? 0x80L : 0x40L;
            }
            if (noIcon) {
                leftButtonVisibility = View.GONE;
            }
        } else {
            padding = 0.0F;
            modelValue = null;
            modelUnit = null;
            rotation = 0;
            modelIconRes = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.leftButton.setVisibility(leftButtonVisibility);
            this.leftButton.setImageResource(modelIconRes);
            this.mboundView0.setBackground(background);
            DimensionBindingAdapter.applyDimension(this.mboundView0, padding);
            TextBindingAdapter.setText(this.tvUnit, modelUnit);
            TextBindingAdapter.setText(this.tvValue, modelValue);
            // The rotation is applied only when the build SDK level is at least 11; the other
            // writes run on any level.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rightButton.setRotation(rotation);
            }
        }
    }
}
