/*
 * Base for flows set up with a coroutine context, a capacity and an overflow mode. Subclasses
 * supply collectInto. collect builds a block that ties the caller's collector to this flow, and
 * runs it under a wrapper of the caller's continuation. toString reports only the settings that
 * differ from the values it checks against.
 */
package app.flow;

import java.util.ArrayList;

import jk.o_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import mk.s_2;

public abstract class ChannelFlow<T> implements Flow<T> {
    public final int capacity;
    public final CoroutineContext context;
    public final int onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, int onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /**
     * Subclasses emit the flow's elements into the given producer. Like any suspend call taking a
     * Continuation, it may return COROUTINE_SUSPENDED.
     */
    public abstract Object collectInto(o_2<? super T> producer, Continuation<? super Unit> paramContinuation);

    @Override
    public final Object collect(final FlowCollector<? super T> collector, Continuation<? super Unit> paramContinuation) {
        CollectBlock local = new CollectBlock(null, collector, this);
        s_2 localObject = new s_2<>(paramContinuation, paramContinuation.getContext());
        Object localObject2 = s8.a_2.s0(localObject, localObject, local);
        // A suspension is passed straight up, and the caller is resumed later through its
        // continuation. Any other result is replaced by Unit.
        if (localObject2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return localObject2;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Example: with EmptyCoroutineContext, capacity 64 and overflow 1, only "capacity=64" goes
        // into the list. Capacity -3 and overflow 1 add nothing.
        ArrayList arrayList = new ArrayList(4);
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        CoroutineContext localCoroutineContext = this.context;
        if (localCoroutineContext != emptyCoroutineContext) {
            arrayList.add("context=" + localCoroutineContext);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        int j = this.onBufferOverflow;
        if (j != 1) {
            arrayList.add("onBufferOverflow=".concat(androidx.datastore.preferences.protobuf.e_2.p(j)));
        }
        return getClass().getSimpleName() + "[" + oj.j_2.d0(arrayList, ", ", null, null, null, 62) + "]";
    }
}
