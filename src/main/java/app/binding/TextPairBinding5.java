/*
 * Holds two text views for a two-line layout, with no bound variables and no binding logic.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * 表示一个包含两个文本视图的布局绑定类。
 */
public abstract class TextPairBinding5 extends ViewDataBinding {

    /**
     * 第一个文本视图。
     */
    public final AppCompatTextView titleText;

    /**
     * 第二个文本视图。
     */
    public final AppCompatTextView subtitleText;

    /**
     * 构造方法：初始化两个文本视图的绑定对象。
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param titleText        第一个文本视图
     * @param subtitleText     第二个文本视图
     */
    public TextPairBinding5(
            Object bindingComponent,
            View root,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText
    ) {
        // No local observable slots are reserved, since nothing is observed.
        super(bindingComponent, root, 0);
        // Both references are final and fixed at construction.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
