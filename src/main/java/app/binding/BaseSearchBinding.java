/*
 * Declares an abstract binding for a titled result list with a subtitle, an empty-state text and a
 * footer text, plus a DayGroup binding variable. The constructor assigns views in a different
 * order from its parameters, for example typeResultsRecyclerView to resultsList and
 * poweredByTextView to footerText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.stepdata.DayGroup;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

public abstract class BaseSearchBinding extends ViewDataBinding {

    public final TextView emptyText;

    public final TextView footerText;

    public final BindableRecyclerView resultsList;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Not assigned here; stays null until set from outside.
     */
    public DayGroup viewModel;

    public BaseSearchBinding(
            final Object bindingComponent,
            final View root,
            final TextView typeHeaderTextView,
            final TextView typeSubtitleTextView,
            final BindableRecyclerView typeResultsRecyclerView,
            final TextView foodListEmptyStateTv,
            final TextView poweredByTextView
    ) {
        super(bindingComponent, root, 0);
        this.titleText = typeHeaderTextView;
        this.subtitleText = typeSubtitleTextView;
        this.resultsList = typeResultsRecyclerView;
        this.emptyText = foodListEmptyStateTv;
        this.footerText = poweredByTextView;
    }
}
