/*
 * Presents the create/modify food page's views with this class's own field types. The constructor
 * hands every view up to FoodLogBinding in the order it receives them, then keeps each one again
 * in a final field here. The two mutable fields, viewModel and portionAdapter, are not set by the
 * constructor and stay null until a caller assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import app.diary.FoodEntryViewModel;
import app.velsavan.PortionListAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

/** The create/modify food binding under the names its impl uses; the same views as {@link FoodLogBinding}. */
public abstract class AppConfig extends FoodLogBinding {
    public final EditText cfBrandEt;

    public final View cfCarbsDivView;

    public final EditText cfCarbsDiv;

    public final TextView cfDiv;

    public final View cfFatDiv;

    public final EditText cfFatEt;

    /**
     * A nested binding for the included icon layout; at runtime it must also be an
     * IncludedHeaderBinding, because the super call casts it to that type.
     */
    public final FoodSportIconLayoutBinding cfHeader;

    public final EditText cfKcalDiv;

    public final View cfNameDiv;

    public final EditText cfProteinEt;

    public final TextView cfNutritionTv;

    public final EditText cfPyDiv;

    public final View cfServingDiv;

    public final ConstraintLayout cfServingLayout;

    /**
     * A nested LeftXTopBarBinding for an included layout, passed up without a cast.
     */
    public final LeftXTopBarBinding cmfBot;

    public final View cmfBotServingCardBg;

    public final View cmfBotShadow;

    public final EditText cmfInputBottom;

    /**
     * A Space from androidx.legacy, which takes room in the layout but draws nothing.
     */
    public final Space cmfInputTopBg;

    public final NestedScrollView cmfScrollLayout;

    public final EditText cmfInputTop;

    public final LinearLayout fdAddBtnLayout;

    public final ImageView fdFavoriteIcon;

    public final AppCompatImageView fdPortionSelArrow;

    public final LinearLayout fdServSelBtn;

    public final TextView fdServText;

    public final Group guideGroup;

    public final LinearLayout llAdLayout;

    /**
     * Assigning portionAdapter below does not attach it to this list; that field is only stored.
     */
    public final BindableRecyclerView cfRecyclerList;

    public final CardView portionListCard;

    public final EditText cfServingSizeEt;

    public final View servingSizeClickBg;

    public final View servingUnitClickBg;

    public final EditText cfServingUnitEt;

    /**
     * Plain field: assigning it triggers no rebind, because no setter in this class reacts to it.
     */
    public FoodEntryViewModel viewModel;

    /** The portion list's adapter (variable portionAdapter). */
    public PortionListAdapter portionAdapter;

    /**
     * Arguments are passed on to the super call by position, so their order must hold; swapping
     * two views of the same type would compile and store each view under the other's name.
     */
    public AppConfig(Object bindingComponent, View root,
            EditText cfBrandEt,
            View cfCarbsDivView,
            EditText cfCarbsDiv,
            TextView cfDiv,
            View cfFatDiv,
            EditText cfFatEt,
            FoodSportIconLayoutBinding cfHeader,
            EditText cfKcalDiv,
            View cfNameDiv,
            EditText cfProteinEt,
            TextView cfNutritionTv,
            EditText cfPyDiv,
            View cfServingDiv,
            ConstraintLayout cfServingLayout,
            LeftXTopBarBinding cmfBot,
            View cmfBotServingCardBg,
            View cmfBotShadow,
            EditText cmfInputBottom,
            Space cmfInputTopBg,
            NestedScrollView cmfScrollLayout,
            EditText cmfInputTop,
            LinearLayout fdAddBtnLayout,
            ImageView fdFavoriteIcon,
            AppCompatImageView fdPortionSelArrow,
            LinearLayout fdServSelBtn,
            TextView fdServText,
            Group guideGroup,
            LinearLayout llAdLayout,
            BindableRecyclerView cfRecyclerList,
            CardView portionListCard,
            EditText cfServingSizeEt,
            View servingSizeClickBg,
            View servingUnitClickBg,
            EditText cfServingUnitEt) {
        // The cast throws ClassCastException when cfHeader is a FoodSportIconLayoutBinding but not
        // an IncludedHeaderBinding, and it does so before any field here is set.
        super(bindingComponent, root, cfBrandEt, cfCarbsDivView, cfCarbsDiv, cfDiv, cfFatDiv, cfFatEt,
                (IncludedHeaderBinding) cfHeader, cfKcalDiv, cfNameDiv, cfProteinEt, cfNutritionTv, cfPyDiv, cfServingDiv,
                cfServingLayout, cmfBot, cmfBotServingCardBg, cmfBotShadow, cmfInputBottom, cmfInputTopBg, cmfScrollLayout,
                cmfInputTop, fdAddBtnLayout, fdFavoriteIcon, fdPortionSelArrow, fdServSelBtn, fdServText, guideGroup,
                llAdLayout, cfRecyclerList, portionListCard, cfServingSizeEt, servingSizeClickBg, servingUnitClickBg,
                cfServingUnitEt);
        // Each view is stored a second time so that it can be read from this class's fields with
        // the types declared here.
        this.cfBrandEt = cfBrandEt;
        this.cfCarbsDivView = cfCarbsDivView;
        this.cfCarbsDiv = cfCarbsDiv;
        this.cfDiv = cfDiv;
        this.cfFatDiv = cfFatDiv;
        this.cfFatEt = cfFatEt;
        // Kept with its declared FoodSportIconLayoutBinding type, not the cast type used in the
        // super call.
        this.cfHeader = cfHeader;
        this.cfKcalDiv = cfKcalDiv;
        this.cfNameDiv = cfNameDiv;
        this.cfProteinEt = cfProteinEt;
        this.cfNutritionTv = cfNutritionTv;
        this.cfPyDiv = cfPyDiv;
        this.cfServingDiv = cfServingDiv;
        this.cfServingLayout = cfServingLayout;
        this.cmfBot = cmfBot;
        this.cmfBotServingCardBg = cmfBotServingCardBg;
        this.cmfBotShadow = cmfBotShadow;
        this.cmfInputBottom = cmfInputBottom;
        this.cmfInputTopBg = cmfInputTopBg;
        this.cmfScrollLayout = cmfScrollLayout;
        this.cmfInputTop = cmfInputTop;
        this.fdAddBtnLayout = fdAddBtnLayout;
        this.fdFavoriteIcon = fdFavoriteIcon;
        this.fdPortionSelArrow = fdPortionSelArrow;
        this.fdServSelBtn = fdServSelBtn;
        this.fdServText = fdServText;
        this.guideGroup = guideGroup;
        this.llAdLayout = llAdLayout;
        this.cfRecyclerList = cfRecyclerList;
        this.portionListCard = portionListCard;
        this.cfServingSizeEt = cfServingSizeEt;
        this.servingSizeClickBg = servingSizeClickBg;
        this.servingUnitClickBg = servingUnitClickBg;
        this.cfServingUnitEt = cfServingUnitEt;
    }
}
