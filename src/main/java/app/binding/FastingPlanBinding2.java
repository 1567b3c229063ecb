/*
 * Holds the view references for a layout with a fasting progress circle, a record list and an
 * included status panel, plus two bound variables: a StepDetailAdapter and a StepDetailVm. It does
 * no binding work itself, so subclasses supply the views and drive updates.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.stepdetail.StepDetailAdapter;
import app.stepdetail.StepDetailVm;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FastingPlanProgressCircleView;

/**
 * 包含斋戒计划进度圆环的布局绑定类。
 */
public abstract class FastingPlanBinding2 extends ViewDataBinding {

    /**
     * 绑定的 StepDetailAdapter 变量
     */
    public StepDetailAdapter navigator;

    /**
     * 绑定的 StepDetailVm 变量
     */
    public StepDetailVm coordinator;

    /**
     * The fields follow the constructor's parameter order, which subclasses must match when
     * passing views.
     */
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final TextView dateText;

    public final AppCompatImageView iconView;

    public final TextView statusText;

    public final TextView valueText;

    /**
     * 圆形进度条视图
     */
    public final FastingPlanProgressCircleView progressCircle;

    public final ConstraintLayout contentLayout;

    public final TextView captionText;

    /**
     * 引入的子布局绑定
     */
    public final FoodSportIconBinding statusPanel;

    public final BindableRecyclerView recordList;

    public final View dividerView;

    /**
     * 构造方法，初始化所有视图绑定对象。
     *
     * @param _bindingComponent 绑定组件
     * @param _root             根视图
     */
    public FastingPlanBinding2(Object _bindingComponent,
                               View _root,
                               AppCompatTextView titleText,
                               AppCompatTextView subtitleText,
                               TextView dateText,
                               AppCompatImageView iconView,
                               TextView statusText,
                               TextView valueText,
                               FastingPlanProgressCircleView progressCircle,
                               ConstraintLayout contentLayout,
                               TextView captionText,
                               FoodSportIconBinding statusPanel,
                               BindableRecyclerView recordList,
                               View dividerView) {
        // Reserves 8 local observable slots for a subclass's registrations.
        super(_bindingComponent, _root, 8);
        // Every view field is final and set only here, so the references stay fixed for the
        // binding's life. A null argument stays null.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.iconView = iconView;
        this.statusText = statusText;
        this.valueText = valueText;
        this.progressCircle = progressCircle;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        // This is a nested binding object rather than a view; its views sit under its own root.
        this.statusPanel = statusPanel;
        this.recordList = recordList;
        this.dividerView = dividerView;
    }
}
