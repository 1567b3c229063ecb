/*
 * Binds a retry-button row to a FoodPresenter and picks one of two sizing styles from its expanded
 * flag. setVariable stores the presenter and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears both bits under the lock, computes pixel sizes and a
 * background, and applies them to the root container and the spacer.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import adapters.DimensionBindingAdapter;
import app.config.FoodPresenter;
import app.util.DrawableUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;

/**
 * 表示带重试按钮的布局绑定类。
 * 根据 FoodPresenter 的数据动态调整 UI 样式。
 */
public final class RetryButtonBinding extends TextItemBinding2 {

    /** 存储 ViewId 与绑定数组下标的映射关系 */
    public static final SparseIntArray viewIdMap;

    /**
     * 初始化 ViewId 映射表。
     */
    static {
        viewIdMap = new SparseIntArray();
        // Only the button has an id; the container (slot 0) and spacer (slot 1) come from binding
        // tags.
        int i = R.id.fs_list_retry_btn;
        viewIdMap.put(i, 2);
    }

    /** 脏标记位，用于标记需要更新的绑定数据 */
    public long dirtyFlags = -1L;

    /**
     * 构造方法：初始化布局绑定对象。
     *
     * @param bindingComponent 绑定组件
     * @param view            布局根视图
     */
    public RetryButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: container, spacer and button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private RetryButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The button at index 2 goes to the superclass; the other two are kept here.
        super(bindingComponent, view, (AppCompatTextView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.spacer = (Space) bindings[1];
        this.spacer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 设置布局中的变量值。
     *
     * @param parentId   变量 ID
     * @param resId     变量的值
     * @return 若设置成功返回 true，否则返回 false
     */
    @Override
    public final boolean setVariable(int parentId, Object resId) {
        // Any id but 14 is refused, and a value that is not a FoodPresenter fails the cast.
        if (14 != parentId) {
            return false;
        }
        this.viewModel = (FoodPresenter) resId;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
        return true;
    }

    /**
     * 执行布局数据绑定。
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Drawable bg = null;
        FoodPresenter presenter = this.viewModel;
        float containerHeight = 0f;
        float containerWidth = 0f;
        float spacerWidth = 0f;

        // 根据 presenter.expanded 值动态设置 UI 参数
        if ((flags & 3L) != 0L) {
            // A null presenter counts as expanded false.
            boolean isCompact = false;
            if (presenter != null) {
                isCompact = presenter.expanded;
            }

            if ((flags & 3L) != 0L) {
                if (isCompact) {
                    // These bits go into the local copy only and are not read again.
                    flags |= 8L | 32L | 128L | 512L;
                } else {
                    flags |= 4L | 16L | 64L | 256L;
                }
            }

            // getDimension returns pixels. Example: expanded true gives dp_0, dp_400 and dp_18
            // with no background; false gives dp_130, dp_460 and dp_28 with the white_bg_8_corner
            // drawable.
            containerHeight = this.container.getResources().getDimension(isCompact ? R.dimen.dp_0 : R.dimen.dp_130);
            containerWidth = this.container.getResources().getDimension(isCompact ? R.dimen.dp_400 : R.dimen.dp_460);
            spacerWidth = this.spacer.getResources().getDimension(isCompact ? R.dimen.dp_18 : R.dimen.dp_28);

            if (!isCompact) {
                bg = DrawableUtils.getDrawable(
                        this.container.getContext(),
                        R.drawable.white_bg_8_corner
                );
            }
        }

        // 应用所有绑定效果
        if ((flags & 3L) != 0L) {
            // A null bg clears any background that an earlier false pass set.
            this.container.setBackground(bg);
            DimensionBindingAdapter.applyDimension(this.container, containerHeight);
            // The dp_400 or dp_460 value is passed to setViewHeight on the container.
            BindingAdaptersKt.setViewHeight(this.container, containerWidth);
            BindingAdaptersKt.setViewHeight(this.spacer, spacerWidth);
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
            return this.dirtyFlags != 0;
        }
    }

    /**
     * 重置脏标记，强制刷新所有绑定数据。
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone falls within mask 3, so every property is applied again.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * 当字段发生变化时触发的回调。
     *
     * @param field       字段 ID
     * @param index       索引位置
     * @param value      值对象
     * @return 是否已处理该字段变化
     */
    @Override
    public final boolean onFieldChange(int field, Object value, int index) {
        // Nothing here registers an observable.
        return false;
    }

    /** 根 LinearLayout 容器 */
    public final LinearLayout container;

    /** 占位视图，用于调整 UI 布局中的间距 */
    public final Space spacer;
}
