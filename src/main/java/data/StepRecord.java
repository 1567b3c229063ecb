/*
 * Keeps one day of step data as a map from hour to HourEntry, with day totals (steps, seconds,
 * distance, calories) that recalculate() rebuilds from that map after each change. A reset time
 * and a weight travel alongside the hours. On save they are appended as ResetEntry and WeightEntry
 * records, either to a JSON array or to a Base64 string of 32-byte records behind a CRC32 header.
 * On load they are folded back out of the record stream. merge() joins two records of the same
 * day, preferring the later reset, the hour with more steps and the later weight update, and two
 * constructors fill all 24 hours with generated steps.
 */
package data;

import android.content.Context;
import android.util.Base64;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONException;

import app.time.LazyUtils;
import steptracker.stepcounter.pedometer.stepservice.CounterService;
import app.stepcounter.utils.MathUtils;

/**
 * Step record of one day, kept per hour, together with a reset time and a weight.
 * Can be stored as JSON or as a CRC-checked Base64 string.
 */
public final class StepRecord implements Serializable, Cloneable {

    /**
     * Holds only hour entries once loaded, because the JSON constructor keeps entries with a
     * non-negative hour and the map constructor strips reset and weight records.
     */
    public HashMap<Integer, HourEntry> entries = new HashMap<Integer, HourEntry>();
    /**
     * Compared exactly in merge() and against LazyUtils.startOfDay in addSteps(); only the
     * single-argument constructor normalizes it, the others store the value as given.
     */
    public final long day;
    /**
     * distance, calories, durationSec and steps are sums over entries rebuilt by recalculate();
     * any direct edit of entries must be followed by that call or these totals go stale.
     */
    public double distance;
    public double calories;
    public int durationSec;
    public int steps;
    /**
     * Set only by addSteps(), from the value HourEntry.addSteps returns.
     */
    public String status;
    /**
     * Zero means no reset; merge() treats a larger value as newer and drops the local hours for
     * it.
     */
    public long resetTime;

    /**
     * A value of zero or less counts as no weight, and neither toJson() nor encode() writes a
     * weight record then.
     */
    public float weight;
    // The change time of the weight property
    public long updateTime;

    /**
     * Spreads todaySteps over 24 hours so they sum exactly to the total; each hour gets
     * todaySteps/24, and hour 11 gets what the other 23 leave over.
     */
    public StepRecord(int todaySteps, long today, Context context) {
        entries.clear();
        day = today;

        final int fakeHourCount = 24;
        int meanStepsPerHour = todaySteps / fakeHourCount;
        // Example: 1000 steps gives a mean of 41 and a rest of 1000 - 41*23 = 57, so hour 11 holds
        // 57 and 23*41 + 57 = 1000.
        int restPerOne = todaySteps - meanStepsPerHour * (fakeHourCount - 1);
        Random random = new Random(System.currentTimeMillis());
        for (int hour = 0; hour < fakeHourCount; hour++) {
            int trimmer = 0 + random.nextInt(8); // [0, 8)
            int multiple = 1 + random.nextInt(10); // [1, 10]

            int stepCounter = 0;
            HourEntry entry = new HourEntry(hour);


            if (hour == 11){ //put remain steps in 11 point entry
                stepCounter = restPerOne;
                // Duration is steps*0.8/0.4, that is two seconds per step; 57 steps gives 114 s,
                // passed on as 114000 ms.
                int durationTime = (int) ((stepCounter*0.8f/0.4f));
                entry.addSteps(context, stepCounter, durationTime*1000);
            }else{
                stepCounter = meanStepsPerHour;
                int durationTime = (int) ((stepCounter*0.8f/0.4f));
                entry.addSteps(context, stepCounter, durationTime*1000);
            }

            entries.put(hour, entry);
        }

        // nextInt(11) yields 0 to 10, so the weight lands on a whole number from 65 to 75.
        this.weight = (float) (65 + random.nextInt(11)); // [65, 75]
        recalculate();
    }

