package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFoodSearchBinding extends ViewDataBinding {
    public final EditText firstInput;

    public final EditText secondInput;

    public final TextView resultView;

    public AbstractFoodSearchBinding(Object bindingComponent, View root,
            EditText firstInput,
            EditText secondInput,
            TextView resultView) {
        super(bindingComponent, root, 4);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.resultView = resultView;
    }
}
