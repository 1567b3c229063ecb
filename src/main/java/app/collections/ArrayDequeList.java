/*
 * List view of a circular array deque. Both methods cast this to CircularDeque, so every subclass
 * must be one. Removal by index tells apart the last element, the first element and an inner
 * element. For an inner element, it closes the gap by shifting whichever side of the ring buffer
 * is shorter, moving the head forward or clearing the tail.
 */
package app.collections;

import app.collections.CollectionUtils;
import app.tasks.ErrorReporter;
import kotlin.jvm.internal.markers.KMutableList;

import java.util.AbstractList;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ArrayDequeList<E> extends AbstractList<E> implements List<E>, KMutableList {

    @Override
    public final E remove(int i) {
        CircularDeque deque = (CircularDeque) this;
        int size = deque.count;
        // Valid indices run from 0 to count - 1. Anything else throws IndexOutOfBoundsException
        // with a message of the form "index: 5, size: 3".
        if (i >= 0 && i < size) {
            int last = CollectionUtils.lastIndex(deque);
            Object obj = null;
            // The last element is removed in place: its wrapped slot is cleared and count drops,
            // while head stays as it is.
            if (i == last) {
                if (!deque.isEmpty()) {
                    Object[] elements = deque.elements;
                    int head = deque.head;
                    int slot = deque.wrapIndex(CollectionUtils.lastIndex(deque) + head);
                    obj = elements[slot];
                    elements[slot] = null;
                    deque.count--;
                } else {
                    throw new NoSuchElementException("ArrayDeque is empty.");
                }
            } else if (i == 0) {
                return (E) deque.removeFirst();
            } else {
                Object[] elements = deque.elements;
                int slot = deque.wrapIndex(deque.head + i);
                obj = elements[slot];
                // Shift the shorter side of the ring buffer over the removed slot
                if (i < deque.count >> 1) {
                    int head = deque.head;
                    if (slot >= head) {
                        ListIndexFinder.copyInto(elements, head + 1, elements, head, slot);
                    } else {
                        ListIndexFinder.copyInto(elements, 1, elements, 0, slot);
                        Object[] current = deque.elements;
                        current[0] = current[current.length - 1];
                        int currentHead = deque.head;
                        ListIndexFinder.copyInto(current, currentHead + 1, current, currentHead, current.length - 1);
                    }
                    Object[] updated = deque.elements;
                    int oldHead = deque.head;
                    // After the front shift, the old head slot holds a stale copy, so it is
                    // cleared and head advances one place.
                    updated[oldHead] = null;
                    deque.head = deque.incrementIndex(oldHead);
                } else {
                    int head = deque.head;
                    int tail = deque.wrapIndex(CollectionUtils.lastIndex(deque) + head);
                    Object[] current = deque.elements;
                    int next = slot + 1;
                    if (slot <= tail) {
                        ListIndexFinder.copyInto(current, slot, current, next, tail + 1);
                    } else {
                        ListIndexFinder.copyInto(current, slot, current, next, current.length);
                        Object[] wrapped = deque.elements;
                        wrapped[wrapped.length - 1] = wrapped[0];
                        ListIndexFinder.copyInto(wrapped, 0, wrapped, 1, tail + 1);
                    }
                    // After the back shift, the old tail slot holds a stale copy, so it is
                    // cleared. head does not change.
                    deque.elements[tail] = null;
                }
                deque.count--;
            }
            return (E) obj;
        }
        throw new IndexOutOfBoundsException(ErrorReporter.buildMessage("index: ", i, ", size: ", size));
    }

    @Override
    public final int size() {
        return ((CircularDeque) this).count;
    }
}
