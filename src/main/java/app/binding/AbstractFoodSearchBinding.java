package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** fragment_food_test's binding under the name its impl uses: a {@link TwoInputBinding}, whose label is the result. */
public abstract class AbstractFoodSearchBinding extends TwoInputBinding {
    public final TextView resultView;

    public AbstractFoodSearchBinding(Object bindingComponent, View root,
            EditText firstInput,
            EditText secondInput,
            TextView resultView) {
        super(bindingComponent, root, firstInput, secondInput, resultView);
        this.resultView = resultView;
    }
}
