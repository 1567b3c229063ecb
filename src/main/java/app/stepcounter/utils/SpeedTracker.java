/*
 * Tracks walking speed from a sliding window of timed step samples held in static state that all
 * callers share. Each call folds new steps into the newest sample or appends a new one. It then
 * drops samples older than 10 seconds and recomputes the speed through StepMetrics once enough
 * timed reports are in.
 */
package app.stepcounter.utils;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedList;

public final class SpeedTracker {
    public static final LinkedList<TimedSample> samples = new LinkedList();
    public static double lastSpeed = 0.0;

    // Keeps samples of the last 10 seconds and returns the speed computed over them.
    public static double recordAndGetSpeed(Context context, int steps, int durationMs) {
        // Timestamps are whole seconds since the epoch, cast to int.
        int now = (int) (System.currentTimeMillis() / 1000);
        LinkedList<TimedSample> list = samples;
        TimedSample last = list.peekLast();
        // A gap of more than 10 seconds since the newest sample discards the whole window and
        // resets the speed to 0.
        if (last != null && ((long) last.timestamp) + 10 < ((long) now)) {
            list.clear();
            lastSpeed = 0.0;
            last = null;
        }
        if (steps != 0 && durationMs != 0) {
            // Timed steps merge into the newest sample when it holds only untimed steps or was
            // written in the same second. Its count then tracks how many reports it has absorbed.
            if (last != null && (last.duration == 0 || last.timestamp == now)) {
                last.steps += steps;
                last.duration += durationMs;
                last.count += 1;
                last.timestamp = now;
            } else {
                list.add(new TimedSample(steps, durationMs, now));
            }
        } else if (steps != 0) {
            if (last == null || last.duration != 0) {
                list.add(new TimedSample(steps, 0, now));
            } else {
                last.steps += steps;
                last.timestamp = now;
            }
        }
        Iterator<TimedSample> it = list.iterator();
        int totalSteps = 0;
        int totalDurationMs = 0;
        int totalCount = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TimedSample sample2 = it.next();
            if (((long) sample2.timestamp) + 10 < ((long) now)) {
                it.remove();
            } else if (sample2.duration != 0) {
                totalSteps += sample2.steps;
                totalDurationMs += sample2.duration;
                totalCount += sample2.count;
            }
        }
        // Example: five timed reports with 10 steps over 3200 ms in total give totalCount 5.
        // compute then gets 10 steps and 3 seconds, because integer division drops the 200 ms.
        if (totalCount >= 5) {
            StepMetrics.MetricsResult metrics = StepMetrics.getInstance(context).compute(totalSteps, totalDurationMs / 1000);
            float speed = metrics.speed;
            // A window under 3000 ms is accepted only if its speed is below 10. Otherwise the
            // previous lastSpeed is returned unchanged.
            if (totalDurationMs >= 3000 || ((double) speed) < 10.0) {
                lastSpeed = (double) speed;
            }
        }
        return lastSpeed;
    }

    public static final class TimedSample {
        public int count;
        public int duration;
        public int steps;
        public int timestamp;

        public TimedSample(int steps, int duration, int timestamp) {
            this.steps = steps;
            this.duration = duration;
            this.timestamp = timestamp;
            this.count = 1;
        }
    }
}
