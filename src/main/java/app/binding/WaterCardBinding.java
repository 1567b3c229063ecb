/*
 * Abstract binding for a water intake card that exposes its views under two sets of names and
 * holds a BudgetEditState for subclasses to bind. The constructor stores each view in its own
 * field and also copies five of them into the alias fields. Each alias is therefore the same
 * object as one of the other fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calorie.summary.BudgetEditState;

public abstract class WaterCardBinding extends ViewDataBinding {

    /** The views under the names the impl reads them by. */
    public final android.widget.TextView cupNumberTv;
    public final android.widget.TextView cupTotalTv;
    public final android.widget.TextView drinkNumberTv;
    public final android.widget.TextView drinkTotalTv;
    public final lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaveLoadingView waterView;

    public WaterCardBinding(Object bindingComponent, View root, com.google.android.material.card.MaterialCardView card, android.widget.TextView valueText, android.widget.TextView unitText, android.widget.TextView labelText, androidx.appcompat.widget.AppCompatImageView leftIcon, androidx.appcompat.widget.AppCompatImageView rightIcon, android.widget.TextView statusText, android.widget.TextView percentText, lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaveLoadingView waveView) {
        // Reserves no observable local field slots.
        super(bindingComponent, root, 0);
        // cupNumberTv is statusText, cupTotalTv is unitText, drinkNumberTv is percentText,
        // drinkTotalTv is labelText and waterView is waveView. Writes through either name reach
        // the same widget.
        this.cupNumberTv = statusText;
        this.cupTotalTv = unitText;
        this.drinkNumberTv = percentText;
        this.drinkTotalTv = labelText;
        this.waterView = waveView;
        this.card = card;
        this.valueText = valueText;
        this.unitText = unitText;
        this.labelText = labelText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusText = statusText;
        this.percentText = percentText;
        this.waveView = waveView;
    }

    public BudgetEditState viewModel;

    public final com.google.android.material.card.MaterialCardView card;
    public final android.widget.TextView valueText;
    public final android.widget.TextView unitText;
    public final android.widget.TextView labelText;
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    public final android.widget.TextView statusText;
    public final android.widget.TextView percentText;
    public final lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaveLoadingView waveView;
}
