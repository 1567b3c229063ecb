package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.BottomButtonBinding;
import app.binding.ImageStateBinding;
import app.model.SessionRecord;
import app.model.Workout;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/** item_calorie_daily_burn_activity: one logged activity of the home burn card, with its icon. */
public class ItemCalorieDailyBurnActivityBinding extends BottomButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"food_sport_icon_layout"}, new int[]{2}, new int[]{R.layout.food_sport_icon_layout});
    }

    private long mDirtyFlags = -1;

    public ItemCalorieDailyBurnActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ItemCalorieDailyBurnActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1],
                (ImageStateBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setContainedBinding((ViewDataBinding) bindings[2]);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTopViewModel(SessionRecord data) {
        this.topViewModel = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setBottomViewModel(Workout bottomViewModel) {
        this.bottomViewModel = bottomViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
}
