package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.SessionRecord;
import app.model.Workout;

public abstract class BurnItemBinding extends ViewDataBinding {
    public final LinearLayout buttonContainer;

    public final IncludedHeaderBinding buttonBinding;

    public SessionRecord topViewModel;

    public Workout bottomViewModel;

    public BurnItemBinding(Object bindingComponent, View root, LinearLayout buttonContainer, IncludedHeaderBinding buttonBinding) {
        super(bindingComponent, root, 1);
        this.buttonContainer = buttonContainer;
        this.buttonBinding = buttonBinding;
    }

    public abstract void setTopViewModel(SessionRecord topViewModel);

    public abstract void setBottomViewModel(Workout bottomViewModel);
}
