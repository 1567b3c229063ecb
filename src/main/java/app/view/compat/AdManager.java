package app.view.compat;

/**
 * Stand-in for the article reader's ad hook (an ad service is not rebuilt here): it counts the reader's clicks and
 * ad requests; no ad is served, so prepare() loads none and show() shows none.
 */
public final class AdManager {
    private static AdManager instance;
    public int clickCount;
    public int feedbackClickCount;
    public int showRequests;
    public boolean prepared;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void recordClick() {
        clickCount++;
    }

    public void onFeedbackClicked() {
        feedbackClickCount++;
    }

    public void prepare() {
        prepared = true;
    }

    public void show() {
        showRequests++;
    }

    public void showAd() {
        show();
    }
}
