/*
 * Immutable pair of start and end long values with value equality, a hash built from both, and a
 * text form ending in the end value and a closing parenthesis.
 */
package app.location;

import app.util2.CalendarUtils;
import strings.StringDecoder;

public final class TimeRange {
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        CalendarUtils.appendValue(sb, this.start, "", "");
        sb.append(this.end);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeRange)) {
            return false;
        }
        TimeRange other = (TimeRange) obj;
        if (this.start != other.start) {
            return false;
        }
        return this.end == other.end;
    }

    @Override
    public final int hashCode() {
        long start = this.start;
        // Equal ranges get equal hashes; for example start 1 and end 2 give 1 * 31 + 2 = 33.
        int hashCode = (((int) (start ^ (start >>> 32))) * 31) + Long.valueOf(this.end).hashCode();
        return hashCode;
    }
}
