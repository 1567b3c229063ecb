package common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * Reads the app's integer flags (such as "enable_analytics") from the given bundle, else from
 * the application's manifest meta-data; a flag that is not set reads as its default.
 */
object FlagReader {

    fun readInt(defaultValue: Int, context: Context, flags: Bundle?, key: String): Int {
        val source = flags ?: try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return source?.getInt(key, defaultValue) ?: defaultValue
    }
}
