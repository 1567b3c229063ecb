/*
 * Hosts a WebView that shows a permission guide page and lets that page send the user to a
 * settings screen. onCreate reads a GuideInfo extra and finishes at once if it or its intent is
 * missing. Otherwise it loads the extra's guideUrl with JavaScript and file access enabled, a
 * "Permission" JavaScript bridge, GuideWebViewClient and GuideChromeClient. The page calls
 * goToSetting to launch the stored intent, which posts the outcome to PermissionGuide.guideType,
 * or closeGuide to finish. GuideHandler reloads the bundled start page on message 111, and the
 * lifecycle overrides pause, resume and destroy the WebView along with the activity.
 */
package android.permission.guide;

import android.ab.cf.view.AnimatedProgressBar;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import client.GuideChromeClient;

import guide.GuideInfo;

import app.permission.DeviceUtils;
import app.permission.PermissionGuide;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import java.lang.ref.WeakReference;

public class AppGuideActivity extends AppCompatActivity {
    /**
     * Back navigation from any URL with this prefix finishes the activity. GuideWebViewClient
     * injects parameters only into pages under this prefix.
     */
    public final String startUrl;
    public static final int initialState = 0;
    /**
     * Created with the activity so GuideWebViewClient can cancel its pending 111 messages.
     */
    public final GuideHandler handler;
    /**
     * Set in onCreate and read later by GuideJsInterface and GuideWebViewClient. Those readers run
     * only after onCreate has passed the null check below.
     */
    public GuideInfo permissionData;
    public String url;
    public WebView webView;
    public AnimatedProgressBar progressBar;

    public AppGuideActivity() {
        startUrl = "file:///android_asset/index.html";
        handler = new GuideHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.permission_guide_bg));
        window.setNavigationBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.permission_guide_bg));
        View decorView = getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // The AND keeps only the light-status-bar bit of the current flags and clears all others.
        // For example, LIGHT_STATUS_BAR | FULLSCREEN becomes LIGHT_STATUS_BAR alone.
        int flags = systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
        setContentView(R.layout.activity_permission_guide);
        // The key must match the one the launching code used; a missing extra yields null and is
        // handled below.
        permissionData = getIntent().getParcelableExtra("permissionIntent");
        if (permissionData == null || permissionData.intent == null) {
            finish();
            return;
        }
        progressBar = findViewById(R.id.progress_view);
        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(Color.TRANSPARENT);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        GuideJsInterface myJavascriptInterface = new GuideJsInterface();
        // Page script reaches the GuideJsInterface methods through the global object named
        // Permission.
        webView.addJavascriptInterface(myJavascriptInterface, "Permission");
        webView.setWebViewClient(new GuideWebViewClient(this));
        webView.setWebChromeClient(new GuideChromeClient(this));
        url = permissionData.guideUrl;
        DeviceUtils.isNetworkConnected(this);
        if (permissionData.intentType != -2) {
            PermissionGuide.getInstance();
        }
        // The first page is guideUrl, not startUrl. GuideWebViewClient injects parameters only
        // when a finished URL begins with startUrl.
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. It closes the activity when there is no history or
        // the current page is the bundled start page, even if that page has history behind it;
        // otherwise it steps back in the WebView.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                String url = webView.getUrl();
                if (!TextUtils.isEmpty(url) && url.startsWith(startUrl)) {
                    finish();
                } else {
                    webView.stopLoading();
                    webView.goBack();
                }
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        try {
            if (webView != null) {
                // Setting the field to null makes onPause, onResume and GuideHandler skip the
                // WebView after it is destroyed.
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
            if (handler != null) {
                // A null token removes every pending message, so a queued 111 cannot reload a
                // destroyed WebView.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (webView != null) {
                webView.onResume();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
    /**
     * Static, with only a weak reference, so queued messages do not keep a destroyed activity
     * reachable.
     */
    public static final class GuideHandler extends Handler {
        public final WeakReference<AppGuideActivity> activityRef;

        public GuideHandler(AppGuideActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppGuideActivity activity = activityRef.get();
            // Messages arriving after the activity is collected or finishing are dropped.
            if (activity != null && !activity.isFinishing()) {
                int what = msg.what;
                // Message 111 reloads the start page. GuideWebViewClient removes pending 111
                // messages once an http page finishes, so the reload only happens if no remote
                // page finished first.
                if (what == 111) {
                    if (activity.webView != null) {
                        String startUrl = activity.startUrl;
                        if (!TextUtils.isEmpty(startUrl)) {
                            activity.webView.loadUrl(startUrl);
                        }
                    }
                    PermissionGuide.getInstance();
                }
            }
        }
    }

    /**
     * Inner class, so its methods call this activity's finish and startActivity. WebView invokes
     * JavascriptInterface methods on its own background thread, not the UI thread.
     */
    public final class GuideJsInterface {

        @JavascriptInterface
        public void watchVideo(String url) {
        }

        @JavascriptInterface
        public void closeGuide() {
            finish();
        }

        @JavascriptInterface
        public void goToSetting() {
            try {
                // permissionType 1 flags the app-settings guide and 2 flags the overlay guide; any
                // other type flags neither. The flag is set before the launch attempt.
                if (permissionData.permissionType == 1) {
                    PermissionGuide.getInstance().appSettingGuide.launched = true;
                } else if (permissionData.permissionType == 2) {
                    PermissionGuide.getInstance().overlayGuide.launched = true;
                }
                startActivity(permissionData.intent);
                PermissionGuide.getInstance().guideType.postValue(1);
            } catch (Exception e) {
                e.printStackTrace();
                boolean openVendorSettings = PermissionGuide.getInstance().openVendorSettings(AppGuideActivity.this, permissionData);
                if (!openVendorSettings) {
                    PermissionGuide.getInstance().guideType.postValue(-1);
                    finish();
                } else {
                    PermissionGuide.getInstance().guideType.postValue(2);
                }
            }
        }
    }
}
