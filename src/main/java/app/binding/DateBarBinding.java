/*
 * Binds a date-bar layout whose list shows the items of a RefreshViewModel's results LiveData
 * through a DailyCardAdapter. setVariable and setHeaderData store the two inputs and set bits in
 * dirtyFlags, the LiveData observer sets another bit through onFieldChange, and invalidateAll sets
 * one bit that covers everything. executeBindings takes and clears the flags under the object
 * lock. When a list bit is set it re-registers and reads the LiveData, re-installs the adapter
 * when needed, and then hands the list to the RecyclerView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.MutableLiveData;

import app.dailysummary.DailyCardAdapter;
import app.diary.RefreshViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import java.util.List;

/**
 * 日期栏布局的绑定类。
 * 包含上一天、下一天两个按钮和一个列表控件。
 */
public final class DateBarBinding extends RecyclerSearchBinding {

    /** 存储 ViewId 与绑定数组下标的映射关系 */
    public static final SparseIntArray viewIdMap;

    /**
     * 初始化 ViewId 映射表。
     */
    static {
        // Slot indices for views found by id. Slot 0 (the root) and slot 1 (the list) are absent
        // here, so mapBindings fills them from the layout's binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_space, 2);
        viewIdMap.put(R.id.title_bar_bg_view, 3);
        viewIdMap.put(R.id.title_tv, 4);
        viewIdMap.put(R.id.iv_next_day, 5);   // 下一天按钮
        viewIdMap.put(R.id.iv_previous_day, 6); // 上一天按钮
        viewIdMap.put(R.id.popup_window_bg_view, 7);
    }

    /// 脏标记位，用于标记需要更新的绑定数据
    public long dirtyFlags = -1L;

    /**
     * 构造方法：初始化布局绑定对象。
     *
     * @param bindingComponent 绑定组件
     * @param root            布局根视图
     */
    public DateBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private DateBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageView) bindings[5],  // 下一天按钮
                (AppCompatImageView) bindings[6],  // 上一天按钮
                (BindableRecyclerView) bindings[1],
                (View) bindings[7],
                (Space) bindings[2],
                (View) bindings[3],
                (AppCompatTextView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Both tagged views get their tags cleared once they are mapped.
        this.recyclerView.setTag(null);

        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value with bit 8, which schedules a first full bind.
        invalidateAll();
    }

    /**
     * 设置布局中的变量值。
     *
     * @param variableId   变量 ID
     * @param variableValue    变量的值
     * @return 若设置成功返回 true，否则返回 false
     */
    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Bit meanings: 1 means the results LiveData changed, 2 means the list view model was set,
        // 4 means the adapter was set, and 8 means a full refresh.
        if (29 == variableId) {
            this.listViewModel = (RefreshViewModel) variableValue;
            // This lock pairs with the read-and-clear in executeBindings, so no bit is lost
            // between them.
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else if (17 == variableId) {
            setHeaderData((DailyCardAdapter) variableValue);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 设置头部数据。
     *
     * @param adapter DailyCardAdapter 实例
     */
    public final void setHeaderData(DailyCardAdapter adapter) {
        this.viewModel = adapter;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * 执行布局数据绑定。
     */
    @Override
    public final void executeBindings() {
        // Bits set after this snapshot stay in dirtyFlags for the next pass.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RefreshViewModel refreshVm = this.listViewModel;
        DailyCardAdapter adapter = this.viewModel;
        // Mask 11 is 1|2|8. A LiveData change, a new view model or a full refresh re-reads the
        // list. Setting only the adapter (bit 4) leaves the list untouched.
        long listLiveDataHolder = flags & 11L;
        List listValue = null;

        if (listLiveDataHolder != 0L) {
            MutableLiveData<List<DailyCardAdapter.ItemHolder>> results = null;
            if (refreshVm != null) {
                results = refreshVm.results;
            }
            // Takes observer slot 0 and drops any LiveData watched there before. A null view model
            // leaves nothing observed, and the list gets null.
            this.updateLiveDataRegistration(0, results);
            if (results != null) {
                listValue = results.getValue();
            }
        }

        // 绑定适配器到 RecyclerView
        if ((flags & 12L) != 0L) {
            // Mask 12 is 4|8, so the adapter is re-set on a new adapter or a full refresh, and
            // always before setViewData below.
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
        }

        // 设置 RecyclerView 的新数据
        if (listLiveDataHolder != 0L) {
            this.recyclerView.setViewData(listValue);
        }
    }

    /**
     * 当字段发生变化时触发的回调。
     *
     * @param localFieldId    字段 ID
     * @param fieldId         索引位置
     * @param object          值对象
     * @return 是否已处理该字段变化
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the results LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData<List<DailyCardAdapter.ItemHolder>> liveData = (MutableLiveData<List<DailyCardAdapter.ItemHolder>>) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true after setting bit 1 lets the base class schedule a rebind that
                // re-reads only the list.
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
            // The value is assigned, not ORed, because bit 8 alone falls inside both masks.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
