/*
 * Abstract binding base for the premium banner layout. It holds seven views passed in by a
 * subclass, plus three variable fields: the adapter data holder, the click handler and the page
 * indicator view model. The 2 given to ViewDataBinding reserves two local field slots for observed
 * values.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.diary.PageIndicatorViewModel;
import app.velsavan.PremiumAmountAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PremiumActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.PremiumBanner;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.UnderLineTextView;

public abstract class PremiumBannerBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final UnderLineTextView underlineText;
    public final PremiumBanner premiumBanner;
    public final AppCompatTextView titleText;
    public final BindableRecyclerView recyclerView;
    public final View divider;
    /**
     * The three variable fields are not set by this constructor and stay null until assigned
     * elsewhere.
     */
    public PremiumAmountAdapter dataHolder;
    public PremiumActivity.ClickHandler premiumListener;
    public PageIndicatorViewModel viewModel;

    public PremiumBannerBinding(Object bindingComponent, View view, PremiumBanner premiumBanner,
                                AppCompatTextView titleText, ConstraintLayout container, AppCompatImageView iconView,
                                BindableRecyclerView recyclerView, View divider, UnderLineTextView underlineText) {
        // The parameter order differs from the order in which the fields are declared, so a
        // subclass must pass the views in this constructor's order.
        super(bindingComponent, view, 2);
        this.premiumBanner = premiumBanner;
        this.titleText = titleText;
        this.container = container;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.underlineText = underlineText;
    }
}