    /**
     * Empty record for the day containing the given time; all totals stay zero.
     */
    public StepRecord(long today) {
        day = LazyUtils.startOfDay(today);
        recalculate();
    }

    /**
     * Fills all 24 hours with random steps and durations, then sets a random weight.
     */
    public StepRecord(Context context, long today) {
        day = today;
        entries.clear();
        int startHour = 0;  // [0-23]
        int endHour = 24;   // [0-24]

        Random random = new Random(System.currentTimeMillis());
        for (int hour = startHour; hour < endHour; hour++) {
            int trimmer = 0 + random.nextInt(8); // [0, 8)
            int multiple = 1 + random.nextInt(10); // [1, 10]

            // Example: trimmer 2 and multiple 3 give caps of 500/4*3 = 375 steps and 360/4*3 = 270
            // seconds. With trimmer at most 7, the smallest caps are 3 and 2, so the nextInt
            // bounds below are always positive.
            int stepCounter = (500/(1<<trimmer)) * multiple;
            int durationTime = (360/(1<<trimmer)) * multiple;
            durationTime = random.nextInt(durationTime); // adjust random

            stepCounter = random.nextInt(stepCounter);
            float calculator = stepCounter*0.8f;

            // Keeps steps*0.8 between 0.4 and 2.5 times the duration. Example: 200 steps in 50 s
            // gives 160 > 125, so steps drop to 125/0.8 = 156. 10 steps in 100 s gives 8 < 40, so
            // the duration shrinks to 8/0.4 = 20 s.
            if (calculator > durationTime * 2.5f) {
                stepCounter = (int) ((durationTime * 2.5f) / 0.8f);
            }else if (calculator < durationTime * 0.4f) {
                durationTime = (int) (calculator / 0.4f);
            }

            HourEntry entry = new HourEntry(hour);
            entry.addSteps(context, stepCounter, durationTime*1000);

            entries.put(hour, entry);
        }

        this.weight = (float) (65 + random.nextInt(11)); // [65, 75]
        recalculate();
    }

    /**
     * Deep-copies the hour map with HourEntry.clone and recomputes totals. If anything throws, it
     * falls back to an empty record for the same day and merges this one into it; that merge takes
     * the hours, the reset time and the weight, since the fallback starts at zero.
     */
    @Override
    public StepRecord clone() {
        StepRecord newEntry = null;
        try {
            newEntry = (StepRecord) super.clone();
            // A new map, so the copy and the original do not share hour entries through the
            // shallow super.clone.
            newEntry.entries = new HashMap<Integer, HourEntry>(entries.size());
            for (int hour : entries.keySet()) {
                HourEntry old = entries.get(hour);
                if (old == null) {
                    continue;
                }
                newEntry.entries.put(hour, old.clone());
            }

            newEntry.recalculate();
        }catch (Exception e) {
            e.printStackTrace();
            newEntry = new StepRecord(day, (org.json.JSONArray) null);
            newEntry.merge(this);
        }
        return newEntry;
    }

    /**
     * True when there are steps, a reset, or a positive weight.
     */
    public boolean hasData() {
        return steps > 0 || resetTime != 0 || weight > 0;
    }

    /**
     * Ignores null input and records of another day. Only this object is locked, not the source.
     */
    public synchronized void merge(StepRecord from) {
        if (from == null || day != from.day) {
            return;
        }

        boolean changed = false;
        // A later reset on the source wins: local hours are cleared, and the equal-time branch
        // below then copies every source hour.
        if (this.resetTime < from.resetTime) {
            entries.clear();
            this.resetTime = from.resetTime;
            changed = true;
        }

        // With equal reset times, each hour keeps whichever side has more steps, and the local
        // entry wins a tie. Hours from a source with an older reset are ignored.
        if (this.resetTime == from.resetTime) {
            for (int fromHour : from.entries.keySet()) {
                final HourEntry entry = from.entries.get(fromHour);
                if (entry == null) {
                    continue;
                }

                HourEntry tmp = this.entries.get(fromHour);
                if (tmp == null) {
                    entries.put(fromHour, (HourEntry) entry.clone());
                    changed = true;
                } else if (tmp.steps < entry.steps) {
                    entries.put(fromHour, (HourEntry) entry.clone());
                    changed = true;
                }
            }

        }

        if (changed) {
            recalculate();
        }

        // Weight is merged apart from the hours: the later updateTime wins, and on equal times the
        // source weight fills in only when the local weight is 0.
        if (this.updateTime < from.updateTime) {
            this.weight = from.weight;
            this.updateTime = from.updateTime;
        } else if (this.updateTime == from.updateTime && this.weight == 0f) {
            this.weight = from.weight;
        }
    }

