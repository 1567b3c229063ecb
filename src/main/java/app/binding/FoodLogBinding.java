/*
 * Holds every view reference for a food-entry layout with many text inputs, dividers, a list, a
 * card and two included bindings, plus a PortionListAdapter and a FoodEntryViewModel as bound
 * variables. The constructor stores each view once under its primary name and then again under a
 * second set of names, so two fields can refer to one view object. No binding logic lives here;
 * subclasses pass the views and drive updates.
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
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import app.velsavan.PortionListAdapter;
import app.diary.FoodEntryViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

/**
 * 食物记录页面的布局绑定类。
 */
public abstract class FoodLogBinding extends ViewDataBinding {

    public final EditText nameInput;

    public final View nameDivider;

    public final EditText noteInput;

    public final TextView titleText;

    public final View titleDivider;

    public final EditText searchInput;

    /**
     * 引入的子布局绑定。
     */
    public final IncludedHeaderBinding headerBar;

    public final EditText amountInput;

    public final View amountDivider;

    public final EditText unitInput;

    public final TextView unitText;

    public final EditText valueInput;

    public final View valueDivider;

    /**
     * 引入的子布局绑定。
     */
    public final FoodSportIconBinding summaryPanel;

    public final ConstraintLayout rootLayout;

    public final View topDivider;

    public final View bottomDivider;

    public final EditText commentInput;

    public final Space spacer;

    public final NestedScrollView scrollView;

    public final EditText weightInput;

    public final LinearLayout infoLayout;

    public final ImageView iconView;

    public final AppCompatImageView avatarView;

    public final LinearLayout actionLayout;

    public final TextView footerText;

    public final Group contentGroup;

    /**
     * Also exposed as bannerContainer.
     */
    public final LinearLayout listContainer;

    public final BindableRecyclerView recyclerList;

    public final CardView cardView;

    public final EditText editInput;

    public final View separatorTop;

    public final View separatorBottom;

    public final EditText lastInput;

    /** The names CreateModifyFoodActivity and its listeners read the same views by. */
    public final LinearLayout bannerContainer;
    /**
     * Same object as avatarView.
     */
    public final AppCompatImageView arrowIcon;
    /**
     * Same object as commentInput.
     */
    public final EditText ingredientSummary;
    /**
     * Same object as topDivider.
     */
    public final View inputPanel;
    /**
     * Same object as contentGroup.
     */
    public final Group detailGroup;
    /**
     * Same binding as headerBar.
     */
    public final IncludedHeaderBinding iconPicker;
    /**
     * Root view of headerBar.
     */
    public final View boxContainer;
    /**
     * Same object as editInput.
     */
    public final EditText resultCount;
    /**
     * Same object as amountInput.
     */
    public final EditText sourceText;
    /**
     * Same object as noteInput.
     */
    public final EditText summaryText;
    /**
     * Same object as searchInput, which is an EditText.
     */
    public final EditText shareButton;
    /**
     * Same object as valueInput.
     */
    public final EditText detailInput;
    /**
     * Same object as unitInput.
     */
    public final EditText servingsInput;

    /**
     * 构造方法：初始化所有视图绑定对象。
     *
     * @param _bindingComponent 绑定组件
     * @param _root             根视图
     */
    public FoodLogBinding(Object _bindingComponent,
                          View _root,
                          EditText nameInput,
                          View nameDivider,
                          EditText noteInput,
                          TextView titleText,
                          View titleDivider,
                          EditText searchInput,
                          IncludedHeaderBinding headerBar,
                          EditText amountInput,
                          View amountDivider,
                          EditText unitInput,
                          TextView unitText,
                          EditText valueInput,
                          View valueDivider,
                          ConstraintLayout rootLayout,
                          FoodSportIconBinding summaryPanel,
                          View topDivider,
                          View bottomDivider,
                          EditText commentInput,
                          Space spacer,
                          NestedScrollView scrollView,
                          EditText weightInput,
                          LinearLayout infoLayout,
                          ImageView iconView,
                          AppCompatImageView avatarView,
                          LinearLayout actionLayout,
                          TextView footerText,
                          Group contentGroup,
                          LinearLayout listContainer,
                          BindableRecyclerView recyclerList,
                          CardView cardView,
                          EditText editInput,
                          View separatorTop,
                          View separatorBottom,
                          EditText lastInput) {
        // Reserves 30 local observable slots for subclass registrations.
        super(_bindingComponent, _root, 30);
        this.nameInput = nameInput;
        this.nameDivider = nameDivider;
        this.noteInput = noteInput;
        this.titleText = titleText;
        this.titleDivider = titleDivider;
        this.searchInput = searchInput;
        this.headerBar = headerBar;
        this.amountInput = amountInput;
        this.amountDivider = amountDivider;
        this.unitInput = unitInput;
        this.unitText = unitText;
        this.valueInput = valueInput;
        this.valueDivider = valueDivider;
        // The parameters put rootLayout before summaryPanel, the reverse of the field order, so
        // callers must follow the parameter list and not the field list.
        this.rootLayout = rootLayout;
        this.summaryPanel = summaryPanel;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.commentInput = commentInput;
        this.spacer = spacer;
        this.scrollView = scrollView;
        this.weightInput = weightInput;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.actionLayout = actionLayout;
        this.footerText = footerText;
        this.contentGroup = contentGroup;
        this.listContainer = listContainer;
        this.recyclerList = recyclerList;
        this.cardView = cardView;
        this.editInput = editInput;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.lastInput = lastInput;
        // These names add no views. Each one is final and holds the same object as a field
        // assigned above, so work done through either name reaches the same view.
        this.bannerContainer = listContainer;
        this.arrowIcon = avatarView;
        this.ingredientSummary = commentInput;
        this.inputPanel = topDivider;
        this.detailGroup = contentGroup;
        this.iconPicker = headerBar;
        // This is the only derived alias: it is the included header's root view, so a null
        // headerBar throws here.
        this.boxContainer = headerBar.getRoot();
        this.resultCount = editInput;
        this.sourceText = amountInput;
        this.summaryText = noteInput;
        this.shareButton = searchInput;
        this.detailInput = valueInput;
        // Every final field is assigned once this line runs; viewModel and actionHandler stay null
        // until something sets them.
        this.servingsInput = unitInput;
    }

    /** 绑定的 PortionListAdapter 变量。 */
    public PortionListAdapter viewModel;

    /** 绑定的 FoodEntryViewModel 变量。 */
    public FoodEntryViewModel actionHandler;
}
