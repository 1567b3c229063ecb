/*
 * Declares the abstract data-binding base for a calorie summary screen. It holds final references
 * to many text views, four progress bars, several layouts, a recycler list and two included-layout
 * bindings, plus two mutable binding variables. A concrete subclass locates each view and passes
 * it to the constructor, which only copies each argument into its field; nothing here reads or
 * changes a view. Parameter names and field names differ, so the constructor's assignment list is
 * the only record of which view lands in which field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.velsavan.FoodEntryList;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalCounterProgressBar;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RadiusCardView;
import ui.DiaryViewModel;

public abstract class BaseCalorieBinding extends ViewDataBinding {

    public final TextView emptyText;

    /**
     * Binding variable that nothing here assigns; it stays null until set from outside, so any
     * reader must allow for null.
     */
    public DiaryViewModel uiModel;

    public final View dividerView;

    public final TextView firstCaptionText;

    /**
     * Holds the binding of an included layout rather than a view, so the header's own views are
     * reached through that binding's fields.
     */
    public final FoodSportIconBinding headerCard;

    public final TextView secondCaptionText;

    public final BindableRecyclerView resultsList;

    public final CalCounterProgressBar progressBar;

    public final CalCounterProgressBar firstProgressBar;

    public final TextView firstValueText;

    public final CalCounterProgressBar secondProgressBar;

    public final TextView secondValueText;

    public final ConstraintLayout contentLayout;

    /**
     * Second binding variable, of a different type from uiModel; like it, this class leaves it
     * null.
     */
    public FoodEntryList viewModel;

    /**
     * Another included-layout binding, filled from the navBarView argument.
     */
    public final EmptyStateBinding navigationBar;

    /**
     * Declared as plain View, as is secondDivider, so callers need a cast for anything beyond View
     * methods.
     */
    public final View firstDivider;

    public final AppCompatImageView profileIcon;

    public final TextView nameText;

    public final TextView detailText;

    public final RadiusCardView infoCard;

    public final ConstraintLayout summaryLayout;

    public final TextView hintText;

    public final View secondDivider;

    public final AppCompatImageView arrowIcon;

    public final TextView goalText;

    public final TextView remainingText;

    public final TextView limitText;

    public final ConstraintLayout footerLayout;

    public final LinearLayout chipLayout;

    public final LinearLayout optionLayout;

    public final CalCounterProgressBar thirdProgressBar;

    public final TextView firstHintText;

    public final TextView secondHintText;

    public final TextView thirdHintText;

    public final TextView fourthHintText;

    /**
     * Takes one argument per final field in a fixed positional order that the subclass must match
     * exactly; swapping two views of the same type still compiles but binds the wrong view.
     */
    public BaseCalorieBinding(
            final Object bindingComponent,
            final View root,
            final TextView emptyTextView,
            final FoodSportIconBinding headerCardView,
            final CalCounterProgressBar energyStateCpb,
            final TextView counterCopyText,
            final TextView calorieAmountText,
            final ConstraintLayout marketingSectionLayout,
            final EmptyStateBinding navBarView,
            final AppCompatImageView headerImageIv,
            final TextView headerText1Tv,
            final TextView headerText2Tv,
            final RadiusCardView profileDetailsCardView,
            final ConstraintLayout profileDetailsLayout,

            final AppCompatImageView profileArrowIv,
            final TextView progressLimitTv,
            final TextView todayCaloriesTitle,
            final TextView todayCaloriesTv,

            final ConstraintLayout chartFooterLayout,
            final LinearLayout chartUtilsLayout,
            final BindableRecyclerView bottomMenuList,

            final TextView textView10,
            final View bottomPlaceholderView,
            final CalCounterProgressBar calorieStateCpb,
            final TextView textView8,
            final TextView calorieAmountTextTwo,
            final CalCounterProgressBar energyStateCpb2,
            final LinearLayout infoLayout,
            final CalCounterProgressBar uiModel2Cpb,
            final TextView remainingCaloriesTitle,
            final TextView remainingCaloriesTv,
            final TextView totalCaloriesTitle,
            final TextView totalCaloriesTv,
            final View dietTypeTv,
            final View dietTypeCopyTv
    ) {
        // Reserves 22 observable local-field slots for registrations made by a subclass; this
        // constructor registers nothing itself.
        super(bindingComponent, root, 22);
        this.emptyText = emptyTextView;
        this.headerCard = headerCardView;
        // The names do not line up, so this list is the only mapping: for example energyStateCpb
        // becomes progressBar while calorieStateCpb becomes firstProgressBar.
        this.progressBar = energyStateCpb;
        this.firstValueText = counterCopyText;
        this.secondValueText = calorieAmountText;
        this.contentLayout = marketingSectionLayout;
        this.navigationBar = navBarView;
        this.profileIcon = headerImageIv;
        this.nameText = headerText1Tv;
        this.detailText = headerText2Tv;
        this.infoCard = profileDetailsCardView;
        this.summaryLayout = profileDetailsLayout;
        this.arrowIcon = profileArrowIv;
        // goalText and remainingText take the todayCalories pair, while limitText takes
        // progressLimitTv, which comes earlier in the parameter list.
        this.goalText = todayCaloriesTitle;
        this.remainingText = todayCaloriesTv;
        this.limitText = progressLimitTv;
        this.footerLayout = chartFooterLayout;
        this.chipLayout = chartUtilsLayout;
        this.resultsList = bottomMenuList;
        this.hintText = textView10;
        this.dividerView = bottomPlaceholderView;
        this.firstProgressBar = calorieStateCpb;
        this.firstCaptionText = textView8;
        this.secondCaptionText = calorieAmountTextTwo;
        this.secondProgressBar = energyStateCpb2;
        this.optionLayout = infoLayout;
        this.thirdProgressBar = uiModel2Cpb;
        this.firstHintText = remainingCaloriesTitle;
        this.secondHintText = remainingCaloriesTv;
        this.thirdHintText = totalCaloriesTitle;
        this.fourthHintText = totalCaloriesTv;
        this.firstDivider = dietTypeTv;
        this.secondDivider = dietTypeCopyTv;
    }
}
