package logging;

/** Receives the permission guide's log lines. */
public interface GuideLogger {
    void log(String message);
}
