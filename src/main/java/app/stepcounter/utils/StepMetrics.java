/*
 * Turns a step count and a duration into distance, speed and calories, using stride, weight, step
 * duration and gender read from preferences. The constructor writes these into static fields, so
 * each construction replaces the values every caller sees. getInstance rebuilds whenever a
 * required value is zero or gender is unset.
 */
package app.stepcounter.utils;

import android.content.Context;

public final class StepMetrics {
    public static StepMetrics instance;
    public static int gender = -1;
    public static float stepDuration;
    public static float stepLength;
    public static float weightKg;

    public StepMetrics(Context context) {
        stepDuration = StepUtils.getPrefs(context).getFloat("key_step_duration", 1.0f);

        float stride = StepUtils.getStride(context);
        float weight = StepUtils.getWeight(context);

        if (StepUtils.getUnitType(context) != 0) {
            stride /= 0.3937f;   // inch -> cm
        }
        if (StepUtils.getUnitType(context) != 0) {
            weight /= 2.2046f;   // lbs -> kg
        }

        stepLength = stride;
        weightKg = weight;

        // Any nonzero stored gender maps to 1, so after construction gender is 0 or 1 and never
        // negative.
        gender = StepUtils.getPrefs(context).getInt("key_gender", 0) != 0 ? 1 : 0;
    }

    public static final class MetricsResult {
        public double distance;
        public float speed;
        public double calories;

        public MetricsResult() {
        }
    }

    public static MetricsResult compute(int steps, int durationSec) {
        MetricsResult result = new MetricsResult();

        if (steps > 0) {
            // Stride is in centimetres, so 1000 steps at 70 cm make 0.7 km. Over 600 s, hours is
            // about 0.1667 and speed is 4.2 km/h.
            float distanceKm = (float) steps * stepLength / 100000.0f;
            float hours = (float) durationSec / 3600.0f;

            float speed = 0.0f;
            if (durationSec > 0) {
                speed = distanceKm / hours;
            }

            double speedD = (double) speed;

            // At 4.2 km/h this gives about 3.60, which for 70 kg over 0.1667 h makes about 42
            // calories.
            double caloriesPerKmPerKg =
                    (speedD * 0.871 + (Math.pow(speedD, 3.0) * 0.0215 - Math.pow(speedD, 2.0) * 0.1765) + 1.4577);

            double calories = caloriesPerKmPerKg * weightKg * hours;

            result.distance = distanceKm;
            result.speed = speed;

            // A zero duration leaves speed and hours at 0, so calories come out 0. Any non-finite
            // result is also stored as 0.
            if (!Double.isInfinite(calories) && !Double.isNaN(calories)) {
                result.calories = calories;
            } else {
                result.calories = 0.0;
            }
        }

        return result;
    }

    public static StepMetrics getInstance(Context context) {
        if (instance == null ||
                stepLength == 0.0f ||
                stepDuration == 0.0f ||
                weightKg == 0.0f ||
                gender < 0) {
            instance = new StepMetrics(context);
        }
        return instance;
    }
}
