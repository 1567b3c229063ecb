/**
 * Stand-in for the native software pedometer that CounterService polls when the device has no
 * step sensor ("ruanjian jibu"). The native library is not available, so isSupported is false and
 * the service falls back to its accelerometer step detection; the members count nothing.
 */
package steptracker.stepcounter.pedometer;

public final class SettingActivity {

    public static boolean isSupported = false;

    public void setParams(int heightCm, int weightKg, int sensitivity) {
    }

    public void start() {
    }

    public void stop() {
    }

    public long getSteps() {
        return 0;
    }

    public long computeSteps(int seconds, int steps) {
        return steps;
    }
}
