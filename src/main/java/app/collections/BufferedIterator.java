/*
 * Base iterator that produces values lazily through a subclass's computeNext. hasNext computes at
 * most one value ahead and buffers it in value. next hands that value over and resets state, so
 * the following hasNext computes afresh. computeNext must set state to 1 when it has produced a
 * value; any other state counts as exhausted. Calling hasNext again from inside computeNext fails,
 * and remove is unsupported.
 */
package app.collections;

import app.state.StateOrdinals;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BufferedIterator<T> implements Iterator<T>, KMappedMarker {
    public T value;
    // 2 means the next value is not computed yet; 4 is set while computeNext() runs
    public int state = 2;

    @Override
    public final boolean hasNext() {
        boolean hasValue = true;
        if (!(this.state != 4)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int ordinal = StateOrdinals.ordinalOf(this.state);
        // When ordinalOf gives 0, a buffered value is reported without computing. When it gives 2,
        // the iterator reports that it is exhausted.
        if (ordinal != 0) {
            if (ordinal == 2) {
                return false;
            }
            this.state = 4;
            computeNext();
            hasValue = this.state == 1;
        }
        return hasValue;
    }

    public abstract void computeNext();

    @Override
    public final T next() {
        if (hasNext()) {
            // Going back to state 2 makes the next hasNext call run computeNext again instead of
            // returning the same value twice.
            this.state = 2;
            return this.value;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
