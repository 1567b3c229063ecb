/*
 * Holds the views of the daily calorie card as final fields. The constructor passes the same
 * eighteen views to WeightBinding in the same order and then stores them again here, so each view
 * is reachable under both classes' field names. Nothing is bound or tagged at this level; a
 * subclass does the mapping and binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.PieViewNoGap;

/** The personal plan's daily calorie card; the dashboard reads the same views under WeightBinding's names (same order). */
public abstract class PieChartBinding extends WeightBinding {
    public final TextView basalMetabolicTv;

    public final AppCompatImageView basalOpenIv;

    public final View calCarbsDot;

    public final TextView calCarbsPercent;

    public final View calFatDot;

    public final TextView calFatPercent;

    public final TextView calNumTv;

    public final PieViewNoGap calPieView;

    public final View calProteinDot;

    public final TextView calProteinPercent;

    /**
     * A ConstraintLayout Group: setting its visibility shows or hides every view it references in
     * one call.
     */
    public final Group groupMetabolicBottomInfo;

    public final View lineView;

    public final TextView metabolcBottomBirthdayTv;

    public final TextView metabolcBottomGenderTv;

    public final TextView metabolcBottomHeightTv;

    public final TextView metabolcBottomWeightTv;

    public final AppCompatTextView tvMetabolicValueTip;

    public final View viewMetabolicBottomInfoBg;

    public PieChartBinding(Object bindingComponent, View root,
            TextView basalMetabolicTv,
            AppCompatImageView basalOpenIv,
            View calCarbsDot,
            TextView calCarbsPercent,
            View calFatDot,
            TextView calFatPercent,
            TextView calNumTv,
            PieViewNoGap calPieView,
            View calProteinDot,
            TextView calProteinPercent,
            Group groupMetabolicBottomInfo,
            View lineView,
            TextView metabolcBottomBirthdayTv,
            TextView metabolcBottomGenderTv,
            TextView metabolcBottomHeightTv,
            TextView metabolcBottomWeightTv,
            AppCompatTextView tvMetabolicValueTip,
            View viewMetabolicBottomInfoBg) {
        // The order must match WeightBinding's parameter list; many of these views share a type,
        // so a swap would still compile and silently file a view under the wrong name.
        super(bindingComponent, root, basalMetabolicTv, basalOpenIv, calCarbsDot, calCarbsPercent, calFatDot,
                calFatPercent, calNumTv, calPieView, calProteinDot, calProteinPercent, groupMetabolicBottomInfo, lineView,
                metabolcBottomBirthdayTv, metabolcBottomGenderTv, metabolcBottomHeightTv, metabolcBottomWeightTv,
                tvMetabolicValueTip, viewMetabolicBottomInfoBg);
        // These fields are assigned only after super returns, so they are still null while the
        // parent constructor runs.
        this.basalMetabolicTv = basalMetabolicTv;
        this.basalOpenIv = basalOpenIv;
        this.calCarbsDot = calCarbsDot;
        this.calCarbsPercent = calCarbsPercent;
        this.calFatDot = calFatDot;
        this.calFatPercent = calFatPercent;
        this.calNumTv = calNumTv;
        this.calPieView = calPieView;
        this.calProteinDot = calProteinDot;
        this.calProteinPercent = calProteinPercent;
        this.groupMetabolicBottomInfo = groupMetabolicBottomInfo;
        this.lineView = lineView;
        this.metabolcBottomBirthdayTv = metabolcBottomBirthdayTv;
        this.metabolcBottomGenderTv = metabolcBottomGenderTv;
        this.metabolcBottomHeightTv = metabolcBottomHeightTv;
        this.metabolcBottomWeightTv = metabolcBottomWeightTv;
        this.tvMetabolicValueTip = tvMetabolicValueTip;
        this.viewMetabolicBottomInfoBg = viewMetabolicBottomInfoBg;
    }
}
