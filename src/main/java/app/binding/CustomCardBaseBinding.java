/*
 * Base for a card binding that keeps six views in named fields, plus a CustomCardViewModel that a
 * subclass sets and reads when binding. The field names need not match the views' layout roles;
 * the subclass decides which mapped view goes into each field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import viewmodel.CustomCardViewModel;

public abstract class CustomCardBaseBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final EditText inputField;
    public final ConstraintLayout cardLayout;
    public final AppCompatTextView captionView;
    public final TextView descView;

    public CustomCardViewModel viewModel;

    public CustomCardBaseBinding(Object bindingComponent, View view
            , AppCompatImageView iconView, TextView titleView, EditText inputField
            , ConstraintLayout cardLayout, AppCompatTextView captionView, TextView descView) {
        // The 1 reserves one observable slot for subclasses; OnboardingCustomBinding uses it, as
        // slot 0, for its input text LiveData.
        super(bindingComponent, view, 1);
        this.iconView = iconView;
        this.titleView = titleView;
        this.inputField = inputField;
        this.cardLayout = cardLayout;
        this.captionView = captionView;
        this.descView = descView;
    }
}
