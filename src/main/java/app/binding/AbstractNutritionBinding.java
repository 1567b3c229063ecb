package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractNutritionBinding extends ViewDataBinding {
    public final AppCompatTextView fdNutritionItemName;

    public final AppCompatTextView fdNutritionItemValue;

    public AbstractNutritionBinding(Object bindingComponent, View root,
            AppCompatTextView fdNutritionItemName,
            AppCompatTextView fdNutritionItemValue) {
        super(bindingComponent, root, 0);
        this.fdNutritionItemName = fdNutritionItemName;
        this.fdNutritionItemValue = fdNutritionItemValue;
    }
}
