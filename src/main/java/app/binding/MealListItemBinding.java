package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.stepdata.DayEntry;
import app.stepdata.DayGroup;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import java.util.ArrayList;

/**
 * 展示 DayGroup 数据（标题、数量、条目列表等）的布局绑定类。
 */
public final class MealListItemBinding extends BaseSearchBinding {

    /**
     * Starts with every bit set so the binding counts as dirty until the constructor's
     * invalidateAll() narrows it to 2. Bit 1 marks a new DayGroup from setVariable, bit 2 a full
     * refresh.
     */
    public long dirtyFlags = -1L;

    /**
     * 构造函数，用于初始化布局绑定对象。
     *
     * @param bindingComponent 绑定组件
     * @param root             布局根视图
     */
    public MealListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots with no include or id map: slot 0 is the root ConstraintLayout and slots 1 to
        // 5 are the views handed to the base class, all located by their view tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private MealListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (BindableRecyclerView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null); // 根布局容器
        // The tags were only needed to locate the views, so each is cleared once its view is
        // found.
        titleText.setTag(null);
        subtitleText.setTag(null);
        resultsList.setTag(null);
        emptyText.setTag(null);
        footerText.setTag(null);

        // Stored under R.id.dataBinding so the binding can be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 设置布局中的变量值。
     *
     * @param variableId 变量 ID
     * @param value      变量的值
     * @return 若设置成功返回 true，否则返回 false
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 14 is accepted. Any other id returns false and leaves the flags
        // untouched.
        if (14 == variableId) {
            this.viewModel = (DayGroup) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(14);
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * 执行布局数据绑定。
     * 将 DayGroup 中的数据绑定到各个 UI 组件上，如标题、子标题、条目列表等。
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        int subtitleRes = 0;
        String label = null;
        ArrayList<DayEntry> entries = null;
        DayGroup viewModel = this.viewModel;
        String title = null;
        String footer = null;

        // Mask 3 covers bit 1 (new view model) and bit 2 (full refresh). With a null viewModel the
        // views still update, to null text, subtitle resource 0 and a null list.
        if ((flags & 3L) != 0L && viewModel != null) {
            subtitleRes = viewModel.subtitleRes;
            label = viewModel.averageText;
            entries = viewModel.entries;
            title = viewModel.title;
            footer = viewModel.dayNumber;
        }

        if ((flags & 3L) != 0L) {
            TextBindingAdapter.setText(titleText, title);
            subtitleText.setText(subtitleRes);
            this.resultsList.setViewData(entries);
            TextBindingAdapter.setText(emptyText, label);
            TextBindingAdapter.setText(footerText, footer);
        }
    }

    /**
     * 判断是否存在待绑定的数据更新。
     *
     * @return 若存在返回 true，否则返回 false
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * 重置脏标记，强制刷新所有绑定数据。
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * 当字段发生变化时触发的回调。
     *
     * @param id        字段 ID
     * @param index     索引位置
     * @param obj       值对象
     * @return 是否已处理该字段变化
     */
    @Override
    public final boolean onFieldChange(int id, Object obj, int index) {
        return false;
    }
}
