/*
 * Requests the detail of a found food by id through RequestHelper.doRequest, using
 * SearchResult.class and a FoundFoodDetailCoroutine built from the id. The class runs as a
 * one-argument suspending function. invoke creates a fresh instance through create with the
 * caller's continuation and runs invokeSuspend. The label field lets the same object be resumed
 * once the request delivers its value.
 */
package app.model2;

import app.common.CpapUtil;
import app.model.SearchResult;
import strings.StringDecoder;
import http.FoundFoodDetailCoroutine;
import http.RequestHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.model.FoodModel$foundFoodDetail$1", f = "FoodModel.kt", l = {126}, m = "invokeSuspend")
public final class FoundFoodDetailTask extends SuspendLambda implements Function1<Object, Object> {
    // 0 means the request has not been sent yet. 1 means the object is waiting for the request's
    // result.
    public int label;
    public final String foodId;

    public FoundFoodDetailTask(String str, Continuation<? super FoundFoodDetailTask> continuation) {
        super(1, (Continuation) continuation);
        this.foodId = str;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FoundFoodDetailTask(this.foodId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FoundFoodDetailTask) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CpapUtil.throwOnFailure(obj);
                RequestHelper requestHelper = RequestHelper.INSTANCE;
                // The label must change before doRequest is called, because a suspended request
                // resumes this object through invokeSuspend. With the label still at 0, the resume
                // would send the request again.
                this.label = 1;
                result = requestHelper.doRequest(SearchResult.class, new FoundFoodDetailCoroutine(this.foodId, null), this);
                // COROUTINE_SUSPENDED is returned up the chain unchanged. Any other value is
                // already the SearchResult outcome and is returned below.
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // On resume, obj holds the value delivered for the suspended request, and that
                // value becomes the result.
                CpapUtil.throwOnFailure(obj);
                result = obj;
                break;
            // Labels other than 0 and 1 throw IllegalStateException.
            default:
                throw new IllegalStateException(StringDecoder.decode("",
                        ""));
        }
        return result;
    }
}
