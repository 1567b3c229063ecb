/*
 * Mutable state for one step detector: a threshold and scaling, six-slot arrays of last values,
 * directions, extremes and swings, timing marks and a window of raw samples. It declares no logic
 * of its own. Both clocks start at construction time, and lastTimestamp and lastCounter start at
 * -1.
 */
package app.stepcounter.utils;

import java.util.LinkedList;

public final class StepDetector {
    public float threshold = 2.96f;
    public SampleWindow window;
    public long startTime = System.currentTimeMillis();
    public long lastHardTime = System.currentTimeMillis();
    /**
     * 480 * 0.5 gives 240, the value the scale comment assumes.
     */
    public final float offset = 480 * 0.5f;
    /**
     * With offset 240 this is about {-12.24, -4.0}.
     */
    public final float[] scale = {-(0.05098581f * this.offset), -(0.016666668f * this.offset)};
    public int peakCount = 0;
    public boolean softMode = false;
    public final float[] lastValue = new float[6];
    public final float[] lastDirection = new float[6];
    /**
     * Two rows with the same length as lastValue and lastDirection.
     */
    public final float[][] extremes = {new float[6], new float[6]};
    public final float[] lastSwing = new float[6];
    public int missedCount = 0;
    public long lastTimestamp = -1;
    public long lastPeakTime = 0;
    // Step time waiting to be handed to the next step.
    public long pendingMs = 0;
    public int lastCounter = -1;
    public boolean useCounterValue = true;

    /**
     * Immutable reading made of a value, an integer type tag and a timestamp.
     */
    public static final class Sample {
        public final float value;
        public final int type;
        public final long time;

        public Sample(float value, int type, long time) {
            this.value = value;
            this.type = type;
            this.time = time;
        }
    }

    /**
     * Fields start at zero, except counter, which starts at -1.
     */
    public static final class StepEvent {
        public int bufferedMs;
        public int durationMs;
        public int idleMs;
        public int delta;
        public int counter = -1;

        public StepEvent() {
        }
    }

    /**
     * startTime starts at -1 and the sample list starts empty.
     */
    public static final class SampleWindow {
        public long startTime = -1;
        public final LinkedList<Sample> samples = new LinkedList();

        public SampleWindow() {
        }
    }
}
