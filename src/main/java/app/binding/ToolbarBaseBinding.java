/*
 * Abstract holder for a screen with an action bar, a back button, an included bottom-button
 * binding and a list, plus PersonalPlanViewModel and GoalSpeedAdapter slots that the constructor
 * leaves null. It reserves 3 local observable slots, which ToolbarBinding2 uses for the included
 * binding and two LiveData values.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.dashboard.GoalSpeedAdapter;
import viewmodel.PersonalPlanViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final View actionBarView;
    public final AppCompatImageView backButton;
    public final TextInputBinding bottomButton;
    public PersonalPlanViewModel itemModel;
    public final BindableRecyclerView recyclerView;
    public GoalSpeedAdapter viewModel;

    public ToolbarBaseBinding(Object _bindingComponent, View _root, View actionBarView, AppCompatImageView backButton, TextInputBinding bottomButton, BindableRecyclerView recyclerView) {
        super(_bindingComponent, _root, 3);
        this.actionBarView = actionBarView;
        this.backButton = backButton;
        this.bottomButton = bottomButton;
        this.recyclerView = recyclerView;
    }
}
