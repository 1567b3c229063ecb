package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SwitchButton;

/**
 * SwitchButton 控件的布局绑定类。
 */
public abstract class SwitchButtonBinding extends ViewDataBinding {

    /**
     * 自定义的开关按钮控件。
     */
    public final SwitchButton toggleSwitch;

    /**
     * 构造方法：初始化 SwitchButton 的绑定对象。
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param toggleSwitch     自定义的开关按钮控件
     */
    public SwitchButtonBinding(Object bindingComponent,
                               View root,
                               SwitchButton toggleSwitch) {
        // The single view is kept exactly as passed and can never be reassigned. Its field is
        // final and set only here.
        super(bindingComponent, root, 0);
        this.toggleSwitch = toggleSwitch;
    }
}
