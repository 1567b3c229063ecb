/*
 * Shows a water widget screen and attaches a ClickRouter listener with code 24 to its close icon.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water;

import android.os.Bundle;

import app.binding.PlainBinding2;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

import app.click.ClickRouter;

public final class DrinkingWidgetActivity extends BaseActivity<BaseViewModel, PlainBinding2> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs after super.onCreate. If R.id.iv_close is not in the view tree, findViewById
        // returns null and this line throws.
        findViewById(R.id.iv_close).setOnClickListener(new ClickRouter(this, 24));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_water_widget;
    }

    @Override
    public final Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