    /**
     * Equal when steps, resetTime, weight, updateTime and per-hour steps match; day, distance,
     * duration and calories are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StepRecord) {
            StepRecord objEntry = (StepRecord) obj;

            if (obj == this) {
                return true;
            }

            if (steps != objEntry.steps) {
                return false;
            }

            if (resetTime != objEntry.resetTime) {
                return false;
            }

            if (weight != objEntry.weight) {
                return false;
            }

            if (updateTime != objEntry.updateTime) {
                return false;
            }

            // Uses the union of both key sets, so an hour on one side only still counts. It is
            // then equal only if its steps are 0.
            final Set<Integer> hourSet = new HashSet<Integer>(entries.keySet());
            hourSet.addAll(objEntry.entries.keySet());
            //HashMap will store null value if null key has been put
            for (int hour : hourSet) {
                HourEntry entry = entries.get(hour);
                HourEntry objHourEntry = objEntry.entries.get(hour);
                if (entry != null && objHourEntry != null) {
                    if (entry.steps != objHourEntry.steps) {
                        return false;
                    }
                } else if (entry != null) {
                    if (entry.steps != 0) {
                        return false;
                    }
                } else if (objHourEntry != null) {
                    if (objHourEntry.steps != 0) {
                        return false;
                    }
                }
            }

            return true;
        }
        return false;
    }

    /**
     * Builds text such as "9:120,240;" for each hour with steps or duration, with seconds cut down
     * from milliseconds. The order follows HashMap iteration, and "empty" is returned when nothing
     * was written.
     */
    public String summary() {
        StringBuilder sb = new StringBuilder(192);
        for (int hour : entries.keySet()) {
            HourEntry entry = entries.get(hour);

            if (entry.steps == 0 && entry.duration == 0) {
                continue;
            }

            sb.append(hour).append(":").append(entry.steps).append(",").append((int) (entry.duration / 1000)).append(";");
        }
        if (resetTime != 0) {
            sb.append("reset at ").append(resetTime);
        }
        if (weight != 0) {
            sb.append(", weight ").append(weight);
        }
        if (updateTime != 0) {
            sb.append(", update at ").append(updateTime);
        }
        if (sb.length() == 0) {
            sb.append("empty");
        }

        return sb.toString();
    }

    /**
     * Writes one element per hour entry, then a reset and a weight record when set. The JSONArray
     * constructor reads these back, sending hour-less records to resetTime and weight.
     */
    public String toJson() {
        final JSONArray json = new JSONArray();

        for (int hour : entries.keySet()) {
            json.put(entries.get(hour).toJson());
        }

        if (resetTime != 0) {
            final ResetEntry rEntry = new ResetEntry(resetTime);
            json.put(rEntry.toJson());
        }

        if (weight > 0) {
            final WeightEntry wEntry = new WeightEntry(updateTime, weight);
            json.put(wEntry.toJson());
        }

        return json.toString();
    }

