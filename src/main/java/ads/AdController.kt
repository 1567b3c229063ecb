/*
 * Base for ad wrappers that share a loading flag, a listener callback, revenue reporting and a
 * daily click cap. Subclasses supply getTag and getAdUnitId. Listeners set loading and call
 * reportPaidEvent, recordClick and isClickLimitReached as ad events arrive. The cap keeps its
 * state in the preferences from ConfigUtils.getPrefs: a click count under "have_click_ad_times"
 * and a day stamp under "last_start_click_ad_time". recordClick and isClickLimitReached decide
 * whether the cap applies in the same way: remote config first, then local config.
 */
package ads

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.datastore.preferences.protobuf.g_2
import app.collections.CollectionUtils
import com.google.firebase.analytics.FirebaseAnalytics
import config.ConfigUtils
import config.RemoteConfigStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import app.coroutines.CoroutineUtils
import debug.DebugFlags
import com.google.android.gms.ads.AdValue

abstract class AdController {

    /**
     * Caches the "closePaidEvent" setting. -1 means it has not been read yet, so the first
     * reportPaidEvent reads it once and every later call on this object reuses that value.
     */
    var closePaidEventState: Int = -1
    var loading: Boolean = false
    var callback: g_2? = null

    abstract fun getTag(): String

    /**
     * Clears loading before the callback runs, so code reached from the callback already sees no
     * load in progress.
     */
    fun reportLoadFailure(context: Context) {
        loading = false
        callback?.k()
        val message : String = getTag() + ":onAdFailedToLoad load failed,click limit!"
        if (DebugFlags.logEnabled) Log.e("ad_log", message)
        CoroutineUtils.adEvents.onLog?.invoke(context, message)
    }

