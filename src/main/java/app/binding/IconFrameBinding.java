/*
 * Binds a framed food icon to a LogOptions value. The icon image is loaded from label and hidden
 * when priority is true, and the frame gets a check background only when the icon is shown and
 * visible is true. setVariable stores the value and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears these bits under the lock, then computes and applies every view
 * property in one pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.LogOptions;
import app.util.DrawableUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;

/**
 * 表示带图标的帧布局绑定类。
 * 该类用于展示 FrameLayout 容器及其内部的图标图像，并支持背景状态切换与图标控制。
 */
public final class IconFrameBinding extends LottieBaseBinding {

    public long dirtyFlags = -1L;

    /**
     * 构造方法：初始化布局绑定对象。
     *
     * @param bindingComponent 绑定组件
     * @param root             布局根视图
     */
    public IconFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: the root frame (slot 0) and the image (slot 1) both come from
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private IconFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 根 FrameLayout 容器
        super(bindingComponent, root, (FrameLayout) bindings[0]);

        ((FrameLayout) this.lottieView).setTag(null);

        // 初始化内部展示图标的 ImageView
        this.iconImage = (AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);

        // 设置数据绑定标记
        root.setTag(R.id.dataBinding, this);
        // Sets bit 2 in place of the -1 start value, so the first pass binds everything.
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
        boolean handled = false;
        // Any id other than 14 is left unhandled and returns false. The value must be a
        // LogOptions, or the cast throws.
        if (14 == variableId) {
            this.extraData = (LogOptions) variableValue;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(14);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    /**
     * 执行布局数据绑定。
     */
    @Override
    public final void executeBindings() {
        long prevDirty;
        synchronized (this) {
            prevDirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // A null value still binds: the url is null, the icon is visible and the background is
        // empty_bg.
        LogOptions logOptions = (LogOptions) extraData;
        String imageUrl = null;
        boolean isDefaultImage = false;
        int imageVisibility = 0;
        Drawable backgroundDrawable = null;
        boolean useCheckIcon = false;

        // 读取图标地址与图标隐藏状态
        if ((prevDirty & 3L) != 0L) {
            boolean isValidImage = false;
            if (logOptions != null) {
                imageUrl = logOptions.label; // 图标地址
                isValidImage = logOptions.priority; // 为 true 时隐藏图标
            }

            if ((prevDirty & 3L) != 0L) {
                // These extra bits live only in the local copy; of them, only 32 is read below.
                prevDirty |= isValidImage ? 128L : 64L;
            }

            isDefaultImage = !isValidImage;
            imageVisibility = isValidImage ? View.INVISIBLE : View.VISIBLE;

            if ((prevDirty & 3L) != 0L) {
                // Bit 32 marks the shown-icon case, and only then is visible read.
                prevDirty |= isDefaultImage ? 32L : 16L;
            }
        }

        boolean showCheckIcon = false;
        if ((prevDirty & 32L) != 0L && logOptions != null) {
            showCheckIcon = logOptions.visible;
        }

        // 设置图标背景与显示状态
        if ((prevDirty & 3L) != 0L) {
            // Example: priority false with visible true gives VISIBLE and
            // create_food_check_icon_bg. Priority true gives INVISIBLE and empty_bg, whatever
            // visible holds.
            useCheckIcon = isDefaultImage && showCheckIcon;

            if ((prevDirty & 3L) != 0L) {
                prevDirty |= useCheckIcon ? 8L : 4L;
            }

            // 设置容器背景图标
            backgroundDrawable = DrawableUtils.getDrawable(
                    this.lottieView.getContext(),
                    useCheckIcon ? R.drawable.create_food_check_icon_bg : R.drawable.empty_bg
            );
        }

        // 应用所有绑定效果
        if ((prevDirty & 3L) != 0L) {
            ((FrameLayout) this.lottieView).setBackground(backgroundDrawable);
            this.iconImage.setVisibility(imageVisibility);
            // A null label still passes the ic_food_def_img resource along.
            BindingAdaptersKt.loadImage(this.iconImage, imageUrl, R.drawable.ic_food_def_img);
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
            // Bit 2 alone falls within mask 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * 当字段发生变化时触发的回调。
     *
     * @param fieldId      字段 ID
     * @param fieldValue   索引位置
     * @param objectValue       值对象
     * @return 是否已处理该字段变化
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object objectValue, int fieldValue) {
        // Nothing here registers an observable, so no field change is handled.
        return false;
    }

    /** 图标展示区域。 */
    public final AppCompatImageView iconImage;
}
