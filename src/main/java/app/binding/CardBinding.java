/*
 * Exposes a material card with its value and unit text views, plus a viewModel field that starts
 * null and that nothing here reads or writes.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.calorie.summary.CalorieSummaryState;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final TextView tvUnit;
    public final TextView tvValue;
    public CalorieSummaryState viewModel;

    public CardBinding(Object _bindingComponent, View _root
            , MaterialCardView cardView, TextView tvValue, TextView tvUnit) {
        // 0: no observed local fields.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.tvValue = tvValue;
        this.tvUnit = tvUnit;
    }
}
