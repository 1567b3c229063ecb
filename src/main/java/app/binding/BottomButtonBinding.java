/*
 * Abstract data-binding base for a layout whose button sits in a LinearLayout and is driven by an
 * included ImageStateBinding. Subclasses implement the two setters, which receive a SessionRecord
 * and a Workout as the layout's variables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.SessionRecord;
import app.model.Workout;

public abstract class BottomButtonBinding extends ViewDataBinding {
    public final ImageStateBinding buttonBinding;
    public final LinearLayout buttonContainer;
    public SessionRecord topViewModel;
    public Workout bottomViewModel;

    public BottomButtonBinding(Object component, View view, LinearLayout buttonContainer,
                               ImageStateBinding imageStateBinding) {
        // The 1 reserves one observable local field slot in ViewDataBinding's tracking table.
        super(component, view, 1);
        this.buttonContainer = buttonContainer;
        this.buttonBinding = imageStateBinding;
    }

    public abstract void setTopViewModel(SessionRecord data);


    public abstract void setBottomViewModel(Workout bottomViewModel);

}
