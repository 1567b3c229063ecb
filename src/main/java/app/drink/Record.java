/*
 * Holds one record of seven numeric fields that converts to and from JSON, prints itself, and
 * compares by value. Writing to JSON uses the KEY_ constants, while Parser reads with its own
 * decoded keys. The no-argument constructor and Parser both start from the mask constructor with
 * every default bit set. equals and hashCode cover the same seven fields, so records with equal
 * fields also match as keys in hash-based collections.
 */
package app.drink;

import org.json.JSONObject;

import strings.StringDecoder;
import app.util2.CalendarUtils;

public final class Record {

    public static final String KEY_ID = StringDecoder.decode("", "");
    public static final String KEY_SESSION_ID = StringDecoder.decode("", "");
    public static final String KEY_DURATION = StringDecoder.decode("", "");
    public static final String KEY_COUNT = StringDecoder.decode("", "");
    public static final String KEY_LEVEL = StringDecoder.decode("", "");
    public static final String KEY_LAST_USED = StringDecoder.decode("", "");
    public static final String KEY_SIZE = StringDecoder.decode("", "");

    /**
     * Shared instance of a class whose only method is static, so calling through the class or
     * through this field gives the same result.
     */
    public static final Parser PARSER = new Parser();

    public long id;

    public long sessionId;

    public int duration;

    public int count;

    public int level;

    public long lastUsed;

    public long size;

    @Override
    public final String toString() {
        // Fields go through the CalendarUtils helpers in declaration order, except size, which is
        // appended directly before the closing parenthesis.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        CalendarUtils.appendLong(sb, this.id, "", "");
        CalendarUtils.appendLong(sb, this.sessionId, "", "");
        CalendarUtils.appendInt(sb, this.duration, "", "");
        CalendarUtils.appendInt(sb, this.count, "", "");
        CalendarUtils.appendInt(sb, this.level, "", "");
        CalendarUtils.appendLong(sb, this.lastUsed, "", "");
        return sb.append(this.size).append(')').toString();
    }


    /**
     * Assigns all seven fields as given with no range checks; every other constructor ends up
     * here.
     */
    public Record(long id, long sessionId, int duration, int count, int level, long lastUsed, long size) {
        this.id = id;
        this.sessionId = sessionId;
        this.duration = duration;
        this.count = count;
        this.level = level;
        this.lastUsed = lastUsed;
        this.size = size;
    }

    /** A new cup of the day; its size starts at 0, as with the mask constructor. */
    public Record(long id, long sessionId, int duration, int count, int level, long lastUsed) {
        // 0L is a long literal, so this call resolves to the field-by-field constructor and not to
        // the mask one.
        this(id, sessionId, duration, count, level, lastUsed, 0L);
    }

    /** The time the cup was last changed (lastUsed), as the water page sets it when a cup is taken back. */
    public final long getUpdateTime() {
        return this.lastUsed;
    }

    public final void setUpdateTime(long updateTime) {
        this.lastUsed = updateTime;
    }

    public Record() {
        // The literal 127 is an int, so overload resolution picks the mask constructor over the
        // long size one. Bits 1 through 0x20 are all set, giving id 0, sessionId 0, duration 300,
        // count 0, level 1, lastUsed 0 and size 0.
        this(0L, 0L, 0, 0, 0, 0L, 127);
    }

    /** Each set bit in mask replaces the matching argument with its default; size is always 0. */
    public Record(long id, long sessionId, int duration, int count, int level, long lastUsed, int mask) {
        // For example, mask 0x14 (4 | 0x10) sets duration to 300 and level to 1 and passes the
        // other four arguments through; bits above 0x20 have no effect.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? 0L : sessionId, (mask & 4) != 0 ? 300 : duration, (mask & 8) != 0 ? 0 : count,
                (mask & 0x10) != 0 ? 1 : level, (mask & 0x20) != 0 ? 0L : lastUsed, 0L);
    }

    /**
     * If a put throws, the stack trace is printed and the fields written so far are returned, so
     * callers always receive a non-null object.
     */
    public final JSONObject toJson() {
        JSONObject j = new JSONObject();
        try {
            j.put(KEY_ID, this.id);
            j.put(KEY_SESSION_ID, this.sessionId);
            j.put(KEY_DURATION, this.duration);
            j.put(KEY_COUNT, this.count);
            j.put(KEY_LEVEL, this.level);
            j.put(KEY_LAST_USED, this.lastUsed);
            j.put(KEY_SIZE, this.size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return j;
    }

    /** Parser.fromJson as the backup merge calls it. */
    public static Record fromJson(JSONObject obj) {
        return Parser.fromJson(obj);
    }

    public static final class Parser {
        /**
         * Starts from the mask-127 defaults but then overwrites all seven fields. optLong and
         * optInt return 0 for a missing or non-numeric key, so an empty object yields all zeros. A
         * null obj throws inside the try and comes back as a null return.
         */
        public static Record fromJson(JSONObject obj) {
            StringDecoder.decode("", "");
            try {
                Record record = new Record(0L, 0L, 0, 0, 0, 0L, 127);
                record.id = obj.optLong(StringDecoder.decode("", ""));
                record.sessionId = obj.optLong(StringDecoder.decode("", ""));
                record.duration = obj.optInt(StringDecoder.decode("", ""));
                record.count = obj.optInt(StringDecoder.decode("", ""));
                record.level = obj.optInt(StringDecoder.decode("", ""));
                record.lastUsed = obj.optLong(StringDecoder.decode("", ""));
                record.size = obj.optLong(StringDecoder.decode("", ""));
                return record;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all seven fields by value; because the class is final, instanceof is enough to
        // keep equality symmetric.
        if (this == other) return true;
        if (!(other instanceof Record)) return false;

        Record that = (Record) other;
        if (this.id != that.id) return false;
        if (this.sessionId != that.sessionId) return false;
        if (this.duration != that.duration) return false;
        if (this.count != that.count) return false;
        if (this.level != that.level) return false;
        if (this.lastUsed != that.lastUsed) return false;
        if (this.size != that.size) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each long by XORing its high and low halves, as Long.hashCode does. Fields are
        // then chained with the multiply-by-31 step in the same order as equals, so equal records
        // always hash alike.
        int result = (int)(this.id ^ (this.id >>> 32));
        result = 31 * result + (int)(this.sessionId ^ (this.sessionId >>> 32));
        result = 31 * result + this.duration;
        result = 31 * result + this.count;
        result = 31 * result + this.level;
        result = 31 * result + (int)(this.lastUsed ^ (this.lastUsed >>> 32));
        result = 31 * result + (int)(this.size ^ (this.size >>> 32));
        return result;
    }
}
