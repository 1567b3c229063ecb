package app.stepcounter.utils;

import java.util.LinkedList;

public final class StepDetector {
    public float sensitivity = 2.96f;
    public StepWindow window;
    public long startTime = System.currentTimeMillis();
    public long lastTime = System.currentTimeMillis();
    public final float halfWidth = 480 * 0.5f;
    /**
     * With halfWidth 240 this is about {-12.24, -4.0}.
     */
    public final float[] vStepSvg = {-(0.05098581f * this.halfWidth), -(0.016666668f * this.halfWidth)};
    public int stepCount = 0;
    public boolean active = false;
    public final float[] sumBuffer = new float[6];
    public final float[] prevBuffer = new float[6];
    /**
     * Two rows with the same length as sumBuffer and prevBuffer.
     */
    public final float[][] history = {new float[6], new float[6]};
    public final float[] averages = new float[6];
    public int windowIndex = 0;
    /**
     * Starts at -1 before any window has begun.
     */
    public long lastWindowStart = -1;
    public long lastStepTime = 0;
    /**
     * Starts at -1 before any step is recorded.
     */
    public int lastStep = -1;
    public boolean firstRun = true;

    public static final class SensorSample {
        public final float value;
        public final int sampleCount;
        public final long time;

        public SensorSample(float value, int sampleCount, long time) {
            this.value = value;
            this.sampleCount = sampleCount;
            this.time = (int) time;
        }
    }

    public static final class StepInfo {
        public int strideStart;
        public int duration;
        public int interval;
        public int steps;
        public int stepIndex = -1;

        public StepInfo() {
        }
    }

    /**
     * Holds the samples of one window and the time the window began, -1 until set.
     */
    public static final class StepWindow {
        public long windowStart = -1;
        public final LinkedList<SensorSample> samples = new LinkedList();

        public StepWindow() {
        }
    }
}
