/*
 * Binds a FoodSection model onto the food detail header and drives the included icon layout from
 * it. The constructor maps thirteen views, hands eleven to the parent, keeps the calories view
 * itself and registers slot 7 as a child binding. setVariable stores the model under bit 0x2,
 * invalidateAll sets bit 0x4, and executeBindings consumes both under the binding's lock. Model
 * values are applied when either bit is set, the icon's fixed look only under 0x4, and the child
 * binding then runs in the same pass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapter;
import app.chart.ui.PieSlice;
import app.util.DrawableUtils;
import detailitem.FoodSection;
import java.util.ArrayList;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.PieViewWithCorner;
import strings.StringDecoder;

/**
 * item_food_detail_top: the food detail's header with its nutrition pie. The views with ids pair each macro's dot with
 * its percentage (carbohydrate, fat, protein); the serving, the favourite heart, the food's icon and name follow, and
 * the calories stand in a view without an id (12).
 */
public class ItemFoodDetailTopBinding extends PieChartBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root (slot 0) includes food_sport_icon_layout at index 7, so bindings[7] arrives as
        // a binding object; that is why it is cast to ImageStateBinding and is skipped when tags
        // are cleared below.
        sIncludes.setIncludes(0, new String[]{StringDecoder.decode("", "")}, new int[]{7}, new int[]{R.layout.food_sport_icon_layout});
    }

    /**
     * The calories text, the one mapped view that the parent type does not hold.
     */
    private final TextView mboundView12;
    private long mDirtyFlags = -1;

    public ItemFoodDetailTopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private ItemFoodDetailTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1],
                (TextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (View) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (ImageStateBinding) bindings[7],
                (AppCompatTextView) bindings[8],
                (PieViewWithCorner) bindings[9],
                (View) bindings[10],
                (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        // Links the included binding to this one, so its bindings are executed from
        // executeBindings through executeBindingsOn.
        setContainedBinding((ViewDataBinding) bindings[7]);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset under the lock, so bits that setVariable sets during this pass
        // stay for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FoodSection viewModel = this.viewModel;
        String title = null;
        String detail = null;
        String calories = null;
        String bluePercent = null;
        String orangePercent = null;
        String redPercent = null;
        ArrayList<PieSlice> slices = null;
        boolean checked = false;
        // With a null model the locals keep their defaults: every text is cleared, the pie gets
        // null slices and the heart shows unchecked.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            title = viewModel.getTitle();
            detail = viewModel.getDetail();
            calories = viewModel.getCalories();
            bluePercent = viewModel.getBluePercent();
            orangePercent = viewModel.getOrangePercent();
            redPercent = viewModel.getRedPercent();
            slices = viewModel.getSlices();
            checked = viewModel.getChecked();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each view gets the getter value named beside it, using the parent's field names as
            // they stand; for example, valueText shows the red percentage and mboundView12 shows
            // the calories.
            TextBindingAdapter.setText(this.valueText, redPercent);
            TextBindingAdapter.setText(this.titleText, detail);
            TextBindingAdapter.setText(this.unitText, bluePercent);
            this.iconImage.setImageDrawable(DrawableUtils.getDrawable(getRoot().getContext(),
                    checked ? R.drawable.ic_love_check : R.drawable.ic_love_uncheck));
            this.pieHeaderBinding.setTitle(title);
            TextBindingAdapter.setText(this.labelText, title);
            this.pieChart.setViewData(slices);
            TextBindingAdapter.setText(this.percentText, orangePercent);
            TextBindingAdapter.setText(this.mboundView12, calories);
        }
        // Only invalidateAll sets 0x4, so the icon's error drawable, background and 48dp size are
        // applied after construction or a full invalidation, not each time a new model is set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.pieHeaderBinding.setError(R.drawable.vector_ic_calorie_default_food);
            this.pieHeaderBinding.clearState();
            this.pieHeaderBinding.setNormal(DrawableUtils.getDrawable(getRoot().getContext(),
                    R.drawable.white_100_corner_bg));
            this.pieHeaderBinding.setSelected(getRoot().getResources().getDimension(R.dimen.dp_48));
        }
        // Runs the child's pending bindings after the setters above, so the title and the icon
        // settings show in this same pass.
        executeBindingsOn(this.pieHeaderBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.pieHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.pieHeaderBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14, the FoodSection model, is accepted; any other id returns false and
        // changes nothing.
        if (14 != variableId) {
            return false;
        }
        this.viewModel = (FoodSection) variable;
        synchronized (this) {
            // OR keeps a pending 0x4 from invalidateAll, so a model set right after construction
            // does not drop the icon setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
