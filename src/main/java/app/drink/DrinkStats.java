/*
 * Holds one summary of drinking figures: a timestamp, three amounts, a goal, an elapsed value and
 * a capacity. It has value-based equals, hashCode and a text form. Only waterMl, teaCups and
 * elapsed can change after construction. A mask constructor lets callers pass a bit set that swaps
 * chosen arguments for defaults, and the no-argument constructor uses it with every checked bit
 * set.
 */
package app.drink;

import strings.StringDecoder;
import app.util2.CalendarUtils;

public final class DrinkStats {

    public final long timestamp;
    public int waterMl;
    public int teaCups;
    public final int juiceCups;
    public final int goal;
    public long elapsed;
    public final long capacity;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        CalendarUtils.appendLong(sb, timestamp, "", "");
        CalendarUtils.appendInt(sb, waterMl, "", "");
        CalendarUtils.appendInt(sb, teaCups, "", "");
        CalendarUtils.appendInt(sb, juiceCups, "", "");
        CalendarUtils.appendInt(sb, goal, "", "");
        CalendarUtils.appendLong(sb, elapsed, "", "");
        sb.append(capacity).append(')');
        return sb.toString();
    }

    public DrinkStats() {
        // Mask 127 (0x7F) sets every bit the mask constructor tests. The result is timestamp 0,
        // waterMl 300, teaCups 0, juiceCups 1, goal 1, elapsed 0 and capacity 0.
        this(0L, 0, 0, 0, 0L, 127);
    }

    public DrinkStats(long timestamp, int waterMl, int teaCups, int juiceCups, int goal, long elapsed, long capacity) {
        this.timestamp = timestamp;
        this.waterMl = waterMl;
        this.teaCups = teaCups;
        this.juiceCups = juiceCups;
        this.goal = goal;
        this.elapsed = elapsed;
        this.capacity = capacity;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public DrinkStats(long timestamp, int teaCups, int juiceCups, int goal, long elapsed, int defaultsMask) {
        // Capacity is 0 on this path whatever the mask. There is no waterMl argument, so waterMl
        // is 300 when bit 2 is set and 0 otherwise. For example, mask 0x10 keeps the given
        // timestamp, teaCups, juiceCups and elapsed but forces goal to 1.
        this((defaultsMask & 1) != 0 ? 0L : timestamp, (defaultsMask & 2) != 0 ? 300 : 0, (defaultsMask & 4) != 0 ? 0 : teaCups,
                (defaultsMask & 8) != 0 ? 1 : juiceCups, (defaultsMask & 0x10) != 0 ? 1 : goal,
                (defaultsMask & 0x20) != 0 ? 0L : elapsed, 0L);
    }

    /**
     * Field-by-field comparison in declaration order, with false at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrinkStats)) return false;
        DrinkStats b = (DrinkStats) other;
        return timestamp != b.timestamp
                ? false
                : (waterMl != b.waterMl
                ? false
                : (teaCups != b.teaCups
                ? false
                : (juiceCups != b.juiceCups
                ? false
                : (goal != b.goal
                ? false
                : (elapsed != b.elapsed
                ? false
                : capacity == b.capacity))))
        );
    }

    /**
     * Uses the same 31-step fold as equals order, so equal stats give equal hashes. Long fields
     * are reduced to int with l ^ (l >>> 32) before being added.
     */
    @Override
    public int hashCode() {
        long l1 = timestamp;
        int result = (((((((int) (l1 ^ (l1 >>> 32)) * 31 + waterMl) * 31 + teaCups) * 31) + juiceCups) * 31 + goal) * 31);
        long l2 = elapsed;
        result += (int) (l2 ^ (l2 >>> 32));
        long l3 = capacity;
        return result * 31 + (int) (l3 ^ (l3 >>> 32));
    }
}
