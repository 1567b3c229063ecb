/*
 * Abstract holder for a header layout with an icon, a title and a recycler list, plus a
 * CalorieSummary slot. It passes 0 to the parent, so it watches no observable fields itself.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.config.CalorieSummary;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final BindableRecyclerView listView;
    public final AppCompatTextView titleView;
    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public CalorieSummary viewModel;

    public ListHeaderBinding(Object _bindingComponent, View _root, AppCompatImageView iconView, AppCompatTextView titleView, BindableRecyclerView listView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.listView = listView;
    }
}
