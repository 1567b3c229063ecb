package config

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import org.json.JSONObject

/**
 * The ads code's settings: JSON configs, from the remote config first and the locally stored
 * config after, and the preferences its counters live in.
 */
object ConfigUtils {
    private const val DEFAULT_CONFIG = "common_config"

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("ad_config", Context.MODE_PRIVATE)

    /** The locally stored config JSON, "" when there is none. */
    @JvmStatic
    fun getLocalConfig(context: Context): String = getPrefs(context).getString("local_config", "") ?: ""

    /** Remote values are read only when the remote config holds the common config. */
    @JvmStatic
    fun useRemoteConfig(context: Context): Boolean =
        !TextUtils.isEmpty(RemoteConfigStore.getInstance().getString(DEFAULT_CONFIG, ""))

    /**
     * [key] of the config [configName] (the common config when null or ""), from the remote config
     * if it holds it, else from the local config, else [defaultValue].
     */
    @JvmStatic
    fun getInt(defaultValue: Int, context: Context, configName: String?, key: String): Int {
        val name = if (TextUtils.isEmpty(configName)) DEFAULT_CONFIG else configName!!
        val sources = ArrayList<String>()
        if (useRemoteConfig(context)) sources.add(RemoteConfigStore.getInstance().getString(name, ""))
        sources.add(getLocalConfig(context))
        for (json in sources) {
            if (TextUtils.isEmpty(json)) continue
            try {
                val jsonObject = JSONObject(json)
                if (jsonObject.has(key)) return jsonObject.optInt(key, defaultValue)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return defaultValue
    }
}
