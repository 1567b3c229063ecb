/*
 * Cancellation thrown to stop a flow early, carrying the collector that caused it. The stack trace
 * is replaced with an empty one, so creating and throwing it skips trace capture.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {
    public final transient FlowCollector<?> flow;
    public AbortFlowException(FlowCollector<?> paramFlowCollector) {
        super("Flow was aborted, no more elements needed");
        // The collector is kept in a transient field, so it is dropped if the exception is
        // serialized.
        this.flow = paramFlowCollector;
    }
    
    @Override
    public final Throwable fillInStackTrace() {
        StackTraceElement[] arrayOfStackTraceElement = new StackTraceElement[0];
        setStackTrace(arrayOfStackTraceElement);
        return this;
    }
}