    /**
     * Layout is an 8-byte CRC32 of everything after it, followed by one 32-byte record per hour,
     * reset and weight. Example: 3 hours plus a reset and a weight give size 5 and 8 + 5*32 = 168
     * bytes.
     */
    public String encode() {
        int size = entries.keySet().size();
        if (resetTime != 0) {
            size += 1;
        }
        if (weight > 0f) {
            size += 1;
        }

        // 8 bytes CRC header followed by 32 bytes per entry
        int len = 8 + size * 32;
        byte[] buf = new byte[len];
        int index = 0;
        for (int hour : entries.keySet()) {
            byte[] r = entries.get(hour).toBytes();
            if (r != null && r.length == 32) {
                System.arraycopy(r, 0, buf, 8 + index * 32, 32);
                index += 1;
            }
        }

        if (resetTime != 0) {
            final byte[] r = new ResetEntry(resetTime).toBytes();
            if (r != null && r.length == 32) {
                System.arraycopy(r, 0, buf, 8 + index * 32, 32);
                index += 1;
            }
        }

        if (weight > 0) {
            final byte[] r = new WeightEntry(updateTime, weight).toBytes();
            if (r != null && r.length == 32) {
                System.arraycopy(r, 0, buf, 8 + index * 32, 32);
                index += 1;
            }
        }

        // If any record did not come out as exactly 32 bytes, index falls short of size and null
        // is returned instead of a buffer with zero-filled gaps.
        if (index == size) {
            final CRC32 crc32 = new CRC32();
            crc32.update(buf, 8, buf.length - 8);

            long crc = crc32.getValue();
            // ByteBuffer is big-endian by default and writes at position 0, filling the header
            // left empty above.
            ByteBuffer.wrap(buf).putLong(crc);
            return Base64.encodeToString(buf, Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Returns null on bad Base64, input shorter than the header, a CRC mismatch, or any record
     * that cannot be read; otherwise the map constructor builds the record.
     */
    public static StepRecord decode(String in, long day) {
        byte[] inBytes = null;
        try {
            inBytes = Base64.decode(in, Base64.DEFAULT);
        } catch (final Exception e) {
            return null;
        }

        if (inBytes == null || inBytes.length < 8) {
            return null;
        }

        ByteBuffer in_buf = ByteBuffer.wrap(inBytes);
        long crc = in_buf.getLong();
        CRC32 crc32 = new CRC32();
        crc32.update(inBytes, 8, inBytes.length - 8);
        long newCrc = crc32.getValue();
        if (crc != newCrc) {
            return null;
        }

        // Trailing bytes short of a full record are not parsed but are still covered by the CRC.
        final int numEntries = (inBytes.length - 8) / 32;
        HashMap<Integer, HourEntry> entries = new HashMap<Integer, HourEntry>(numEntries);
        int i;
        for (i = 0; i < numEntries; i++) {
            HourEntry e = null;
            try {
                // Reads the first int and rewinds, so the record parser below starts at the
                // record's beginning.
                in_buf.mark();
                final int first = in_buf.getInt();
                in_buf.reset();
                // Bit 0x100 marks a reset record and 0x200 a weight record; anything else is
                // parsed as an hour entry.
                if ((first & 0x100) != 0) {
                    // reset record
                    try {
                        // After the flag is masked off, only type 1 is understood; any other type
                        // leaves e null and aborts decoding. The reset layout is two ints, a long
                        // and four padding ints, 32 bytes.
                        int type = in_buf.getInt() & ~0x100;
                        if (type == 0x01) {
                            ResetEntry rEntry = new ResetEntry();
                            rEntry.hour = in_buf.getInt();
                            rEntry.time = in_buf.getLong();

                            final int padding = 4; // padding
                            for (int j = 0; j < padding; j++) {
                                in_buf.getInt();
                            }

                            e = rEntry;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if ((first & 0x200) != 0) {
                    // weight record
                    try {
                        WeightEntry wEntry = null;
                        int type = in_buf.getInt() & ~0x200;
                        if (type == 0x01) {
                            wEntry = new WeightEntry();
                            // The weight layout is two ints, a long, a float and three padding
                            // ints, 32 bytes in all.
                            wEntry.hour = in_buf.getInt();
                            wEntry.updateTime = in_buf.getLong();
                            wEntry.weight = in_buf.getFloat();

                            final int padding = 3; // padding
                            for (int j = 0; j < padding; j++) {
                                in_buf.getInt();
                            }

                            e = wEntry;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    e = HourEntry.fromBuffer(in_buf);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (e != null) {
                // Keyed by each record's hour field, so a later record with the same key replaces
                // an earlier one.
                entries.put(e.hour, e);
            } else {
                // The first unreadable record stops the loop, so i stays below numEntries and the
                // whole decode yields null.
                break;
            }
        }

        if (i == numEntries) {
            return new StepRecord(day, entries);
        }
        return null;
    }

    /**
     * A null array gives an empty record. Entries the parser returns as null are skipped, and a
     * JSONException stops reading at that element but keeps what was already read.
     */
    public StepRecord(long day, JSONArray json) {
        this.day = day;
        if (json != null) {
            try {
                for (int i = 0; i < json.length(); i++) {
                    HourEntry e = MathUtils.parseEntry(json.getJSONObject(i));
                    if (e == null) {
                        continue;
                    }
                    if (e.hour >= 0) {
                        entries.put(e.hour, e);
                    } else if (e instanceof ResetEntry) {
                        resetTime = ((ResetEntry) e).time;
                    } else if (e instanceof WeightEntry){
                        weight = ((WeightEntry) e).weight;
                        updateTime = ((WeightEntry) e).updateTime;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        recalculate();
    }

    /**
     * Takes the given map as its own without copying and removes reset and weight entries from it,
     * so the caller's map is changed too.
     */
    public StepRecord(long day, HashMap<Integer, HourEntry> entries) {
        this.day = day;
        this.entries = entries;
        Iterator<Map.Entry<Integer, HourEntry>> it = entries.entrySet().iterator();
        while (it.hasNext()) {
            HourEntry e = it.next().getValue();
            if (e instanceof ResetEntry) {
                resetTime = ((ResetEntry) e).time;
                it.remove();
            } else if (e instanceof WeightEntry) {
                weight = ((WeightEntry) e).weight;
                updateTime = ((WeightEntry) e).updateTime;
                it.remove();
            }
        }

        recalculate();
    }

    /**
     * Duration is cut to whole seconds per hour before summing: two hours of 1500 ms each add 1 +
     * 1 = 2 s, not 3.
     */
    public void recalculate() {
        steps = 0;
        for (int hour : entries.keySet()) {
            steps += entries.get(hour).steps;
        }

        durationSec = 0;
        for (int hour : entries.keySet()) {
            durationSec += entries.get(hour).duration / 1000;
        }

        distance = 0;
        for (int hour : entries.keySet()) {
            distance += entries.get(hour).distance;
        }

        calories = 0;
        for (int hour : entries.keySet()) {
            calories += entries.get(hour).calories;
        }
    }

    /**
     * Update steps and duration to a specific hour
     *
     * @param hour  [0, 23]
     * @param steps steps of that hour
     */
    public void updateHour(final CounterService service, final int hour, final int steps) {
        // Creates the hour's entry on first use so the update never writes to a missing hour.
        HourEntry entry = entries.get(hour);
        if (entry == null) {
            entry = new HourEntry(hour);
            entries.put(hour, entry);
        }

        // Example: 100 steps give 60000 ms.
        int duration = 300 * 2 * steps; //600 ms for each step
        // Steps and duration are cleared first, so earlier counts for the hour are replaced rather
        // than kept.
        entry.steps = 0;
        entry.duration = 0;
        entry.addSteps(service, steps, duration);
        recalculate();
    }

    /**
     * add steps and delta time
     *
     * @return true if these steps and timestamp are belong to this record.
     */
    public final boolean addSteps(Context context, long timestamp, int addSteps, int duration) {
        // Rejects timestamps from any other day, so the caller can try another record.
        if (LazyUtils.startOfDay(timestamp) != this.day) {
            return false;
        }
        // The hour comes from the default time zone through Calendar.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        HourEntry hourEntry = entries.get(hour);
        if (hourEntry == null) {
            hourEntry = new HourEntry(hour);
            entries.put(hour, hourEntry);
        }

        status = hourEntry.addSteps(context, addSteps, duration);
        recalculate();
        return true;
    }
}
