package data;

import android.content.Context;

import java.io.Serializable;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.stepcounter.utils.StepMetrics;

/**
 * Steps, walking time (ms), distance (km) and calories of one hour of a StepRecord. Stored as a
 * JSON object or as a 32-byte block whose first int is the type (0x01); ResetEntry and
 * WeightEntry use the negative hours and the 0x100 and 0x200 type flags.
 */
public class HourEntry implements Serializable, Cloneable {

    public int hour;
    public int steps;
    public long duration;
    public double distance;
    public float speed;
    public double calories;
    /** Set on hours whose distance must not be recomputed when the stride changes. */
    public boolean locked;

    public HourEntry() {
    }

    public HourEntry(int hour) {
        this.hour = hour;
    }

    /**
     * Adds steps and their duration in ms; the distance follows from the user's stride. Returns
     * a line for the service log.
     */
    public long getDurationMs() {
        return duration;
    }

    public void setDurationMs(long durationMs) {
        duration = durationMs;
    }

    public String addSteps(Context context, int addSteps, int addDuration) {
        if (StepMetrics.instance == null && context != null) {
            StepMetrics.instance = new StepMetrics(context);
        }
        steps += addSteps;
        duration += addDuration;
        StepMetrics.MetricsResult metrics = StepMetrics.compute(steps, (int) (duration / 1000));
        distance = metrics.distance;
        speed = metrics.speed;
        calories = metrics.calories;
        return "hour " + hour + " +" + addSteps + " steps, " + addDuration + " ms";
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("hour", hour);
            json.put("steps", steps);
            json.put("duration", duration);
            json.put("distance", distance);
            json.put("calories", calories);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public byte[] toBytes() {
        ByteBuffer buf = ByteBuffer.allocate(32);
        buf.putInt(0x01);
        buf.putInt(hour);
        buf.putInt(steps);
        buf.putLong(duration);
        buf.putDouble(distance);
        buf.putFloat((float) calories);
        return buf.array();
    }

    /** Reads one 32-byte hour block; null for an unknown type. */
    public static HourEntry fromBuffer(ByteBuffer in) {
        int type = in.getInt();
        if (type != 0x01) {
            return null;
        }
        HourEntry entry = new HourEntry(in.getInt());
        entry.steps = in.getInt();
        entry.duration = in.getLong();
        entry.distance = in.getDouble();
        entry.calories = in.getFloat();
        return entry;
    }

    @Override
    public HourEntry clone() {
        try {
            return (HourEntry) super.clone();
        } catch (CloneNotSupportedException e) {
            HourEntry entry = new HourEntry(hour);
            entry.steps = steps;
            entry.duration = duration;
            entry.distance = distance;
            return entry;
        }
    }
}
