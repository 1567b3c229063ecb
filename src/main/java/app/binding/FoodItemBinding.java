/*
 * Binds a food record row. A RecordData model supplies a calorie text, a time text and, through
 * its product, an image URL, and executeBindings writes these into two text views and an image
 * view. No observable fields are registered. A change inside the same RecordData is shown only
 * after another setVariable or invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import app.model.Product;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import app.model3.RecordData;

public final class FoodItemBinding
        extends ActionBarBinding {

    public FoodItemBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // A null id map means all four views, slots 0 to 3, are found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FoodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the binding component last. Slot 1, the image
        // view, is the third view argument.
        super(root, (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[1],
                bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvLeft.setTag(null);
        this.ivBack.setTag(null);
        this.tvRight.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-views bit. Together with 0x1 (model set) it forms the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        // Id 14 is the model variable. Any other id returns false.
        if (14 == variableId) {
            this.viewModel = (RecordData) variable;
            synchronized (this) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordData viewModel = this.viewModel;
        String viewModelTime = null;
        Product viewModelFood = null;
        String viewModelCalorie = null;
        String viewModelFoodImage = null;

        // The image URL is read only when both the model and its style product are non-null;
        // otherwise it stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTime = viewModel.time;
                viewModelFood = viewModel.style;
                viewModelCalorie = viewModel.calorie;
            }
            if (viewModelFood != null) {
                viewModelFoodImage = viewModelFood.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The calorie text goes to the left view and the time text to the right view. With no
            // model, both are set to null.
            TextBindingAdapter.setText(this.tvLeft, viewModelCalorie);
            BindingAdaptersKt.loadImage(this.ivBack, viewModelFoodImage, R.drawable.ic_food_def_img);
            TextBindingAdapter.setText(this.tvRight, viewModelTime);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
