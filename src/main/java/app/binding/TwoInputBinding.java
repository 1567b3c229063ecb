/*
 * Holds two edit texts and a label, plus model and holder fields set from outside. The superclass
 * is told of four observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model3.CalorieViewModel;
import app.model3.ModelHolder;

public abstract class TwoInputBinding extends ViewDataBinding {

    public final EditText firstInput;
    public final EditText secondInput;
    public final TextView labelView;

    public ModelHolder modelHolder;

    public CalorieViewModel viewModel;

    public TwoInputBinding(Object obj, View view, EditText editText, EditText editText2, TextView textView) {
        super(obj, view, 4);
        firstInput = editText;
        secondInput = editText2;
        labelView = textView;
    }

    /** The model (variable 29) and the list adapter (variable 1), as the impl keeps them. */
    public CalorieViewModel browseDomainLiveData;

    /**
     * browseDomainLiveData and configToken are separate from viewModel and modelHolder. Setting
     * one field of a pair leaves the other unchanged.
     */
    public ModelHolder configToken;
}
