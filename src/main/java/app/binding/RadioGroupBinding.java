/*
 * Holds two radio buttons, their RadioGroup and two label views for a two-choice layout. It keeps
 * no bound variables and no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * 表示一个单选按钮组的布局绑定类。
 * 该类包含两个单选按钮及对应的标签文本。
 */
public abstract class RadioGroupBinding extends ViewDataBinding {

    /**
     * Because it is assigned in the static block rather than at declaration, this is not a
     * compile-time constant. Other classes therefore read the field at run time instead of
     * inlining 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * 第一个单选按钮。
     */
    public final RadioButton firstRadio;

    /**
     * RadioGroup 容器。
     */
    public final RadioGroup radioGroup;

    /**
     * 第二个单选按钮。
     */
    public final RadioButton secondRadio;

    /**
     * 第一个标签文本视图。
     */
    public final AppCompatTextView firstLabel;

    /**
     * 第二个标签文本视图。
     */
    public final AppCompatTextView secondLabel;

    /**
     * 构造方法：初始化单选按钮组及其标签视图的绑定对象。
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param firstRadio       第一个单选按钮
     * @param radioGroup       RadioGroup 容器
     * @param secondRadio      第二个单选按钮
     * @param firstLabel       第一个标签文本
     * @param secondLabel      第二个标签文本
     */
    public RadioGroupBinding(Object bindingComponent,
                             View root,
                             RadioButton firstRadio,
                             RadioGroup radioGroup,
                             RadioButton secondRadio,
                             AppCompatTextView firstLabel,
                             AppCompatTextView secondLabel) {
        // Zero local observable slots, because nothing here is observed.
        super(bindingComponent, root, 0);
        // The five references are final and fixed for the binding's life.
        this.firstRadio = firstRadio;
        this.radioGroup = radioGroup;
        this.secondRadio = secondRadio;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
