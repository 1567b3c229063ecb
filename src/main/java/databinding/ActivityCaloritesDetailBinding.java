/*
 * Holds the views of the calorie detail screen as final fields for the generated binding subclass
 * to fill. That subclass passes each view in, and this constructor assigns them once, so none
 * changes after construction. headerCard and navigationBar are the bindings of included layouts,
 * not plain views.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import app.binding.IconTextBinding;
import app.binding.TextInputBinding;

/** The binding of activity_calorites_detail: a day's eaten and burned calories, their totals and the list. */
public abstract class ActivityCaloritesDetailBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final AppCompatTextView budgetButton;
    public final LinearLayout chipLayout;
    public final ConstraintLayout contentLayout;
    /**
     * The "first" and "second" groups each hold a caption, a value and a hint text for one of the
     * screen's two figures.
     */
    public final AppCompatTextView firstCaptionText;
    public final AppCompatTextView firstHintText;
    public final AppCompatTextView firstValueText;
    public final AppCompatTextView secondCaptionText;
    public final AppCompatTextView secondHintText;
    public final AppCompatTextView secondValueText;
    public final AppCompatTextView goalText;
    /**
     * These two fields are nested bindings, so their own views are reached through them.
     */
    public final IconTextBinding headerCard;
    public final TextInputBinding navigationBar;
    public final AppCompatImageView profileIcon;
    public final AppCompatTextView remainingText;
    public final RecyclerView resultList;
    public final ConstraintLayout summaryLayout;
    /**
     * The swipe container comes from the daimajia SwipeLayout library rather than from the
     * platform widgets.
     */
    public final SwipeLayout swipeLayout;

    public ActivityCaloritesDetailBinding(Object bindingComponent, View root, FrameLayout adContainer,
            AppCompatTextView budgetButton, LinearLayout chipLayout, ConstraintLayout contentLayout,
            AppCompatTextView firstCaptionText, AppCompatTextView firstHintText, AppCompatTextView firstValueText,
            AppCompatTextView secondCaptionText, AppCompatTextView secondHintText, AppCompatTextView secondValueText,
            AppCompatTextView goalText, IconTextBinding headerCard, TextInputBinding navigationBar,
            AppCompatImageView profileIcon, AppCompatTextView remainingText, RecyclerView resultList,
            ConstraintLayout summaryLayout, SwipeLayout swipeLayout) {
        // The third argument of ViewDataBinding's constructor is the number of observable local
        // fields the binding watches, which is 4 here.
        super(bindingComponent, root, 4);
        this.adContainer = adContainer;
        this.budgetButton = budgetButton;
        this.chipLayout = chipLayout;
        this.contentLayout = contentLayout;
        this.firstCaptionText = firstCaptionText;
        this.firstHintText = firstHintText;
        this.firstValueText = firstValueText;
        this.secondCaptionText = secondCaptionText;
        this.secondHintText = secondHintText;
        this.secondValueText = secondValueText;
        this.goalText = goalText;
        this.headerCard = headerCard;
        this.navigationBar = navigationBar;
        this.profileIcon = profileIcon;
        this.remainingText = remainingText;
        this.resultList = resultList;
        this.summaryLayout = summaryLayout;
        this.swipeLayout = swipeLayout;
    }
}
