package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.stepdata.DayGroup;

/**
 * 表示包含进度条和文本标签的布局绑定类。
 */
public abstract class ProgressTextBinding extends ViewDataBinding {

    /**
     * 文本标签视图。
     */
    public final TextView labelText;

    /**
     * 进度条视图。
     */
    public final ProgressBar progressBar;

    /**
     * 绑定的 DayGroup 变量。
     */
    public DayGroup mealInfo;

    /**
     * 构造方法：初始化进度条与文本标签的绑定对象。
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param labelText        文本标签视图
     * @param progressBar      进度条视图
     */
    public ProgressTextBinding(Object bindingComponent,
                               View root,
                               TextView labelText,
                               ProgressBar progressBar) {
        // mealInfo is not a constructor argument and not final. It stays null until assigned,
        // while the two views are fixed here.
        super(bindingComponent, root, 0);
        this.labelText = labelText;
        this.progressBar = progressBar;
    }
}
