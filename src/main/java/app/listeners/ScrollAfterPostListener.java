/*
 * Reacts to a step selection on the daily home screen. It posts the chosen number on an event bus,
 * reports a message containing it, then asks the list adapter to rebind one row. That row is the
 * first item in the refresh view model's current results whose view type is 5. The binding, view
 * model and results list are each checked for null along the way.
 */
package app.listeners;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.binding.RecyclerSearchBinding;
import app.dailysummary.DailyCardAdapter;
import app.diary.RefreshViewModel;
import app.startup.StepListener;
import app.tasks.ErrorReporter;
import app.collections.CollectionUtils;
import strings.StringDecoder;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseBindingFragment;

import java.util.Iterator;
import java.util.List;

public final class ScrollAfterPostListener implements StepListener {
    /**
     * Owner of the binding and view model read on each call.
     */
    public final HomeDailyFragment fragment;

    public ScrollAfterPostListener(HomeDailyFragment homeDailyFragment) {
        this.fragment = homeDailyFragment;
    }

    @Override
    public final void scrollToSelectedItem(int i, boolean flag) {
        // The value is boxed and posted before any view work, so subscribers receive it even when
        // the list is not available.
        LiveEventBus.get(StringDecoder.decode("", "")).post(Integer.valueOf(i));
        // The reported text ends with the selected number.
        String str = StringDecoder.decode("", "") + i;
        StringDecoder.decode("", "");
        ErrorReporter.report("", "", str, "", "");
        BaseBindingFragment baseBindingFragment = this.fragment;
        RecyclerSearchBinding recyclerSearchBinding = (RecyclerSearchBinding) baseBindingFragment.binding;
        // A null binding, list or adapter ends the method after the post and the report.
        if (recyclerSearchBinding != null) {
            RecyclerView recyclerView = recyclerSearchBinding.recyclerView;
            if (recyclerView != null) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    int initial = HomeDailyFragment.initialValue;
                    // Position of the first item with view type 5, or -1 if there is none.
                    int position;
                    // Labeled block: a match breaks out with position already set, which skips the
                    // -1 fallback at its end.
                    search:
                    {
                        RefreshViewModel refreshViewModel = (RefreshViewModel) baseBindingFragment.viewModel;
                        if (refreshViewModel != null) {
                            LiveData liveData = refreshViewModel.results;
                            if (liveData != null) {
                                List list = (List) liveData.getValue();
                                if (list != null) {
                                    Iterator it = list.iterator();
                                    int index = 0;
                                    while (it.hasNext()) {
                                        Object next = it.next();
                                        int nextIndex = index + 1;
                                        // The counter only turns negative after int overflow,
                                        // which is raised through CollectionUtils; throw null ends
                                        // the branch in case that call returns.
                                        if (index < 0) {
                                            CollectionUtils.throwIndexOverflow();
                                            throw null;
                                        } else if (((DailyCardAdapter.ItemHolder) next).viewType == 5) {
                                            position = index;
                                            break search;
                                        } else {
                                            index = nextIndex;
                                        }
                                    }
                                }
                            }
                        }
                        position = -1;
                    }
                    // Example: results with view types 1, 5, 5 give position 1, so only the row at
                    // index 1 is rebound; with no type-5 item, position is -1.
                    adapter.notifyItemRangeChanged(position, 1);
                }
            }
        }
    }
}
