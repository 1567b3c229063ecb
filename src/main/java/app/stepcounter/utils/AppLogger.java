package app.stepcounter.utils;

import app.log.LogUtils;

/** Writes the step counter's events to the app's common log. */
public final class AppLogger {

    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(String info) {
        LogUtils.INSTANCE.logCommon(info);
    }
}
