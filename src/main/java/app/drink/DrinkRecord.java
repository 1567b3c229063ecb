/*
 * Models one drink entry with two timestamps, three amounts, an elapsed value and a capacity, and
 * builds entries from their JSON form. equals and hashCode cover the same seven fields in the same
 * order, so records behave as set and map keys. The nested parser fills a fresh record from
 * JSONObject opt getters, and the static wrapper lets callers parse without naming the parser. The
 * KEY constants expose the JSON key strings to other code.
 */
package app.drink;

import org.json.JSONObject;
import strings.StringDecoder;
import app.util2.CalendarUtils;

public final class DrinkRecord {

    public long recordTime;
    public long recordEnd;
    public int waterMl;
    public int teaCups;
    public int juiceCups;
    public long elapsed;
    public long capacity;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        CalendarUtils.appendLong(sb, recordTime, "", "");
        CalendarUtils.appendLong(sb, recordEnd, "", "");
        CalendarUtils.appendInt(sb, waterMl, "", "");
        CalendarUtils.appendInt(sb, teaCups, "", "");
        CalendarUtils.appendInt(sb, juiceCups, "", "");
        CalendarUtils.appendLong(sb, elapsed, "", "");
        sb.append(capacity).append(')');
        return sb.toString();
    }

    /**
     * Chains through the int constructor, so a new record has every time and amount at zero except
     * waterMl, which is 2000.
     */
    public DrinkRecord() {
        this(0);
    }

    public DrinkRecord(int unused) {
        this(0L, 0L, 2000, 0, 0, 0L, 0L);
    }

    public DrinkRecord(long recordTime, long recordEnd, int waterMl, int teaCups, int juiceCups, long elapsed, long capacity) {
        this.recordTime = recordTime;
        this.recordEnd = recordEnd;
        this.waterMl = waterMl;
        this.teaCups = teaCups;
        this.juiceCups = juiceCups;
        this.elapsed = elapsed;
        this.capacity = capacity;
    }

    /**
     * Compares all seven fields, and the first mismatch ends the chain with false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrinkRecord)) return false;
        DrinkRecord b = (DrinkRecord) other;
        return recordTime != b.recordTime
                ? false
                : (recordEnd != b.recordEnd
                ? false
                : (waterMl != b.waterMl
                ? false
                : (teaCups != b.teaCups
                ? false
                : (juiceCups != b.juiceCups
                ? false
                : (elapsed != b.elapsed
                ? false
                : capacity == b.capacity))))
        );
    }

    /**
     * Folds the fields with multiplier 31 in the same order as equals, so equal records hash
     * alike. Each long is first folded to an int with l ^ (l >>> 32); for example, 0x100000001
     * becomes 0.
     */
    @Override
    public int hashCode() {
        long l1 = recordTime;
        int result = (int) (l1 ^ (l1 >>> 32)) * 31;
        long l2 = recordEnd;
        result += (int) (l2 ^ (l2 >>> 32));
        result = result * 31 + waterMl;
        result = result * 31 + teaCups;
        result = result * 31 + juiceCups;
        result *= 31;
        long l3 = elapsed;
        result += (int) (l3 ^ (l3 >>> 32));
        result *= 31;
        long l4 = capacity;
        return result + (int) (l4 ^ (l4 >>> 32));
    }

    /** DrinkRecordParser.fromJson as the backup merge calls it. */
    public static DrinkRecord fromJson(JSONObject json) {
        return DrinkRecordParser.fromJson(json);
    }

    public static final class DrinkRecordParser {

        /**
         * optLong and optInt fall back to 0 for a missing or unconvertible key, so an absent water
         * key gives waterMl 0 rather than the 2000 default. Any exception is printed and null is
         * returned, so callers must check for null.
         */
        public static DrinkRecord fromJson(JSONObject json) {
            StringDecoder.decode("", "");
            try {
                DrinkRecord record = new DrinkRecord(0);
                record.recordTime = json.optLong(StringDecoder.decode("", ""));
                record.recordEnd = json.optLong(StringDecoder.decode("", ""));
                record.waterMl = json.optInt(StringDecoder.decode("", ""));
                record.teaCups = json.optInt(StringDecoder.decode("", ""));
                record.juiceCups = json.optInt(StringDecoder.decode("", ""));
                record.elapsed = json.optLong(StringDecoder.decode("", ""));
                record.capacity = json.optLong(StringDecoder.decode("", ""));
                return record;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Computed once, in textual order, when the class initializes.
     */
    public static final String KEY_RECORD_TIME = StringDecoder.decode("", "");
    public static final String KEY_RECORD_END = StringDecoder.decode("", "");
    public static final String KEY_WATER_ML = StringDecoder.decode("", "");
    public static final String KEY_TEA_CUPS = StringDecoder.decode("", "");
    public static final String KEY_JUICE_CUPS = StringDecoder.decode("", "");
    public static final String KEY_ELAPSED = StringDecoder.decode("", "");
    public static final String KEY_CAPACITY = StringDecoder.decode("", "");
    // The further keys of the row's JSON form that the backup merge reads (hidden, as the others).
    public static final String KEY_ID = StringDecoder.decode("", "");
    /**
     * An alias, not a separate key: it holds the same string as KEY_TEA_CUPS, so reading the unit
     * reads the tea cups value.
     */
    public static final String KEY_UNIT = KEY_TEA_CUPS;
    public static final String KEY_DRINK_TYPE = StringDecoder.decode("", "");
    public static final String KEY_STATUS = StringDecoder.decode("", "");
    public static final String KEY_UPDATE_TIME = StringDecoder.decode("", "");

    /**
     * Shared parser instance. The parser has no fields and its fromJson is static.
     */
    public static final DrinkRecordParser DEFAULT = new DrinkRecordParser();
}
