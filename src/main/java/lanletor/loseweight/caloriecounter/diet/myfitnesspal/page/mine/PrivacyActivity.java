/*
 * Attaches three click listeners to a privacy screen's views once its binding exists: an icon, an
 * eating-window layout and a fasting layout.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine;

import app.binding.SummaryBinding;

import app.callback.ActionClickListener;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

import app.weightchart.PersonalizedAdsClickListener;

import app.click.ClickRouter;

public final class PrivacyActivity extends BaseActivity<BaseViewModel, SummaryBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onBound() {
        SummaryBinding binding = this.binding;
        // Only the binding itself is null-checked. Its three child views are used directly, so a
        // missing one would throw here.
        if (binding != null) {
            // ClickRouter and ActionClickListener both receive this activity with the code 21.
            ClickRouter clickRouter = new ClickRouter(this, 21);
            binding.iconView.setOnClickListener(clickRouter);
            ActionClickListener indexedClickListener = new ActionClickListener(this, 21);
            binding.eatingWindowLayout.setOnClickListener(indexedClickListener);
            // This listener receives the binding as well as the activity, so it has access to
            // views other than the one that was clicked.
            PersonalizedAdsClickListener personalizedAdsClickListener = new PersonalizedAdsClickListener(this, binding);
            binding.fastingLayout.setOnClickListener(personalizedAdsClickListener);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public final Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
