package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class FastingHistoryBinding extends BaseFastingBinding  {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.layout_fasting_history_card, 2);
        viewIdIndex.put(R.id.fasting_mcv_layout, 3);
        viewIdIndex.put(R.id.tv_total_fasting_time_text, 4);
        viewIdIndex.put(R.id.tv_arrow, 5);
    }
    public FastingHistoryBinding(f_2 bindingComponent, View
        root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 6,
            null, viewIdIndex));
    }
    private FastingHistoryBinding(f_2 bindingComponent, View root, Object[]
        bindings) {
        super(bindingComponent, root, (android.view.View) bindings[2]
            );
        this.dirtyFlags = -1L;
        (( androidx.constraintlayout.widget.ConstraintLayout ) bindings[0]).setTag((Object)null);
        (( androidx.constraintlayout.widget.ConstraintLayout ) bindings[1]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.o();
    }

    @Override
    public final void g() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean m() {
        synchronized(this) {
            {
                if ((( this.dirtyFlags ) != ( 0 ))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
                this.dirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean A(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
