/*
 * Wraps a weight-plan card whose views (current and target weight, start and end dates, plan text)
 * are only looked up. With no bound variables, each binding pass just clears one flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/**
 * 体重计划布局的绑定类。
 * 该类负责初始化布局中各个视图控件，包括当前体重、目标体重、起止日期等。
 */
public final class WeightPlanBinding extends LottieCardBinding {

    /** 存储 ViewId 与绑定数组下标的映射关系 */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These ids fill slots 1 to 15; the root FrameLayout at slot 0 comes from its binding tag.
        viewIdMap.put(R.id.water_mcv_layout, 1);
        viewIdMap.put(R.id.tv_weight_title, 2);
        viewIdMap.put(R.id.tv_weight_goal_des, 3);
        viewIdMap.put(R.id.lottie_cl, 4);
        viewIdMap.put(R.id.lottie_view, 5);
        viewIdMap.put(R.id.current_weight_ll, 6);
        viewIdMap.put(R.id.current_weight_tv, 7);
        viewIdMap.put(R.id.target_weight_ll, 8);
        viewIdMap.put(R.id.target_weight_tv, 9);
        viewIdMap.put(R.id.weight_change_tv, 10);
        viewIdMap.put(R.id.weight_weeks_tv, 11);
        viewIdMap.put(R.id.start_date_tv, 12);
        viewIdMap.put(R.id.end_date_tv, 13);
        viewIdMap.put(R.id.plan_tip_tv, 14);
        viewIdMap.put(R.id.plan_content_tv, 15);
    }

    /**
     * Starts at -1, but invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    public final FrameLayout rootFrame;

    /**
     * 构造方法：初始化布局绑定对象。
     *
     * @param bindingComponent 绑定组件
     * @param root            布局根视图
     */
    public WeightPlanBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots cover indices 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private WeightPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. By the map
        // above, indices 9, 3 and 2 are target_weight_tv, tv_weight_goal_des and tv_weight_title.
        super(bindingComponent, root,
                (LinearLayout) bindings[6], // current_weight_ll
                (AppCompatTextView) bindings[7], // current_weight_tv
                (TextView) bindings[13],       // end_date_tv
                (ConstraintLayout) bindings[4], // lottie_cl
                (LottieAnimationView) bindings[5], // lottie_view
                (TextView) bindings[15],      // plan_content_tv
                (TextView) bindings[12],      // start_date_tv
                (LinearLayout) bindings[8],   // target_weight_ll
                (AppCompatTextView) bindings[9],
                (TextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (TextView) bindings[10],      // weight_change_tv
                (TextView) bindings[11]       // weight_weeks_tv
        );

        // The root frame is kept here rather than passed up.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id and stores nothing.
        return true; // 该布局没有绑定变量
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all a pass does, and it turns hasPendingBindings false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A pass stays pending from this point until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int index) {
        return false;
    }
}
