package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 用于绑定两个分隔线视图的布局绑定类。
 */
public abstract class DividerPairBinding extends ViewDataBinding {

    /**
     * 第一个分隔线视图。
     */
    public final View leftDivider;

    /**
     * 第二个分隔线视图。
     */
    public final View rightDivider;

    /**
     * 构造方法：初始化两个分隔线视图的绑定对象。
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param leftDivider      第一个分隔线视图
     * @param rightDivider     第二个分隔线视图
     */
    public DividerPairBinding(Object bindingComponent,
                              View root,
                              View leftDivider,
                              View rightDivider) {
        // Both views are stored exactly as passed. They share the type View, so passing them in
        // the opposite order compiles silently.
        super(bindingComponent, root, 0);
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }
}
