package app.stepcounter.utils;

import java.util.LinkedList;
import java.util.Locale;

public final class StepAverager {
    public static final LinkedList<StepSegment> segments = new LinkedList();
    public static StepSegment current = new StepSegment();
    public static float speedSum = 0.0f;
    public static float speedCount = 0.0f;
    public static boolean ready = false;

    // Merges the oldest segments into one so that the list keeps the given number of entries.
    public static void compact(int keep) {
        LinkedList<StepSegment> list = segments;
        int remaining = list.size() - keep;
        StepSegment merged = null;
        while (remaining-- >= 0) {
            StepSegment segment = list.poll();
            if (merged == null) {
                // The first polled segment becomes the target and keeps its own limit and offset.
                merged = segment;
            } else {
                // Stops when the list runs out.
                if (segment == null) {
                    break;
                }
                merged.duration += segment.duration;
                merged.steps += segment.steps;
                // Averages are weighted by count, e.g. 2.0 over 3 and 5.0 over 1 give 2.75 over 4;
                // segments with a zero count are skipped so they do not pull the average.
                if (segment.count2 != 0) {
                    int total = merged.count2 + segment.count2;
                    merged.avgDiff2 = (segment.avgDiff2 * segment.count2 + merged.avgDiff2 * merged.count2) / total;
                    merged.count2 = total;
                }
                if (segment.count3 != 0) {
                    int total = merged.count3 + segment.count3;
                    merged.avgDiff3 = (segment.avgDiff3 * segment.count3 + merged.avgDiff3 * merged.count3) / total;
                    merged.count3 = total;
                }
                merged.waitCount += segment.waitCount;
                if (segment.count4 != 0) {
                    int total = merged.count4 + segment.count4;
                    merged.avgDiff4 = (segment.avgDiff4 * segment.count4 + merged.avgDiff4 * merged.count4) / total;
                    merged.count4 = total;
                }
                if (segment.count5 != 0) {
                    int total = merged.count5 + segment.count5;
                    merged.avgDiff5 = (segment.avgDiff5 * segment.count5 + merged.avgDiff5 * merged.count5) / total;
                    merged.count5 = total;
                }
                if (segment.count1 != 0) {
                    int total = merged.count1 + segment.count1;
                    merged.avgDiff1 = (segment.avgDiff1 * segment.count1 + merged.avgDiff1 * merged.count1) / total;
                    merged.count1 = total;
                }
                merged.dropCount += segment.dropCount;
                // The merged segment takes the timestamp of the last segment polled.
                merged.timestamp = segment.timestamp;
            }
        }
        if (merged != null) {
            // Put back at the head, where the merged segments were taken from.
            list.addFirst(merged);
        }
    }

    public static final class StepSegment {
        public float avgDiff1;
        public float avgDiff2;
        public float avgDiff3;
        public float avgDiff4;
        public float avgDiff5;
        public int count1;
        public int count2;
        public int count3;
        public int count4;
        public int count5;
        public int duration;
        public int dropCount;
        public int waitCount;
        public float limit;
        public float offset;
        public int steps;
        public long timestamp;

        public StepSegment() {
        }

        @Override
        public final String toString() {
            int n = steps;
            int n2 = duration;
            float f = limit;
            float f2 = avgDiff1;
            float f3 = avgDiff2;
            float f4 = avgDiff3;
            float f5 = avgDiff4;
            float f6 = avgDiff5;
            int n3 = count1;
            int n4 = count2;
            int n5 = count3;
            int n6 = count4;
            int n7 = count5;
            int n8 = dropCount;
            int n9 = waitCount;
            // Uses the default locale, so the decimal separator follows device settings.
            Locale locale = Locale.getDefault();
            String string = "Step %d in %d, limit %.1f, Avg Diff(%.1f,%.1f,%.1f,%.1f,%.1f), Count(%d,%d,%d,%d,%d), drop %d, wait %d";
            // Duration is divided by 1000 as an integer, e.g. 65400 prints 65.
            Object[] objectArray = new Object[]{n, n2 / 1000, Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4), Float.valueOf(f5), Float.valueOf(f6), n3, n4, n5, n6, n7, n8, n9};
            return String.format(locale, string, objectArray);
        }
    }
}
