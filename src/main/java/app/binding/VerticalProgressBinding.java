/*
 * Base binding for a vertical progress item with an icon, a progress view, a label, a value text
 * and a mutable DayEntry model for subclasses. It reserves no observed-field slots. rootView holds
 * the separate root1 argument, not the root given to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.stepdata.DayEntry;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.VerticalProgressView;

public abstract class VerticalProgressBinding extends ViewDataBinding {
    public final View rootView;
    public final AppCompatImageView iconView;
    public final VerticalProgressView progressView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;
    public DayEntry model;

    public VerticalProgressBinding(Object bindingComponent, View root,
            View root1, AppCompatImageView iconView, VerticalProgressView progressView,
            AppCompatTextView labelView, AppCompatTextView valueView) {
        super(bindingComponent, root, 0);
        this.rootView = root1;
        this.iconView = iconView;
        this.progressView = progressView;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
