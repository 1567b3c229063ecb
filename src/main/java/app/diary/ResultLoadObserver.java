/*
 * Callback for loading a Task. On success it logs the task's first-seen time and title, then saves
 * the task into the food detail view model's weight holder. It then runs that model's food search
 * with the request code and tag captured at construction. Errors are only logged.
 */
package app.diary;

import app.log.LogUtilsKt;
import app.model.Task;
import app.observer.AsyncUtils;
import app.observer.Callback;

import strings.StringDecoder;

public final class ResultLoadObserver implements Callback {
    public final FoodDetailViewModel owner;
    public final int requestCode;
    public final String tag;

    @Override // app.observer.Callback
    public final void onStart() {
    }

    @Override // app.observer.Callback
    public final void onSuccess(Object obj) {
        Task task = (Task) obj;
        // A null task logs null for both parts instead of throwing, and it is still saved and
        // followed by a search.
        LogUtilsKt.logCommon(new StringBuilder().append(StringDecoder.decode("", "")).append(task != null ? Long.valueOf(task.getFirstSeen()) : null).append(StringDecoder.decode("", "")).append(task != null ? task.getTitle() : null).toString());
        FoodDetailViewModel viewModel = owner;
        AsyncUtils.save(viewModel.weightHolder(), task);
        // The save comes first, so the search is started only after the task has been stored in
        // the holder.
        viewModel.searchFood(requestCode, tag);
    }

    public ResultLoadObserver(FoodDetailViewModel foodDetailViewModel, int code, String tag) {
        this.owner = foodDetailViewModel;
        this.requestCode = code;
        this.tag = tag;
    }

    @Override // app.observer.Callback
    public final void onError(Throwable th) {
        Callback.ErrorLogger.log(th);
    }
}
