package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FoodSportIconBinding extends ViewDataBinding {
    public FoodSportIconBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setProgress(Integer progress);

    public abstract void setTitle(String title);

    public abstract void setSelected(Boolean selected);
}
