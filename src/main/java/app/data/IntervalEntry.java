/*
 * Immutable value of two Pair bounds and an optional Segment, with equality and hashing over all
 * three fields. Null fields are handled through Objects.equals and Objects.hashCode. toString
 * shows the segment only by its key, for example "[ a , b : 4 ]", and prints "null" when there is
 * no segment.
 */
package app.data;

import bins.Pair;
import bins.Segment;
import java.util.Objects;

public final class IntervalEntry {
    public final Pair lower;
    public final Pair upper;
    public final Segment range;

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("[ ").append(this.lower).append(" , ").append(this.upper).append(" : ");
        Segment segment = this.range;
        return append.append(segment == null ? "null" : (Object) Integer.valueOf(segment.key)).append(" ]").toString();
    }

    public IntervalEntry(Pair lower, Pair upper, Segment range) {
        this.lower = lower;
        this.upper = upper;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntervalEntry)) return false;
        IntervalEntry intervalEntry = (IntervalEntry) obj;
        return Objects.equals(this.lower, intervalEntry.lower) && Objects.equals(this.upper, intervalEntry.upper) && Objects.equals(this.range, intervalEntry.range);
    }

    @Override
    public final int hashCode() {
        // XOR makes the hash symmetric, so swapping lower and upper gives the same hash, although
        // the two entries are not equal.
        return Objects.hashCode(this.lower) ^ Objects.hashCode(this.upper) ^ Objects.hashCode(this.range);
    }
}
