package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public abstract class CalorieSelectBinding2 extends ViewDataBinding {

    public final TextView tvTitle;
    public final AppCompatTextView tvCalorie;
    /**
     * ivConfirm, topBg, bottomBg and the four add views are typed only as View, so a mixed-up
     * argument among them still compiles.
     */
    public final View ivConfirm;
    public final View topBg;
    public final ImageView ivBind;
    public final RulerView rvCalorieUnit;
    public final View bottomBg;
    /**
     * Holds a HorizontalProgressBinding rather than a view.
     */
    public final HorizontalProgressBinding includeProgress;
    public final TextView tvMin;
    public final TextView tvMaxProgress;
    public final TextView tvUsed;
    public final TextView tvEaten;
    public final CalorieSelectUnitView calsUnitSelect;
    public final View eaggsAddLeftIv;
    public final View eaggsAddRightIv;
    public final View potatoAddLeftIv;
    public final View potatoAddRightIv;

    /**
     * Seventeen values bind by position after the root, so callers must keep exactly this order;
     * swapping two of the same type fills the wrong fields.
     */
    public CalorieSelectBinding2(Object _bindingComponent, View _root, TextView _tvTitle, AppCompatTextView _tvCalorie, View _ivConfirm, View _topBg, ImageView _ivBind,
                                 RulerView _rvCalorieUnit, View _bottomBg, HorizontalProgressBinding _includeProgress, TextView _tvMin,
                                 TextView _tvMaxProgress, TextView _tvUsed, TextView _tvEaten, CalorieSelectUnitView _calsUnitSelect,
                                 View _eaggsAddLeftIv, View _eaggsAddRightIv, View _potatoAddLeftIv, View _potatoAddRightIv) {
        super(_bindingComponent, _root, 1);
        this.tvTitle = _tvTitle;
        this.tvCalorie = _tvCalorie;
        this.ivConfirm = _ivConfirm;
        this.topBg = _topBg;
        this.ivBind = _ivBind;
        this.rvCalorieUnit = _rvCalorieUnit;
        this.bottomBg = _bottomBg;
        this.includeProgress = _includeProgress;
        this.tvMin = _tvMin;
        this.tvMaxProgress = _tvMaxProgress;
        this.tvUsed = _tvUsed;
        this.tvEaten = _tvEaten;
        this.calsUnitSelect = _calsUnitSelect;
        this.eaggsAddLeftIv = _eaggsAddLeftIv;
        this.eaggsAddRightIv = _eaggsAddRightIv;
        this.potatoAddLeftIv = _potatoAddLeftIv;
        this.potatoAddRightIv = _potatoAddRightIv;
    }
}
