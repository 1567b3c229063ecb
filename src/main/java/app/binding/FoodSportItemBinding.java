/*
 * Binds one food or sport item row from a ProgressViewModel: a title text, a subtitle text and an
 * included icon layout held as content. setVariable stores the view model and marks bit 0x2, and
 * invalidateAll marks bit 0x4 for a full rebind. When either bit is set, executeBindings reads
 * three strings from the view model. It applies the icon's fixed error image, background and size
 * only on a full rebind, and then runs the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.config.ProgressViewModel;
import strings.StringDecoder;
import app.util.DrawableUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import adapters.TextBindingAdapter;

public final class FoodSportItemBinding extends HeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] strArr = {StringDecoder.decode("", "")};
        // The root at index 0 includes food_sport_icon_layout as slot 3, out of 5 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, strArr, new int[]{3}, new int[]{R.layout.food_sport_icon_layout});
        sViewsWithIds = new SparseIntArray();
        // fs_sel_item_del has no binding expression, so it is reached only through slot 4.
        sViewsWithIds.put(R.id.fs_sel_item_del, 4);
    }

    /**
     * Bit 0x2 means the view model changed and 0x4 means a full rebind. Starting at -1 keeps all
     * bits pending until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    public FoodSportItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FoodSportItemBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (ImageStateBinding) bindings[3],
                (TextView) bindings[1]);
        this.subtitleText.setTag(null);
        // the included layout reports its changes to this binding
        ViewDataBinding binding = this.content;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        View root1 = root;
        root1.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding counts as pending work of this row.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated together with this one, so its own values are
        // refreshed on the same pass.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.content.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 14 is the view model; any other id returns false.
        if (14 == variableId) {
            this.viewModel = (ProgressViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        ProgressViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubtext = null;
        java.lang.String viewModelTitle = null;

        // Mask 0x6 covers both the view-model bit and the full-rebind bit. With a null view model
        // all three strings stay null and are written as null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.subtitle;
                // read viewModel.subtext
                viewModelSubtext = viewModel.subtext;
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The subtitle goes to subtitleText, the title goes to the included icon binding, and
            // the subtext goes to titleText.
            TextBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            this.content.setTitle(viewModelTitle);
            TextBindingAdapter.setText(this.titleText, viewModelSubtext);
        }
        // These values are constants, so they are set once per full rebind rather than on every
        // view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.content.setError(R.drawable.vector_ic_calorie_default_food);
            this.content.clearState();
            this.content.setNormal(DrawableUtils.getDrawable(getRoot().getContext(),
                    R.drawable.white_100_corner_bg));
            this.content.setSelected(getRoot().getResources().getDimension(R.dimen.dp_48));
        }
        executeBindingsOn(this.content);
    }
}
