/*
 * Abstract data binding for a stats card. It keeps the card and its title, subtitle and value text
 * views, each passed once to the constructor, plus a mutable CardStyle field that this class never
 * assigns.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ui.CardStyle;

public abstract class CardStatsBinding extends ViewDataBinding {
    public final CardView cardView;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView valueText;
    public CardStyle viewModel;

    public CardStatsBinding(Object bindingComponent, View root, CardView cardView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText) {
        // Reserves no observable field slots in ViewDataBinding.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

}
