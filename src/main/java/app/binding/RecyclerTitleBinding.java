/*
 * Abstract binding base exposing a BindableRecyclerView and a title text view, with no observable
 * local fields; concrete subclasses implement the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
    public final BindableRecyclerView recyclerView;
    public final AppCompatTextView titleView;

    public RecyclerTitleBinding(Object component, View view, BindableRecyclerView recyclerView, AppCompatTextView titleView) {
        // Zero local field slots: nothing in this layout is observed for changes.
        super(component, view, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public static final int STATE_NONE = 0;
}