    fun reportPaidEvent(context: Context, adValue: AdValue , adUnitId: String, adNetwork: String,adFormat: String) {
        try {
            if (closePaidEventState == -1) closePaidEventState = ConfigUtils.getInt(0, context, null, "closePaidEvent")
            // Only a setting of 0 lets the event through; any other value skips reporting.
            if (closePaidEventState != 0) return
            val bundle = Bundle().apply {
                // valueMicros is in millionths of the currency unit, so 1,250,000 becomes 1.25.
                putDouble("value", adValue.valueMicros / 1000000.0)
                putString("currency", "USD")
                putString("adUnitId", adUnitId)
                putString("format", adFormat)
                // Maps AdValue precision codes 0 to 3 to their names; any other code is reported
                // as "Invalid".
                putString("precisionType", when (adValue.precisionType) {
                    0 -> "UNKNOWN"
                    1 -> "ESTIMATED"
                    2 -> "PUBLISHER_PROVIDED"
                    3 -> "PRECISE"
                    else -> "Invalid"
                })
                putString("adNetwork", adNetwork)
            }
            // The same bundle goes to Firebase Analytics and to CollectionUtils.logRevenue. Any
            // Throwable from either is caught below, so revenue logging cannot break the caller.
            FirebaseAnalytics.getInstance(context).logEvent("Ad_Impression_Revenue", bundle)
            CollectionUtils.logRevenue(context, bundle)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when the cap is enabled and today's stored click count has reached the
     * configured maximum. For example, with a maximum of 10, 10 stored clicks give true and 9 give
     * false.
     */
    fun isClickLimitReached(context: Context): Boolean {
        // The remote config decides first; the locally stored config is the fallback.
        val clickLimitEnabled: Boolean = run {
            if (ConfigUtils.useRemoteConfig(context)) {
                // A remote config that is empty, lacks the key or fails to parse falls through to
                // the local config.
                try {
                    val configName = if (TextUtils.isEmpty("")) "common_config" else ""
                    val configJson = RemoteConfigStore.getInstance().getString(configName, "")
                    if (!TextUtils.isEmpty(configJson)) {
                        val jsonObject = JSONObject(configJson)
                        if (jsonObject.has("is_support_click_limit")) {
                            return@run jsonObject.optBoolean("is_support_click_limit", false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // If the local config is empty, unparsable or lacks the key, the cap is treated as
            // off.
            val json = ConfigUtils.getLocalConfig(context)
            if (json != "") {
                try {
                    val jo = JSONObject(json)
                    if (jo.has("is_support_click_limit")) {
                        jo.optBoolean("is_support_click_limit", false)
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            } else {
                false
            }
        }
        if (!clickLimitEnabled) return false
        val lastResumeTime = ConfigUtils.getPrefs(context).getLong("last_start_click_ad_time", 0L)
        val currentTimeMillis = System.currentTimeMillis()
        // Both times are formatted as yyyy-MM-dd in the default time zone, so a new day starts at
        // local midnight. A stored 0 formats as a date around 1970 and so counts as a new day.
        val sdf1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date1 = Date()
        date1.time = lastResumeTime
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date2 = Date()
        date2.time = currentTimeMillis
        // On a new day the count is reset, the stamp moves to now and the cap counts as not
        // reached. The stamp is rewritten only here, so it marks the first check of each day, not
        // each click.
        if (sdf1.format(date1) != sdf2.format(date2)) {
            ConfigUtils.getPrefs(context).edit().putInt("have_click_ad_times", 0).apply()
            ConfigUtils.getPrefs(context).edit()
                .putLong("last_start_click_ad_time", System.currentTimeMillis()).apply()
            return false
        } else {
            val clickedTimes = ConfigUtils.getPrefs(context).getInt("have_click_ad_times", 0)
            val message : String = getTag() + ":click times " + clickedTimes
            if (DebugFlags.logEnabled) Log.e("ad_log", message)
            CoroutineUtils.adEvents.onLog?.invoke(context,message)
            val maxClicks: Int = if (!TextUtils.isEmpty("")) {
                ConfigUtils.getInt(10, context, "", "ad_click_times")
            } else {
                ConfigUtils.getInt(10, context, null, "ad_click_times")
            }
            // The cap counts as reached once the stored count equals or exceeds the
            // "ad_click_times" value read through ConfigUtils.getInt.
            return clickedTimes >= maxClicks
        }
    }

    /**
     * Adds one to the stored click count when the cap is enabled. The enablement check copies the
     * one in isClickLimitReached, and the two must stay identical, or clicks would be counted
     * under one rule and judged under another.
     */
    fun recordClick(context: Context) {
        // The remote config decides first; the locally stored config is the fallback.
        val clickLimitEnabled: Boolean = run {
            if (ConfigUtils.useRemoteConfig(context)) {
                try {
                    val configName = if (TextUtils.isEmpty("")) "common_config" else ""
                    val configJson = RemoteConfigStore.getInstance().getString(configName, "")
                    if (!TextUtils.isEmpty(configJson)) {
                        val jsonObject = JSONObject(configJson)
                        if (jsonObject.has("is_support_click_limit")) {
                            return@run jsonObject.optBoolean("is_support_click_limit", false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val json = ConfigUtils.getLocalConfig(context)
            if (json != "") {
                try {
                    val jo = JSONObject(json)
                    if (jo.has("is_support_click_limit")) {
                        jo.optBoolean("is_support_click_limit", false)
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            } else {
                false
            }
        }
        if (!clickLimitEnabled) return
        val adClicks = ConfigUtils.getPrefs(context).getInt("have_click_ad_times", 0)
        ConfigUtils.getPrefs(context).edit().putInt("have_click_ad_times", adClicks + 1).apply()
        val message : String = getTag() + ":set clicked times " + (adClicks + 1)
        if (DebugFlags.logEnabled) Log.e("ad_log", message)
        CoroutineUtils.adEvents.onLog?.invoke(context,message)
    }

    abstract fun getAdUnitId(context: Context): String
}
