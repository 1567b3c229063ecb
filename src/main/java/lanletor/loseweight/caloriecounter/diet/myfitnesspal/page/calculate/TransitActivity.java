/*
 * Sets up an intermediate setup screen with a progress bar at a fixed value and three click
 * targets, all of which receive this activity. launchGoalSetActivity saves step 6 in the app
 * settings and can first set the analytics first-page flag. It then opens GoalSetActivity for a
 * result with a fade transition. When that screen returns result code 1, this screen passes the
 * same code to its own caller and finishes, so a chain of screens can close together.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding.DualHolderBinding;
import app.binding.TextInputBinding;
import app.binding.HorizontalProgressBinding;

import app.calculate.listener.TransitBackClick;
import app.calculate.listener.TransitTrueClick;
import app.calculate.listener.TransitFalseClick;

import app.prefs.AppSettings;

import app.util2.TextViewUtils;

import analytics.AnalyticsApp;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.HorizontalProgressView;

import strings.StringDecoder;

public final class TransitActivity extends BaseActivity<BaseViewModel, DualHolderBinding> {
    @Override
    public final void onBound() {
        HorizontalProgressBinding progressBinding;
        HorizontalProgressBinding progressBinding2;
        HorizontalProgressBinding progressBinding3;
        TextInputBinding textInputBinding;
        HorizontalProgressView horizontalProgressView;
        AppCompatTextView appCompatTextView;
        AppCompatTextView appCompatTextView2;
        AppCompatImageView appCompatImageView;
        DualHolderBinding binding = this.binding;
        // Each view is reached through the binding, then a nested holder, then the view. A null
        // link anywhere in that chain skips only that step instead of throwing, so a missing view
        // just stays unset.
        if (!(binding == null || (progressBinding = binding.secondHolder) == null || (horizontalProgressView = progressBinding.progressView) == null)) {
            // The progress is a fraction, 0.462f, and nothing else in this class changes it.
            horizontalProgressView.setProgress(0.462f);
        }
        DualHolderBinding binding2 = this.binding;
        if (!(binding2 == null || (progressBinding2 = binding2.secondHolder) == null || (appCompatImageView = progressBinding2.iconView) == null)) {
            // The back icon, the holder's text view and the first holder's label each get their
            // own listener class built around this activity.
            TextViewUtils.setOnSafeClickListener(appCompatImageView, new TransitBackClick(this));
        }
        DualHolderBinding binding3 = this.binding;
        if (!(binding3 == null || (progressBinding3 = binding3.secondHolder) == null || (appCompatTextView2 = progressBinding3.textView) == null)) {
            TextViewUtils.setOnSafeClickListener(appCompatTextView2, new TransitTrueClick(this));
        }
        DualHolderBinding binding4 = this.binding;
        if (!(binding4 == null || (textInputBinding = binding4.firstHolder) == null || (appCompatTextView = textInputBinding.label) == null)) {
            TextViewUtils.setOnSafeClickListener(appCompatTextView, new TransitFalseClick(this));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_transit;
    }

    /**
     * If z is true, the first-page flag is set on the analytics singleton. In both cases the saved
     * step becomes 6 before the goal screen starts.
     */
    public final void launchGoalSetActivity(boolean z) {
        if (z) {
            AnalyticsApp.Companion.getClass();
            AnalyticsApp instance2 = AnalyticsApp.Companion.getInstance();
            instance2.setFirstPage(true);
        }
        AppSettings instance = AppSettings.Companion.getInstance(this);
        instance.setStep(6);
        GoalSetActivity.Companion.getClass();
        StringDecoder.decode("", "");
        Intent intent = new Intent(this, GoalSetActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 0);
        // Request code 0 is never checked in onActivityResult, where only the result code decides
        // what happens.
        startActivityForResult(intent, 0);
        // Swaps the default activity transition for the alpha in and out animations.
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent finishIntent) {
        super.onActivityResult(requestCode, resultCode, finishIntent);
        // Result code 1 is passed up unchanged and this screen finishes. Any other code, including
        // a plain back press that returns no result, leaves this screen open.
        if (resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
