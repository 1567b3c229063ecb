/*
 * Coroutine body that runs after the search text changes. It waits 2 seconds, then, unless the
 * view model is in keyword search mode, reads the current query. If the query is not blank, it
 * sets it and starts a search when the model reports that it is searching. The label field records
 * the state machine's progress: 0 before the delay and 1 when resumed after it.
 */
package app.diary;

import androidx.appcompat.widget.e1_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.CoroutineUtils;

import kotlin.Unit;

import strings.StringDecoder;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.vm.FoodSearchVm$onEdtTextChange$1", f = "FoodSearchVm.kt", l = 687, m = "invokeSuspend")
public final class SearchTextChangeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodSearchVm viewModel;
    public int label;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each call makes a fresh instance with label 0, so every launch goes through the full
        // 2-second wait.
        return (Continuation) new SearchTextChangeJob(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SearchTextChangeJob search = (SearchTextChangeJob) (Object) create((CoroutineScope) scope, (Continuation) continuation);
        return search.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        int code = this.label;
        FoodSearchVm self = viewModel;
        // A nonzero label means this call is the resumption after the delay, so it only checks the
        // delay's outcome and continues below.
        if (code != 0) {
            if (code != 1) {
                // Any label other than 0 or 1 means a resume that this state machine never set up.
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            // The label is set before delay is called, so when delay suspends, the resumed call
            // takes the label-1 branch and does not wait a second time.
            this.label = 1;
            if (DelayKt.delay(2000L, this) == result) {
                return result;
            }
        }
        // Mode and query are read after the wait, not when the text changed, so only the text
        // present 2 seconds later is searched.
        if (self.searchMode != self.modeKeywordSearch) {
            e1_2.o("", "", "", "", "", "", "", "");
            String query = self.queryLive.getValue();
            if (!FoodSearchVm.isBlank(query)) {
                // The query is set before the searching check, so the model holds the new text
                // even when no search is started.
                self.setQuery(query, true);
                if (self.isSearching()) {
                    self.search(query);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public SearchTextChangeJob(FoodSearchVm foodSearchVm, Continuation<? super SearchTextChangeJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = foodSearchVm;
    }
}
