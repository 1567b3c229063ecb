/*
 * Locates fifteen id-mapped views plus the root ConstraintLayout and passes fourteen of them to
 * ConstraintContentBinding; no expressions are bound. The static table gives slots 1 to 15, and
 * mapBindings fills a 16-slot array. The flag methods only record that a rebind was requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class SelectableItemBinding extends ConstraintContentBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        viewsWithIds.put(R.id.cl_content, 1);
        viewsWithIds.put(R.id.iv_select, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_title_des, 4);
        viewsWithIds.put(R.id.cl_time, 5);
        viewsWithIds.put(R.id.iv_dot_a, 6);
        viewsWithIds.put(R.id.tv_title_a, 7);
        viewsWithIds.put(R.id.iv_dot_b, 8);
        viewsWithIds.put(R.id.tv_title_b, 9);
        viewsWithIds.put(R.id.iv_dot_c, 10);
        viewsWithIds.put(R.id.tv_title_c, 11);
        viewsWithIds.put(R.id.space1, 12);
        viewsWithIds.put(R.id.ll_recommend_icon, 13);
        viewsWithIds.put(R.id.iv_recommend_icon, 14);
        viewsWithIds.put(R.id.tv_recommend_tip, 15);
    }
    public SelectableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewsWithIds));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: slot 1 cl_content, 0 root, 6, 8 and 10 the three dot icons, 14
        // iv_recommend_icon, 2 iv_select, 13 ll_recommend_icon, 15 tv_recommend_tip, 3 tv_title,
        // 7, 9 and 11 tv_title_a to tv_title_c, and 4 tv_title_des. Slots 5 cl_time and 12 space1
        // are located but not passed. Renumbering the table means updating these indexes.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[13], (TextView) bindings[15],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[4]);
        // Clears the binding tag on the parent's rootLayout view, then registers this binding on
        // root under R.id.dataBinding.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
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
                // Sets the single dirty bit; executeBindings only clears it.
                pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
