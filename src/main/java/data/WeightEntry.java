/*
 * Stores the day's weight and the time it was last updated, as a special entry under hour -2 of a
 * StepRecord, serialised to JSON or to a 32-byte block.
 */
package data;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/** The day's weight and when it changed, kept in a StepRecord under hour -2. */
public class WeightEntry extends HourEntry {

    public long updateTime;
    public float weight;

    public WeightEntry() {
        super(-2);
    }

    public WeightEntry(long updateTime, float weight) {
        super(-2);
        this.updateTime = updateTime;
        this.weight = weight;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("hour", hour);
            json.put("update", updateTime);
            json.put("weight", (double) weight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public byte[] toBytes() {
        ByteBuffer buf = ByteBuffer.allocate(32);
        // The type is 0x201, so HourEntry.fromBuffer, which accepts only 0x01, returns null for
        // it. The layout is type, hour, updateTime and weight (4+4+8+4 = 20 bytes), and the
        // remaining 12 bytes stay zero.
        buf.putInt(0x200 | 0x01);
        buf.putInt(hour);
        buf.putLong(updateTime);
        buf.putFloat(weight);
        return buf.array();
    }
}
