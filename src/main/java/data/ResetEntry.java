/*
 * Stores when a day's steps were reset, as a special entry under hour -1 of a StepRecord, with its
 * own JSON and 32-byte forms.
 */
package data;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/** The time a day's steps were reset, kept in a StepRecord under hour -1. */
public class ResetEntry extends HourEntry {

    public long time;

    public ResetEntry() {
        super(-1);
    }

    public ResetEntry(long time) {
        super(-1);
        this.time = time;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("hour", hour);
            json.put("reset", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public byte[] toBytes() {
        ByteBuffer buf = ByteBuffer.allocate(32);
        // The type is 0x101. The 16 bytes written leave the last 16 as zeros, and
        // HourEntry.fromBuffer returns null for this type because it accepts only 0x01.
        buf.putInt(0x100 | 0x01);
        buf.putInt(hour);
        buf.putLong(time);
        return buf.array();
    }
}
