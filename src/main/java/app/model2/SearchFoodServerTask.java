/*
 * Runs a server food search as a resumable state machine. At label 0 it starts
 * RequestHelper.doRequest with a FoundFoodListCoroutine built from keyword, limit and language,
 * expecting a TaskListResponse. At label 1 it receives the result when the request resumes this
 * continuation. In both paths the response object is returned unchanged.
 */
package app.model2;

import app.coroutines.CoroutineUtils;
import app.model.TaskListResponse;
import strings.StringDecoder;
import http.FoundFoodListCoroutine;
import http.RequestHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c="lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FoodSearchModel$searchFoodServer$1", f="FoodSearchModel.kt", l={23}, m="invokeSuspend")
public final class SearchFoodServerTask extends SuspendLambda implements Function1<Object, Object> {
    public SearchFoodServerTask(String keyword, String language, int offset, int limit, Continuation<? super SearchFoodServerTask> continuation) {
        super(1, (Continuation) continuation);
        this.keyword = keyword;
        this.language = language;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new SearchFoodServerTask(this.keyword, this.language, this.offset, this.limit, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SearchFoodServerTask) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            CoroutineUtils.throwOnFailure(obj);
            RequestHelper instance = RequestHelper.INSTANCE;


            // label must be set before the call: if doRequest suspends, the resumed invokeSuspend
            // takes the label 1 branch instead of starting a second request.
            this.label = 1;
            obj = instance.doRequest(TaskListResponse.class, new FoundFoodListCoroutine(this.keyword, this.limit, this.language, null), this);
            // COROUTINE_SUSPENDED means the request is still in flight; returning it lets the
            // caller wait until this continuation is resumed.
            if (obj == suspended) {
                return suspended;
            }
            return obj;
        } else if (label == 1) {
            // On resumption obj is the resumed value, which passes through throwOnFailure before
            // it is returned as the response.
            CoroutineUtils.throwOnFailure(obj);
            return obj;
        } else {
            // Any other label means the continuation was resumed in a state this body does not
            // define.
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
    }
    // Resumption state: 0 before the request starts, 1 once the request has been issued.
    public int label;
    public final String keyword;
    public final String language;
    public final int offset;
    public final int limit;
}
