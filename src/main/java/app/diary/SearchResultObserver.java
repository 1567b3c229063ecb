/*
 * Callback that hands a meal search response, with the query, tag and mode captured when the
 * request was made, to FoodSearchVm.applyMealResult. Errors only go to the shared logger.
 */
package app.diary;

import androidx.appcompat.widget.e1_2;

import app.model.TaskListResponse;
import app.observer.Callback;

public final class SearchResultObserver implements Callback {
    public final FoodSearchVm viewModel;
    public final String query;
    public final String tag;
    public final int mode;

    @Override // app.observer.Callback
    public final void onStart() {
    }

    @Override // app.observer.Callback
    public final void onSuccess(Object obj) {
        TaskListResponse response = (TaskListResponse) obj;
        e1_2.o("D28gZENzKGE6YxIgAmEPZU9zV2E1Yz5GXW8tTBxjLGxJ5_SThZ7R6PeUn5ue", "2IsMM975", "CW8AUEppWXRXcg==", "U3Eg87vn", "KnNn", "JPrR3UOu", "LGFn", "C9Xvd1JU");
        // The query, tag and mode come from the fields set at construction, not from the view
        // model's current state, so a late response is applied with the values of its own request;
        // the final false is passed as given.
        FoodSearchVm.applyMealResult(viewModel, query, response, tag, mode, false);
    }

    public SearchResultObserver(FoodSearchVm foodSearchVm, String query, String tag, int mode) {
        this.viewModel = foodSearchVm;
        this.query = query;
        this.tag = tag;
        this.mode = mode;
    }

    @Override // app.observer.Callback
    public final void onError(Throwable th) {
        // On failure applyMealResult is not called, so the view model keeps its previous results
        // for this query.
        Callback.ErrorLogger.log(th);
    }
}
