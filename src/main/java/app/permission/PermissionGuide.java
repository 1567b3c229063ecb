/*
 * Picks a brand-specific guide provider from the normalized manufacturer and stores the guides it
 * yields (auto-start, app settings, overlay) plus a usage-access guide. For a chosen guide,
 * startGuide either opens an in-app guide page or jumps straight to the guide's settings intent,
 * and it falls back to brand-specific screens when that launch throws. One shared instance holds
 * this state, and initVendor must run before needsAppGuide, hasOverlayGuide or the stored guides
 * are used; initialized turns true when it finishes. Other helpers supply the device language and
 * a cached last check time.
 */
package app.permission;

import android.permission.guide.AppGuideActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import callback.LocaleCompat;

import vendor.MotorolaGuide;
import vendor.NokiaGuide;
import vendor.OppoGuide;
import vendor.SamsungGuide;
import vendor.SonyGuide;
import vendor.VivoGuide;

import guide.GuideInfo;
import guide.GuideCallback;
import logging.GuideLogger;
import vendor.VendorGuide;
import vendor.HuaweiGuide;
import vendor.LenovoZteGuide;
import vendor.XiaomiInfinixGuide;
import vendor.MeizuGuide;
import vendor.DefaultGuide;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PermissionGuide {

    public static final List<String> batteryModes = Arrays.asList("全部下载", "只有自启", "只有电池优化",
            "电池优化+下载自启", "电池优化+直跳自启", "关闭");

    public static final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();

    public static PermissionGuide instance;

    /**
     * Computed once in the constructor; initVendor switches on it, and openVendorSettings reads it
     * through the singleton.
     */
    public final String brand;

    /**
     * The guide fields stay null until initVendor fills them.
     */
    public GuideInfo autoStartGuide;
    public GuideInfo appSettingGuide;
    public GuideInfo overlayGuide;
    public GuideInfo usageAccessGuide;
    /**
     * Copied into a guide's tag when startGuide opens the guide page.
     */
    public String pendingTag;
    /**
     * Cache for getLastCheckTime; null means the preferences have not been read yet.
     */
    public Long lastCheckTime;

    /**
     * Posted true when startGuide opens the guide page, and false when it goes straight to
     * settings.
     */
    public final MutableLiveData<Boolean> showGuide = new MutableLiveData<>();
    public final MutableLiveData<Integer> guideType = new MutableLiveData<>();
    public final MutableLiveData<Boolean> initialized = new MutableLiveData<>();
    public String guideMode = "lp";
    /**
     * Optional; while it is null, every logging call here does nothing.
     */
    public GuideLogger logger;


    public PermissionGuide() {
        // LiveData allows setValue only on the main thread, so construction on another thread
        // posts instead; in both cases initialized starts as false.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            initialized.setValue(false);
        } else {
            initialized.postValue(false);
        }
        brand = getNormalizedManufacturer();
    }

    //region 单例
    public static synchronized PermissionGuide getInstance() {
        // Lazy creation under synchronization, so concurrent first callers still get a single
        // instance.
        if (instance == null) {
            instance = new PermissionGuide();
        }
        return instance;
    }
    //endregion

    /**
     * 初始化各个厂家的权限管理引导
     */
    public final void initVendor(Context context, final GuideCallback callback) {
        // With no context, no guide is replaced and initialized is never posted true.
        if (context == null) {
            return;
        }
        VendorGuide provider;
        // Brands without a case leave provider null. Two provider classes each serve two brands,
        // told apart by their second constructor argument.
        switch (brand) {
            case "huawei":
                provider = new HuaweiGuide(callback);
                break;
            case "xiaomi":
                provider = new XiaomiInfinixGuide(callback, 1);
                break;
            case "vivo":
                provider = new VivoGuide(callback);
                break;
            case "meizu":
                provider = new MeizuGuide(callback);
                break;
            case "oppo":
                provider = new OppoGuide(callback);
                break;
            case "samsung":
                provider = new SamsungGuide(callback);
                break;
            case "sony":
                provider = new SonyGuide(callback);
                break;
            case "lenovo":
                provider = new LenovoZteGuide(callback, 0);
                break;
            case "zte":
                provider = new LenovoZteGuide(callback, 1);
                break;
            case "motorola":
                provider = new MotorolaGuide(callback);
                break;
            case "infinix": // 传音系：传音、infinix、Tecno
                provider = new XiaomiInfinixGuide(callback, 0);
                break;
            case "nokia":
                provider = new NokiaGuide(callback);
                break;
            default:
                provider = null;
                break;
        }
        // An unknown brand, or a provider that reports no support for this device, is replaced by
        // DefaultGuide, so provider is never null past this point.
        if (provider == null || !provider.isSupported(context)) {
            provider = new DefaultGuide(callback);
        }
        // 使用情况访问权限的引导
        GuideInfo guideInfo = new GuideInfo(3);
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);

        // The usage-access action is stored only if some activity resolves it; otherwise this
        // guide keeps a null intent.
        if (DeviceUtils.canResolveIntent(context, intent)) {
            guideInfo.intent = intent;
        }
        usageAccessGuide = guideInfo;

        autoStartGuide = provider.getAutoStartGuide(context);
        appSettingGuide = provider.getAppSettingGuide(context);
        overlayGuide = provider.getOverlayGuide(context);
        // postValue works from any thread, so observers learn of completion asynchronously.
        initialized.postValue(true);
    }

    /**
     * Example: a maker reported as "unknown" falls back to Build.BRAND, and an empty result
     * becomes "", which matches no case in initVendor. Lowercasing with Locale.ENGLISH avoids
     * locale-specific case rules. Two names are mapped only on exact match and the others by
     * substring.
     */
    public static String getNormalizedManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if ("unknown".equals(manufacturer)) {
            manufacturer = Build.BRAND;
        }
        if (android.text.TextUtils.isEmpty(manufacturer)) {
            manufacturer = "";
        } else {
            manufacturer = manufacturer.toLowerCase(Locale.ENGLISH);
        }
        if (android.text.TextUtils.equals("realme", manufacturer)) {
            manufacturer = "oppo";
        } else if (android.text.TextUtils.equals("blackshark", manufacturer)) {
            manufacturer = "xiaomi";
        } else if (manufacturer.contains("hmd")) {
            manufacturer = "nokia";
        } else if (manufacturer.contains("infinix") || manufacturer.contains("tecno")) {
            manufacturer = "infinix";
        }
        return manufacturer;
    }

    /** The device's maker as the guides name it (the normalized manufacturer); PermissionLoader looks it up in the config. */
    public final String getMakerName() {
        return brand;
    }

    /**
     * 是否需要APP级别引导
     */
    public final boolean needsAppGuide() {
        // True only when the app-setting guide exists and has either an intent or a non-empty URL.
        return (appSettingGuide != null && (appSettingGuide.intent != null
                || !android.text.TextUtils.isEmpty(appSettingGuide.guideUrl)));
    }

    public final boolean isBatteryOptimizationIgnored(Context context) {
        // Returns true here so that callers treat the optimization as already handled.
        if (context == null || !needsAppGuide()) { // 不需要引导的
            return true;
        }
        try {
            Context acx = context.getApplicationContext();
            PowerManager powerManager = (PowerManager) acx.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                return powerManager.isIgnoringBatteryOptimizations(acx.getPackageName());
            }
        } catch (Exception ignored) {
        }
        // Reached when the PowerManager is missing or the query throws, so any failure reports not
        // ignored.
        return false;
    }

    public final boolean hasOverlayGuide() {
        // Unlike needsAppGuide, an overlay guide counts only when it has an intent; a URL alone is
        // not enough.
        return (overlayGuide != null && overlayGuide.intent != null);
    }

    public final void startGuide(FragmentActivity activity, GuideInfo guideInfo) {
        if (guideInfo == null) {
            return;
        }
        int permissionType = guideInfo.permissionType;
        if (logger != null) {
            logger.log(String.format("permissionType:%s, intentType:%d", permissionType,
                    guideInfo.intentType));
            logger.log(String.format("guideUrl:%s", android.text.TextUtils.isEmpty(
                    guideInfo.guideUrl) ? "" : guideInfo.guideUrl));
        }

        // 有可用的引导链接时打开引导页，否则直接跳转设置
        boolean useUrl = false;
        // With intentType -2, a non-empty URL alone selects the guide page. Otherwise only
        // permission types 1 and 2 may use it, and only when title and URL are both non-empty and
        // the network is connected. For example, type 2 with a title and URL but no network goes
        // straight to settings.
        if (guideInfo.intentType == -2) {
            useUrl = !TextUtils.isEmpty(guideInfo.guideUrl);
        } else {
            if (permissionType == 1
                    || permissionType == 2) {
                useUrl = true;
            }

            if (useUrl) {
                if (android.text.TextUtils.isEmpty(guideInfo.title)
                        || android.text.TextUtils.isEmpty(guideInfo.guideUrl)) {
                    useUrl = false;
                } else {
                    useUrl = DeviceUtils.isNetworkConnected(activity);
                }
            }
        }

        if (useUrl) {
            // The tag and the handled flag are set before the object is attached as the extra, so
            // the guide activity receives them.
            guideInfo.tag = pendingTag;
            guideInfo.handled = false;
            Intent intent = new Intent(activity, AppGuideActivity.class);
            intent.putExtra("permissionIntent", guideInfo);
            activity.startActivity(intent);
            showGuide.postValue(true);
        } else {
            // Marked handled because no guide page will follow.
            guideInfo.handled = true;
            showGuide.postValue(false);
            try {
                // A negative request code means no result is delivered back. If the launch throws,
                // for example because no activity handles the intent, the brand-specific screens
                // are tried instead.
                activity.startActivityForResult(guideInfo.intent, -1);
            } catch (Exception e) {
                e.printStackTrace();
                openVendorSettings(activity, guideInfo);
            }
        }
    }

    /**
     * 打开权限厂商设置界面
     */

    public static boolean openVendorSettings(FragmentActivity activity,
                                             GuideInfo guideInfo) {
        // Acts only for permission type 2 on two brands. For those it returns true even when the
        // screen cannot be resolved and nothing starts; it returns false in every other case and
        // on any exception. Reading brand through getInstance creates the singleton if it does not
        // exist yet.
        try {
            int permissionType = guideInfo.permissionType;
            if (permissionType == 2) {
                String brand = PermissionGuide.getInstance().brand;
                if (android.text.TextUtils.equals("huawei", brand)) {
                    Intent intent = new Intent();
                    intent.setClassName("com.android.settings",
                            "com.android.settings.Settings$AppAndNotificationDashboardActivity");
                    if (DeviceUtils.canResolveIntent(activity, intent)) {
                        activity.startActivity(intent);
                    }
                    return true;
                } else if (android.text.TextUtils.equals("vivo", brand)) {
                    Intent intent = new Intent();
                    intent.setClassName("com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                    // This screen receives the app's package name under the "packagename" extra.
                    intent.putExtra("packagename", activity.getApplication().getPackageName());
                    if (DeviceUtils.canResolveIntent(activity, intent)) {
                        activity.startActivity(intent);
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Before API 24 this reads the single configuration locale; later versions pick one from the
     * locale list through LocaleCompat. A failure falls back to English.
     */
    public static String getLanguage() {
        Locale locale;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                locale = Resources.getSystem().getConfiguration().locale;
            } else {
                locale = LocaleCompat
                        .getLocale(Resources.getSystem().getConfiguration().getLocales());
            }
        } catch (Throwable throwable) {
            try {
                throwable.printStackTrace();
                locale = Locale.ENGLISH;
            } catch (Exception ignore) {
                return "en";
            }
        }
        try {
            String language = locale.getLanguage();
            try {
                // For these four languages the country is appended, so zh with country CN gives
                // "zh_CN" and an empty country gives "zh_". Any other language, such as en-US,
                // yields just "en".
                if (android.text.TextUtils.equals("zh", locale.getLanguage())
                        || android.text.TextUtils.equals("pt", locale.getLanguage())
                        || android.text.TextUtils.equals("in", locale.getLanguage())
                        || android.text.TextUtils.equals("bn", locale.getLanguage())) {
                    language += "_" + locale.getCountry();
                }
            } catch (Exception ignore) {
            }
            return language;
        } catch (Exception ignore) {
            return "en";
        }
    }

    public final long getLastCheckTime(Context context) {
        // On the first call this reads "last_check_time" from the preferences, using 0 when it is
        // absent or the read throws, and caches it. Later calls never reread, so later preference
        // changes are not seen here.
        if (lastCheckTime == null) {
            PreferenceStore store = PreferenceStore.getInstance();
            long time = 0L;
            try {
                time = store.getPreferences(context).getLong("last_check_time", 0L);
            } catch (Exception ignored) {
            }
            lastCheckTime = time;
        }
        return lastCheckTime;
    }

    public final void log(String log) {
        if (logger != null) {
            logger.log(log);
        }
    }
}
