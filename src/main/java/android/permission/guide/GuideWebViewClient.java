/*
 * Reacts when a guide page finishes loading: it hides the progress bar and keeps the WebView
 * transparent. For http pages it cancels the activity's pending 111 reload messages. When the
 * bundled start page finishes, it builds a parameter object from a JSON string returned by
 * DataUtils.getData for "contents", the app label and the GuideInfo's language, tag and
 * permissionType. It then hands that object to the page's setParams function. The other overrides
 * only call through to WebViewClient.
 */
package android.permission.guide;

import android.ab.cf.util.DataUtils;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.permission.PermissionGuide;

import java.net.URLEncoder;

import org.json.JSONObject;

public final class GuideWebViewClient extends WebViewClient {
    public final AppGuideActivity activity;

    public GuideWebViewClient(AppGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        // The prefix "http" also matches https URLs. A finished remote page cancels queued 111
        // messages, so the handler will not replace it with the start page.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            activity.handler.removeMessages(111);
        } else if (!TextUtils.isEmpty(url) && url.startsWith(activity.startUrl)) {
            AssetManager assets = activity.getAssets();
            String data = null;
            try {
                // If this throws, data stays null and the JSON parse below fails inside its own
                // try, leaving every field null.
                data = DataUtils.getData(assets, "contents");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            PermissionGuide.getInstance();

            int labelRes;
            String app_name = null;
            ApplicationInfo applicationInfo = activity.getApplicationInfo();
            labelRes = applicationInfo.labelRes;
            // labelRes 0 means the label is not a resource, so the plain nonLocalizedLabel is used
            // instead.
            if (labelRes == 0) {
                app_name = applicationInfo.nonLocalizedLabel.toString();
            } else {
                app_name = activity.getString(labelRes);
            }
            try {
                // URLEncoder produces form encoding, which the replacements turn into percent
                // encoding. For example, "Fit ~Diet*" encodes to "Fit+%7EDiet*" and ends as
                // "Fit%20~Diet%2A". If encoding throws, the raw label is kept.
                app_name = URLEncoder.encode(app_name, kotlin.text.Charsets.UTF_8.name());
                app_name = app_name.replace("+", "%20");
                app_name = app_name.replace("*", "%2A");
                app_name = app_name.replace("%7E", "~");
            } catch (Exception e) {
                e.printStackTrace();
            }

            String start_color = null;
            String end_color = null;
            String title = null;
            String goset = null;
            String done = null;
            String jsonData = null;

            String language = activity.permissionData.language;
            String tag = activity.permissionData.tag;

            try {
                JSONObject jsonObject = new JSONObject(data);
                // optString yields an empty string for a missing key, so absent colors become ""
                // rather than null.
                start_color = jsonObject.optString("start_color");
                end_color = jsonObject.optString("end_color");
                JSONObject multi_langtext = jsonObject.optJSONObject("multi_langtext");
                if (multi_langtext != null) {
                    // When the language has no entry, title, goset and done stay null.
                    JSONObject jsonObject1 = multi_langtext.optJSONObject(language);
                    if (jsonObject1 != null) {
                        title = jsonObject1.optString("title");
                        goset = jsonObject1.optString("goset");
                        done = jsonObject1.optString("done");
                    }
                }
                JSONObject steps = jsonObject.optJSONObject("steps");
                if (steps != null) {
                    // Step text comes from steps[section][language][tag], where type 2 uses
                    // "autostart" and type 1 uses "protectapp". For example, language "en" with
                    // tag "t1" reads steps.autostart.en.t1. Other types, an empty tag or a missing
                    // key leave the data null.
                    if (activity.permissionData.permissionType == 2) {
                        JSONObject protectapp = steps.optJSONObject("autostart");
                        if (protectapp != null && protectapp.has(language)) {
                            JSONObject jsonObject1 = protectapp.optJSONObject(language);
                            if (!TextUtils.isEmpty(tag) && jsonObject1.has(tag)) {
                                jsonData = jsonObject1.optString(tag);
                            }
                        }
                    } else if (activity.permissionData.permissionType == 1) {
                        JSONObject protectapp = steps.optJSONObject("protectapp");
                        if (protectapp != null && protectapp.has(language)) {
                            JSONObject jsonObject1 = protectapp.optJSONObject(language);
                            if (!TextUtils.isEmpty(tag) && jsonObject1.has(tag)) {
                                jsonData = jsonObject1.optString(tag);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            PermissionGuide.getInstance();
            Log.e("GuideDebug", "app_name:" + app_name);
            Log.e("GuideDebug", "start_color:" + start_color);
            Log.e("GuideDebug", "end_color:" + end_color);
            Log.e("GuideDebug", "title:" + title);
            Log.e("GuideDebug", "goset:" + goset);
            Log.e("GuideDebug", "done:" + done);
            Log.e("GuideDebug", "data:" + jsonData);
            // put with a null value stores no key, so any field left null is simply absent from
            // the object passed to the page.
            JSONObject object = new JSONObject();
            try {
                object.put("title", title);
                object.put("goset", goset);
                object.put("done", done);
                object.put("app_name", app_name);
                object.put("start_color", start_color);
                object.put("end_color", end_color);
                object.put("data", jsonData);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            String data1 = object.toString();
            // Each double quote gains a backslash so the JSON fits inside the single-quoted
            // JavaScript literal. For example, {"title":"Go"} becomes '{\"title\":\"Go\"}', which
            // the script reads back as the original text.
            data1 = data1.replace("\"", "\\\"");
            String js = "javascript:setParams('" + data1 + "')";
            // The page must define a global setParams function; the result is ignored because the
            // callback is null.
            view.evaluateJavascript(js, null);
        }
        // Runs for every finished page, not only the start page, keeping the WebView transparent
        // over the activity background.
        activity.webView.setBackgroundColor(Color.parseColor("#00000000"));
    }
}
