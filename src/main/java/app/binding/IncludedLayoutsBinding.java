/*
 * Holds four included BottomButtonBinding items, a card, a description text and a background view,
 * all set once by the constructor, plus a BudgetViewModel field that the constructor leaves null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import app.calorie.summary.BudgetViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class IncludedLayoutsBinding extends ViewDataBinding {
    public final BottomButtonBinding activityItemFour;

    public final BottomButtonBinding activityItemOne;

    public final BottomButtonBinding activityItemThree;

    public final BottomButtonBinding activityItemTwo;

    public final MaterialCardView cardView;

    public final TextView descriptionText;

    public final View vActivityBg;

    public BudgetViewModel mViewModel;

    public IncludedLayoutsBinding(Object bindingComponent, View root,
            BottomButtonBinding activityItemFour,
            BottomButtonBinding activityItemOne,
            BottomButtonBinding activityItemThree,
            BottomButtonBinding activityItemTwo,
            MaterialCardView cardView,
            TextView descriptionText,
            View vActivityBg) {
        // Four local field slots are reserved for observed objects; because this class is
        // abstract, the subclass's onFieldChange handles them.
        super(bindingComponent, root, 4);
        this.activityItemFour = activityItemFour;
        this.activityItemOne = activityItemOne;
        this.activityItemThree = activityItemThree;
        this.activityItemTwo = activityItemTwo;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.vActivityBg = vActivityBg;
    }

    /**
     * Abstract, so how the model is stored in mViewModel and when the views rebind is left to the
     * subclass.
     */
    public abstract void setViewModel(BudgetViewModel viewModel);
}
