/*
 * Holds the views of a calorie item row: a primary text, left and right icons, subtitle and value
 * texts, an action text and an included HorizontalProgressBinding. The included binding is stored
 * under two field names that refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCalorieBinding extends ViewDataBinding {
    public final AppCompatTextView primaryText;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final HorizontalProgressBinding includedBinding;
    public final AppCompatTextView actionText;

    /** includedGenderChart: the view its impl reads under this name. */
    public final HorizontalProgressBinding includedGenderChart;

    public ItemCalorieBinding(Object bindingComponent, View root
            , AppCompatTextView primaryText, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView subtitleText, AppCompatTextView valueText
            , HorizontalProgressBinding includedBinding, AppCompatTextView actionText
    ) {
        // The 1 is the count of local fields the superclass tracks for change notices.
        super(bindingComponent, root, 1);
        // Assigned from the same parameter as includedBinding, so both fields hold one object.
        this.includedGenderChart = includedBinding;
        this.primaryText = primaryText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.includedBinding = includedBinding;
        this.actionText = actionText;
    }
}
