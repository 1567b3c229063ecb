package app.common;

import kotlin.ResultKt;

/** Rethrows the failure held in a coroutine's result, as the compiled suspend lambdas expect. */
public final class CpapUtil {

    private CpapUtil() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
