package client;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import android.permission.guide.AppGuideActivity;

/** The permission guide page's chrome client: the page's loading progress moves the page's progress bar. */
public class GuideChromeClient extends WebChromeClient {
    private final AppGuideActivity activity;

    public GuideChromeClient(AppGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(newProgress);
        }
    }
}
