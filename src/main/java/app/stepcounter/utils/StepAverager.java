/*
 * Shared static collector of step statistics. segments holds closed StepSegment records, current
 * is the segment being filled, and speedSum, speedCount, ready and the sensitivity pair hold
 * running state. mergeRecent bounds the list by folding entries from its head into a single
 * segment, which goes back at the head.
 */
package app.stepcounter.utils;

import java.util.LinkedList;
import java.util.Locale;

public final class StepAverager {
    public static final LinkedList<StepSegment> segments = new LinkedList();
    public static StepSegment current = new StepSegment();
    public static float speedSum = 0.0f;
    public static float speedCount = 0.0f;
    public static boolean ready = false;
    // The step threshold the open averages were collected under. dirty asks the service to log
    // the oldest segment under previousSensitivity, the threshold before the last change.
    public static boolean dirty = false;
    public static float sensitivity = 0.0f;
    public static float previousSensitivity = 0.0f;

    // Merges the oldest segments into one so that the list keeps the given number of entries.
    public static void mergeRecent(int keep) {
        LinkedList<StepSegment> list = segments;
        // Trace: 5 segments with keep 3 give remaining 2. The post-decrement test passes three
        // times, so three segments are polled and merged, and the list ends with 3. When size
        // equals keep, one segment is polled and put back, leaving the list unchanged; with fewer
        // segments, nothing happens.
        int remaining = list.size() - keep;
        StepSegment merged = null;
        while (remaining-- >= 0) {
            StepSegment segment = list.poll();
            if (merged == null) {
                merged = segment;
            } else {
                // A null poll means the list ran dry. That happens only when keep is below 1, and
                // the merged entry is still put back, so one segment remains.
                if (segment == null) {
                    break;
                }
                merged.durationMs += segment.durationMs;
                merged.steps += segment.steps;
                // Each average is combined by weighting it with its count. For example, a merged
                // lowAvg of 2.0 over 3 and an incoming 4.0 over 1 give (4.0*1 + 2.0*3)/4 = 2.5. A
                // zero incoming count skips the step, so the divisor is never zero.
                if (segment.lowCount != 0) {
                    int total = merged.lowCount + segment.lowCount;
                    merged.lowAvg = (segment.lowAvg * segment.lowCount + merged.lowAvg * merged.lowCount) / total;
                    merged.lowCount = total;
                }
                if (segment.overCount != 0) {
                    int total = merged.overCount + segment.overCount;
                    merged.overAvg = (segment.overAvg * segment.overCount + merged.overAvg * merged.overCount) / total;
                    merged.overCount = total;
                }
                // Durations, steps, fastSampleCount and incompleteCount are plain sums.
                // sensitivity and swing keep the head segment's values.
                merged.fastSampleCount += segment.fastSampleCount;
                if (segment.fastCount != 0) {
                    int total = merged.fastCount + segment.fastCount;
                    merged.fastAvg = (segment.fastAvg * segment.fastCount + merged.fastAvg * merged.fastCount) / total;
                    merged.fastCount = total;
                }
                if (segment.irregularCount != 0) {
                    int total = merged.irregularCount + segment.irregularCount;
                    merged.irregularAvg = (segment.irregularAvg * segment.irregularCount + merged.irregularAvg * merged.irregularCount) / total;
                    merged.irregularCount = total;
                }
                if (segment.stepCount != 0) {
                    int total = merged.stepCount + segment.stepCount;
                    merged.stepAvg = (segment.stepAvg * segment.stepCount + merged.stepAvg * merged.stepCount) / total;
                    merged.stepCount = total;
                }
                merged.incompleteCount += segment.incompleteCount;
                // The merged segment takes the startTime of the last segment polled.
                merged.startTime = segment.startTime;
            }
        }
        if (merged != null) {
            list.addFirst(merged);
        }
    }

    /**
     * One closed span of statistics: five averages, each paired with a sample count, plus step and
     * duration totals, sensitivity, swing and a start time. Every field starts at zero.
     */
    public static final class StepSegment {
        public float stepAvg;
        public float lowAvg;
        public float overAvg;
        public float fastAvg;
        public float irregularAvg;
        public int stepCount;
        public int lowCount;
        public int overCount;
        public int fastCount;
        public int irregularCount;
        public int durationMs;
        public int incompleteCount;
        public int fastSampleCount;
        public float sensitivity;
        public float swing;
        public int steps;
        public long startTime;

        public StepSegment() {
        }

        @Override
        public final String toString() {
            int n = steps;
            int n2 = durationMs;
            float f = sensitivity;
            float f2 = stepAvg;
            float f3 = lowAvg;
            float f4 = overAvg;
            float f5 = fastAvg;
            float f6 = irregularAvg;
            int n3 = stepCount;
            int n4 = lowCount;
            int n5 = overCount;
            int n6 = fastCount;
            int n7 = irregularCount;
            int n8 = incompleteCount;
            int n9 = fastSampleCount;
            // The default locale sets the decimal separator. Duration is printed in whole seconds,
            // so 4500 ms shows as 4. The labels limit, drop and wait show sensitivity,
            // incompleteCount and fastSampleCount; swing and startTime are not printed.
            Locale locale = Locale.getDefault();
            String string = "Step %d in %d, limit %.1f, Avg Diff(%.1f,%.1f,%.1f,%.1f,%.1f), Count(%d,%d,%d,%d,%d), drop %d, wait %d";
            Object[] objectArray = new Object[]{n, n2 / 1000, Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4), Float.valueOf(f5), Float.valueOf(f6), n3, n4, n5, n6, n7, n8, n9};
            return String.format(locale, string, objectArray);
        }
    }
}
