package app.callbacks;

/**
 * What the rate-us dialog tells its host: a star was tapped (setup), the rating was sent on to the store
 * (getMessageIds) or to feedback (stop), the dialog was cancelled (activityX) or dismissed (getTitleIds).
 */
public interface ResourceProvider {

    void setup();

    void getMessageIds();

    void stop();

    void activityX();

    void getTitleIds();
}
