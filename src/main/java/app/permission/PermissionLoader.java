/*
 * Loads a permission-guide configuration into PermissionGuide and refreshes it from a server. run
 * first applies what it has locally through guide.initVendor: a Base64 response cached in
 * preferences, or else the manufacturer's entry in the "permission" asset. It then fetches a new
 * response over HTTP GET when the network is up and either no check has happened on the current
 * date or a refresh is forced. A response with code 200 is cached, stamps the check time, posts
 * true to PermissionGuide.visibleLiveData and is applied again; any other outcome posts false.
 * Most failures are printed and swallowed.
 */
package app.permission;

import android.ab.cf.util.DataUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONObject;

import model.CheckRequest;
import model.ReportResponse;
import util.CoroutineUtils;

public final class PermissionLoader implements Runnable {

    public final PermissionGuide guide;
    public final Context context;
    public final boolean networkAvailable;
    public final boolean forceRefresh;
    public final String appKey;

    public PermissionLoader(PermissionGuide guide,
                            Context context,
                            boolean networkAvailable,
                            boolean forceRefresh,
                            String appKey) {
        this.guide = guide;
        this.context = context;
        this.networkAvailable = networkAvailable;
        this.forceRefresh = forceRefresh;
        this.appKey = appKey;
    }

    @Override
    public void run() {
        String reason;
        PreferenceStore cacheStore = PreferenceStore.getInstance();
        String cachedData = "";
        try {
            // A missing key, or any error reading preferences, leaves the empty string. That
            // decodes to an empty response and selects the asset path.
            cachedData = cacheStore.getPreferences(context).getString("sp_permission_data", "");
        } catch (Exception ignored) {
        }
        String responseInCache;
        try {
            responseInCache = new String(Base64.decode(cachedData, 0));
        } catch (Exception e) {
            e.printStackTrace();
            responseInCache = null;
        }
        if (!TextUtils.isEmpty(responseInCache)) {
            guide.log("responseInCache not null, init form cache");
            String cachedJson;
            try {
                // The cache holds the raw server body, so it goes through the same
                // DataUtils.getString step as a freshly fetched body does further down.
                cachedJson = DataUtils.getString(responseInCache);
            } catch (Exception e) {
                e.printStackTrace();
                cachedJson = null;
            }
            guide.initVendor(context, CoroutineUtils.parseResponse(context, cachedJson));
        } else {
            guide.log("responseInCache is null, init form assets");
            ReportResponse rl = new ReportResponse();
            try {
                AssetManager am = context.getAssets();
                String basePermissionString;
                try {
                    basePermissionString = DataUtils.getData(am, "permission");
                } catch (Exception e) {
                    e.printStackTrace();
                    basePermissionString = null;
                }
                // A null asset string makes this constructor throw. The outer catch then leaves rl
                // empty, and initVendor still runs with it.
                JSONObject basePermissionJson = new JSONObject(basePermissionString);
                Iterator<String> it = basePermissionJson.keys();
                String ma = PermissionGuide.getInstance().getMakerName().toLowerCase();
                guide.log("MasterManufacture:" + ma);
                // Keys are compared case-insensitively with the maker name, and only the first
                // match fills rl.
                while (it.hasNext()) {
                    String key = it.next();
                    if (TextUtils.equals(key.toLowerCase(), ma)) {
                        JSONObject avs = basePermissionJson.getJSONObject(key);
                        CoroutineUtils.fillCallback(context, rl, avs);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            guide.initVendor(context, rl);
        }
        if (!networkAvailable) {
            reason = "network not available";
        } else {
            // Both the stored check time and the current time are passed through
            // CoroutineUtils.formatDate and compared as strings. A check from an earlier date
            // yields a different string and triggers the online check.
            long checkTime = guide.getLastCheckTime(context);
            guide.log("lastCheckPermissionOnlineTime:" + CoroutineUtils.formatDate(checkTime));
            long currentTime = System.currentTimeMillis();
            // Checks online at most once a day unless forced
            if (forceRefresh || !TextUtils.equals(CoroutineUtils.formatDate(currentTime), CoroutineUtils.formatDate(checkTime))) {
                guide.log("checkPermissionOnline");
                guide.pendingTag = appKey;
                // TextUtils.isEmpty(null) is true, so the package name is always passed here; the
                // following argument is the app label from getLocalPackageName.
                CheckRequest reportRequest = new CheckRequest(context, TextUtils.isEmpty(null) ? context.getPackageName() : null,
                        getLocalPackageName(context), appKey);
                CallbackWrapper rm;
                // The CallbackWrapper singleton is created under its class lock so concurrent
                // loaders share one instance. The report URL is cached in its contextProvider
                // field and is read from assets only while that field is null.
                synchronized (CallbackWrapper.class) {
                    if (CallbackWrapper.instance == null) {
                        CallbackWrapper.instance = new CallbackWrapper();
                    }
                    rm = CallbackWrapper.instance;
                }
                if (rm.contextProvider == null) {
                    // The key depends on guideMode; for example, a guideMode of 1 gives the key
                    // permission_host_1.
                    String reportUrlConfigKey = "permission_host_" + PermissionGuide.getInstance().guideMode;
                    rm.contextProvider = getReportUrlFromAssets(context.getApplicationContext(), reportUrlConfigKey);
                }
                String reportUrl = (String) rm.contextProvider;
                String reportResult = "";
                // An empty URL skips the request entirely, leaving reportResult as the empty
                // string.
                if (!TextUtils.isEmpty(reportUrl)) {
                    // The request's string form is concatenated onto the host URL as is.
                    reportUrl += reportRequest;

                    HttpURLConnection conn = null;
                    InputStreamReader in = null;
                    try {
                        URL url = new URL(reportUrl);
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(10000);
                        conn.setReadTimeout(10000);
                        // Only a 200 body is read. Any other status, or an exception, leaves
                        // reportResult empty.
                        if (conn.getResponseCode() == 200) {
                            in = new InputStreamReader(conn.getInputStream());
                            // Reads in chunks of 2048 chars until read returns -1 at the end of
                            // the stream.
                            char[] buff = new char[2048];
                            StringBuffer result = new StringBuffer();
                            int size;
                            while ((size = in.read(buff)) != -1) {
                                result.append(buff, 0, size);
                            }
                            reportResult = result.toString();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (in != null) {
                                in.close();
                            }
                            if (conn != null) {
                                conn.disconnect();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                String json = null;
                try {
                    json = DataUtils.getString(reportResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ReportResponse rl = CoroutineUtils.parseResponse(context, json);
                int code = rl.code;
                MutableLiveData<Boolean> visibleLiveData = PermissionGuide.visibleLiveData;
                // Only a parsed code of 200 updates the cache and the check time. Otherwise the
                // configuration applied earlier stays in place and false is posted.
                if (code == 200) {
                    try {
                        // The body is stored before DataUtils.getString is applied, Base64-encoded
                        // with flag 0 (default). This mirrors the decode at the top of run, and
                        // commit writes it synchronously.
                        String reportResultEnc = Base64.encodeToString(reportResult.getBytes(), 0);
                        PreferenceStore responseStore = PreferenceStore.getInstance();
                        try {
                            SharedPreferences.Editor editor = responseStore.getPreferences(context).edit();
                            editor.putString("sp_permission_data", reportResultEnc == null ? "" : reportResultEnc);
                            editor.commit();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        long ts = System.currentTimeMillis();
                        // The check time is kept both in guide.lastCheckTime and under
                        // last_check_time in preferences.
                        guide.lastCheckTime = ts;
                        PreferenceStore timeStore = PreferenceStore.getInstance();
                        try {
                            SharedPreferences.Editor editor = timeStore.getPreferences(context).edit();
                            editor.putLong("last_check_time", ts);
                            editor.commit();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    visibleLiveData.postValue(Boolean.TRUE);
                    guide.initVendor(context, rl);
                } else {
                    visibleLiveData.postValue(Boolean.FALSE);
                }
                // Returning here means the reason logged at the end is only written when no online
                // check was attempted.
                return;
            } else {
                reason = "has checked permission today";
            }
        }
        guide.log(reason);
    }

    private static String getLocalPackageName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A labelRes of 0 means the label is not a resource, so the literal nonLocalizedLabel is
        // used; otherwise the label string is resolved from resources.
        return applicationInfo.labelRes == 0
                ? applicationInfo.nonLocalizedLabel.toString() : context.getString(applicationInfo.labelRes);
    }

    private static String getReportUrlFromAssets(Context context, String key) {
        try {
            AssetManager am = context.getAssets();
            String hostString;
            try {
                hostString = DataUtils.getData(am, "host");
            } catch (Exception e) {
                e.printStackTrace();
                hostString = null;
            }
            // A null or malformed host asset throws here. Like a missing key, it ends in an empty
            // string, which disables the online request.
            JSONObject jsHosts = new JSONObject(hostString);
            String reportUrl = "";
            if (jsHosts.has(key)) {
                reportUrl = jsHosts.optString(key);
            }
            return reportUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
