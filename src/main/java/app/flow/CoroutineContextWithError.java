/*
 * Coroutine context that pairs a delegate context with a stored error. Lookups, folds, key removal
 * and addition all go to the delegate, and none of them reads the error.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextWithError implements CoroutineContext {
    public final Throwable error;
    public final CoroutineContext delegate;

    public CoroutineContextWithError(CoroutineContext delegate, Throwable error) {
        this.error = error;
        this.delegate = delegate;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> p1) {
        return this.delegate.get(p1);
    }

    /**
     * minusKey and plus return the delegate's result unwrapped, so the error is not carried into
     * the new context.
     */
    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> p1) {
        return this.delegate.minusKey(p1);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return this.delegate.plus(context);
    }
}
